package com.lorbetix.step.androidplatform

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The functions of ExerciseMath.kt under the file's name, as callers write them. */
object ExerciseMath {
    /** Rough kcal burnt walking for [time] at body weight [weight] kg (caloriesBurned of ExerciseMath.kt). */
    fun caloriesBurned(time: Duration, weight: Float): Float =
        com.lorbetix.step.androidplatform.caloriesBurned(time, weight)

    /** caloriesBurned of ExerciseMath.kt with the time given in milliseconds. */
    fun caloriesBurned(durationMillis: Long, weight: Float): Float =
        caloriesBurned(durationMillis.milliseconds, weight)
}
