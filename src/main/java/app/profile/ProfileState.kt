/*
 * Maps ProfileViewState's fields onto the names the Profile tab reads, through a type alias and
 * read-only extension properties that return each field unchanged, null included.
 */
package app.profile

import com.lorbetix.step.data.adt.MeasurementUnit

/** The Profile tab's state, under the names the tab reads. */
typealias ProfileState = ProfileViewState

val ProfileViewState.measurementUnit: MeasurementUnit? get() = measureUnit
val ProfileViewState.weightKg: Float? get() = bodyWeightKg
val ProfileViewState.weightLbs: Float? get() = bodyWeightLb
val ProfileViewState.heightCm: Int? get() = bodyHeightCm
val ProfileViewState.heightFtIn: Pair<Int?, Int?>? get() = bodyHeightFtIn
