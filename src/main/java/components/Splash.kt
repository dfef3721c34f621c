/*
 * Runs the cold-start splash: one coroutine fills the progress bar over SPLASH_MILLIS while the
 * same effect tries to show an app-open ad within that window. The ad's result picks the exit:
 * nativeLoaded when an ad was shown, otherwise finish once the bar is full, never both. The effect
 * is set up before the needDisplayCover check, so the timer and the ad attempt run even when no
 * cover is drawn.
 */
package components

import ads.appopen.showOnColdStart
import android.widget.FrameLayout
import app.ads.appopen.AppOpenAdManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.lorbetix.step.R
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import thirdparty.ThirdPartyAdManager
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/** How long the splash shows its progress before it finishes (the app-open ad's show window). */
const val SPLASH_MILLIS = 3300

/**
 * The splash (the body of app/compose/bridge/SplashLambda.kt's default case): the background, the
 * launcher icon, the app's name and tag line, and a bordered progress bar that fills over
 * [SPLASH_MILLIS], then [finish] runs. An app-open ad (Bigo's, in a container over the
 * splash, for RU users, the only ones who start Bigo) that is ready within that time is shown, and
 * [nativeLoaded] runs when it closes; [needDisplayCover] shows the cover (the only start the app makes).
 */
@Composable
fun Splash(nativeLoaded: () -> Unit, finish: () -> Unit, needDisplayCover: Boolean) {
    // The progress bar reads this value on every frame of the animation, which is what moves the
    // bar.
    val progress = remember { Animatable(0f) }
    val appOpenAdManager = koinInject<AppOpenAdManager>()
    val bigoSplash = koinInject<ThirdPartyAdManager>()
    val context = LocalContext.current
    // Created once and reused across recompositions, so an ad put into it stays attached to the
    // same view.
    val adContainer = remember { FrameLayout(context) }
    LaunchedEffect(Unit) {
        // Launched as a child coroutine so the bar animates while the ad call below runs.
        val progressed = launch { progress.animateTo(1f, tween(SPLASH_MILLIS, easing = LinearEasing)) }
        val window = SPLASH_MILLIS.milliseconds
        // Only the default locale's country decides which manager is asked; both get the same
        // window.
        val adShown = if (Locale.getDefault().country == "RU") bigoSplash.showOnColdStart(adContainer, window)
        else appOpenAdManager.showOnColdStart(window)
        // With an ad shown the effect ends here, so finish is skipped even if the bar is still
        // filling.
        if (adShown) return@LaunchedEffect nativeLoaded()
        // Waiting for the bar keeps finish from running before SPLASH_MILLIS has passed. Leaving
        // composition cancels this wait, and finish then never runs.
        progressed.join()
        finish()
    }
    // Without the cover nothing is drawn, including the ad container view.
    if (!needDisplayCover) return
    val foreground = Color.White
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painterResource(R.drawable.bg_splash), null, Modifier.matchParentSize(),
            alignment = Alignment.BottomCenter, contentScale = ContentScale.Crop,
        )
        Column(
            Modifier.safeDrawingPadding().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.ic_app_launcher), null, Modifier.size(88.dp))
            Spacer(Modifier.height(30.dp))
            Text(stringResource(R.string.app_name), color = foreground, fontSize = 22.5.sp)
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.splash_content_0),
                style = MaterialTheme.typography.body1.copy(
                    color = foreground, fontSize = 12.5.sp, fontFamily = FontFamily(Font(R.font.gabarito_medium)),
                ),
            )
        }
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 56.dp).padding(bottom = 138.dp),
        ) {
            LinearProgressIndicator(
                progress = progress.value,
                modifier = Modifier.fillMaxWidth().height(14.dp).border(2.dp, foreground, MaterialTheme.shapes.small),
                color = foreground,
            )
        }
        // Added last, so the container is drawn above the background, the text and the progress
        // bar.
        AndroidView({ adContainer }, Modifier.matchParentSize())
    }
}
