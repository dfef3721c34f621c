package app.backnav

import androidx.compose.ui.graphics.Color
import java.lang.reflect.Field

/** androidx.activity's ImmLeaksCleaner.Cleaner: clears InputMethodManager's hidden served-view fields. */
sealed class Cleaner

/** The hidden fields could not be found: nothing to clean. */
object FailedInitialization : Cleaner()

/** The hidden InputMethodManager fields, found by reflection. */
class ValidCleaner(val hField: Field, val servedViewField: Field, val nextServedViewField: Field) : Cleaner()

/** material LocalContentColor's default (Color.Black), as its packed value (DefaultValueFactory(15)). */
val Color.Companion.DEFAULT: ULong get() = Color.Black.value
