/*
 * Reads the stored measurement unit and its matching body weight from settings and writes both
 * into the shared Compose states, unit first.
 */
package app.ui.weight

import androidx.compose.runtime.MutableState
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlinx.coroutines.CoroutineScope

/** Load body weight. */
class BodyWeightLoader(
   private val settings: UserSettingsDataKv,
   private val unitState: MutableState<MeasurementUnit?>,
   private val weightState: MutableState<Float?>
) {

   /**
    * Refer on [weightState] after call.
    */
   suspend operator fun invoke(parent: CoroutineScope) {
      val unit = settings.measurementUnit
      unitState.value = unit

      // No unit yields 1f; Metric reads the kilogram value, Imperial the pound value.
      val weight = when (unitState.value) {
         null                     -> 1f
         MeasurementUnit.Metric   -> settings.bodyWeightKg
         MeasurementUnit.Imperial -> settings.bodyWeightLb
      }

      weightState.value = weight
   }
}
