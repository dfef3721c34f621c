package lambdas

import androidx.compose.runtime.Composable
import step.home.RunSplash

/** The activity's content lambdas. */
object MainComposables {
    /** app/ui/ComposeContentLambda.kt case 11: the navigator root, started on the splash. */
    @JvmField
    val content: @Composable () -> Unit = { RunSplash() }
}
