/*
 * Names the redeem-picture screen's effect types. It also lets TaskViewModel refresh its pictures
 * and balance by running RedeemPicturesLambda inside an Orbit intent.
 */
package app.effect

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

/** The redeem-picture screen's side effects. */
typealias ScratchRange = UiEffect

/** Opens the preview of an unlocked picture. */
typealias PicturePreviewEffect = NavToPreviewEffect

/** Reloads the pictures and the coin balance into the state. */
internal suspend fun SimpleSyntax<RedeemPictureViewState, ScratchRange>.refreshUi(viewModel: TaskViewModel) =
    RedeemPicturesLambda(viewModel).invoke(this)

/** Loads the stored pictures and the balance. */
fun TaskViewModel.refresh() {
    // intent launches on the container's scope, so refresh returns before the reload finishes.
    intent { refreshUi(this@refresh) }
}
