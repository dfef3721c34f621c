/*
 * Immutable step count recorded at an instant; withSteps keeps the id and instant and replaces
 * only steps.
 */
package app.steps2

import datetime.Instant

data class StepsTrackRecordEntity(
    val id: Long,
    val instant: Instant,
    val steps: Int
) {
    companion object {
        @JvmStatic
        fun withSteps(entity: StepsTrackRecordEntity, steps: Int) =
            StepsTrackRecordEntity(entity.id, entity.instant, steps)
    }
}
