/*
 * dispose is called when the effect leaves composition or its keys change; for every kind, it
 * returns at once.
 */
package effect

import androidx.compose.runtime.DisposableEffectResult

/** onDispose results of DisposableEffect blocks, merged into one class by [kind] (none has work left to undo). */
class DisposeAction(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
