/*
 * Saves the edited body weight to settings in the unit held by the shared state, then passes the
 * completion callback to the ad manager.
 */
package app.ui.weight

import androidx.compose.runtime.MutableState
import app.welvevan.AdManager
import app.welvevan.launchAd
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlinx.coroutines.CoroutineScope

class SaveBodyWeight(
   private val tracker: AdManager,
   private val unitState: MutableState<MeasurementUnit?>,
   private val settings: UserSettingsDataKv,
   private val weightState: MutableState<Float?>,
   private val onSaved: () -> Unit
) {

   /**
    * - Save weight.
    * - Pass [onSaved] on to [tracker] under the "save_weight" tag.
    *
    * @param arg Does not have effect.
    */
   suspend operator fun invoke(arg: CoroutineScope) {
      // Save.
      val unit = unitState.value
      // With no unit chosen nothing is saved, but the tracker call still runs.
      if (null != unit) {
         val m = unit == MeasurementUnit.Metric

         // Metric stores the value as kilograms, Imperial as pounds; a null weight is passed on as
         // is.
         if (m)   settings.changeBodyWeight(
            kg = weightState.value,
            mus = unit
         )

         else if (unit == MeasurementUnit.Imperial) {
            settings.changeBodyWeight(
               lb = weightState.value,
               mus = unit
            )
         }
      }
      tracker.launchAd(tag = "save_weight", { onSaved() })
   }
}
