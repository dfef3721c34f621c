/*
 * Reads and writes hourly step counts in Room. Each row is keyed by year, month, day and hour of
 * the local clock in the device's current time zone. Reads turn the millisecond bounds into
 * numeric hour keys, query the DAO, rebuild each row's instant and filter to the exact range.
 * Writes insert a zero row when an hour begins and upsert its count when the hour ends. All DAO
 * calls run on Dispatchers.IO.
 */
package app.data

import app.steps2.StepsTrackRecordEntity
import com.lorbetix.step.data.model.StepTrackRecordPO
import dao.StepDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

interface StepsRepository

interface StepsDataSource : StepsRepository {
    /** The hourly records from [startMillis] (included) to [endMillis] (excluded). */
    suspend fun getRecords(startMillis: Long, endMillis: Long): List<StepsTrackRecordEntity>
}

/** The hourly step records in Room, each row keyed by its local clock hour. */
class StepRecordRepository(private val dao: StepDao) : StepsDataSource {

    override suspend fun getRecords(startMillis: Long, endMillis: Long): List<StepsTrackRecordEntity> =
        withContext(Dispatchers.IO) {
            val timeZone = TimeZone.currentSystemDefault()
            // Whatever the DAO's key bounds include, the filter below enforces start-inclusive,
            // end-exclusive millisecond bounds on the rebuilt instants.
            dao.getRecords(hourKey(startMillis, timeZone), hourKey(endMillis, timeZone))
                .map {
                    val instant = LocalDateTime(it.year, it.month, it.day, it.hour, 0).toInstant(timeZone)
                    StepsTrackRecordEntity(0L, instant, it.stepCount)
                }
                .filter { it.instant.toEpochMilliseconds() in startMillis until endMillis }
        }

    /** Adds the row of an hour that has just begun, with no steps yet. */
    suspend fun addHour(hour: Instant) = withContext(Dispatchers.IO) { dao.insertOrIgnore(row(hour, 0)) }

    /** Stores the steps of an hour that has ended. */
    suspend fun saveHour(hour: Instant, steps: Int) = withContext(Dispatchers.IO) { dao.upsert(row(hour, steps)) }

    private fun row(hour: Instant, steps: Int): StepTrackRecordPO {
        val local = hour.toLocalDateTime(TimeZone.currentSystemDefault())
        return StepTrackRecordPO(local.year, local.monthNumber, local.dayOfMonth, local.hour, steps)
    }

    private fun hourKey(epochMillis: Long, timeZone: TimeZone): Long {
        val local = Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(timeZone)
        // The digits run year, month, day, hour, so numeric order follows clock order within one
        // time zone.
        return local.year * 1000000L + local.monthNumber * 10000L + local.dayOfMonth * 100L + local.hour
    }
}
