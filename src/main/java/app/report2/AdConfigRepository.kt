/*
 * Turns stored step records into per-day totals and zero-filled time slots. Every read goes
 * through getDayRecords, getInstantRangeRecords or getLocalRangeRecords. Each of these fetches
 * records between two epoch-millisecond bounds and adds dispatcher.offset() to the record whose
 * instant equals dispatcher.startMillis(). The report methods then pre-seed a LinkedHashMap with
 * zero for each expected slot, so slots keep their order and empty slots still appear. Each
 * record's steps are then added into the slot keyed by its epoch millis. Every method reads the
 * current time zone at call time, so slot boundaries follow the zone in effect then.
 */
package app.report2

import app.data.StepsDataSource
import app.data.StepsRepository
import app.steps.StepEstimator
import calendar.Analytics
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.pojo.StepsTrackRecord
import conversions.hours
import conversions.hoursBetween
import conversions.toInstant
import datetime.Date
import datetime.Instant
import datetime.TimeZone
import datetime.TimeZoneProvider
import datetime.current
import datetime.fromEpochMillis
import datetime.toEpochMilli
import offsets.minusPeriod
import periods.periodOf
import periods.plusPeriod

/**
 * Reads step records from the [StepsRepository] and adds the steps held by the [StepEstimator] to the record
 * that is still in progress. The records are summed up per hour of a day, per day of a week or per day of a month.
 */
class AdConfigRepository(
    private val dispatcher: StepEstimator,
    private val stepsRepository: StepsRepository,
) {
    /**
     * Builds an hourly report with 24 slots: the local start of day plus 0 through 23 hours, each
     * added with plusPeriod in the current zone. The records come from getDayRecords.
     */
    suspend fun getDayReport(instant: Instant): DayReportsData {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val records = getDayRecords(instant)
        val hours: LinkedHashMap<Long, Int> = LinkedHashMap<Long, Int>()
        val instants = mutableListOf<Instant>()
        val startOfDay = Analytics.startOfDay(instant, timeZone)
        instants.add(startOfDay)
        for (i in 1..23) {
            val nextInstant = startOfDay.plusPeriod(periodOf(hours = i), timeZone)
            instants.add(nextInstant)
        }

        instants.forEach {
            hours[it.toEpochMilli()] = 0
        }
        // Hourly records are keyed by their own instant.
        records.forEach { record ->
            val (instant, totalSteps) = record
            // A record whose instant is not exactly one of the 24 slot keys is not merged into an
            // hour. getOrDefault starts it at 0, and it is appended after the hour slots.
            hours[instant.toEpochMilli()] =
                hours.getOrDefault(instant.toEpochMilli(), 0) + totalSteps
        }
        // Same value as startOfDay, so the report is labelled with the local start of the
        // instant's day.
        val dayStart = Analytics.startOfDay(instant, timeZone)
        return DayReportsData(
            dayStart,
            hours.map { StepsTrackRecord(Instant.fromEpochMillis(it.key), it.value) }
        )
    }

    /**
     * Reads records from Analytics.startOfRange to Analytics.endOfRange of the instant in the
     * current zone, both passed as epoch millis.
     */
    suspend fun getInstantRangeRecords(instant: Instant): List<StepsTrackRecord> {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val start: Instant = Analytics.startOfRange(instant, timeZone)
        val end: Instant = Analytics.endOfRange(instant, timeZone)
        return (stepsRepository as StepsDataSource).getRecords(
            start.toEpochMilli(),
            end.toEpochMilli()
        )
            .map {
                // Only the record starting exactly at dispatcher.startMillis() gets
                // dispatcher.offset() added; for example, 1200 stored steps plus an offset of 35
                // gives 1235. Every other record passes through with its stored count.
                if (it.instant.toEpochMilli() == dispatcher.startMillis()) {
                    val adjusted = it.copy(steps = it.steps + dispatcher.offset())
                    StepsTrackRecord(adjusted.instant, adjusted.steps)
                } else {
                    StepsTrackRecord(it.instant, it.steps)
                }
            }
    }

    /**
     * Works like getInstantRangeRecords, but the bounds come from the local dates
     * Analytics.dateRangeStart and dateRangeEnd, converted to instants in the current zone.
     */
    suspend fun getLocalRangeRecords(instant: Instant): List<StepsTrackRecord> {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val start: Date = Analytics.dateRangeStart(instant, timeZone)
        val end: Date = Analytics.dateRangeEnd(instant, timeZone)
        val startInstant: Instant = start.toInstant(timeZone)
        val endInstant: Instant = end.toInstant(timeZone)
        return (stepsRepository as StepsDataSource).getRecords(
            startInstant.toEpochMilli(),
            endInstant.toEpochMilli()
        )
            .map {
                if (it.instant.toEpochMilli() == dispatcher.startMillis()) {
                    val adjusted = it.copy(steps = it.steps + dispatcher.offset())
                    StepsTrackRecord(adjusted.instant, adjusted.steps)
                } else {
                    StepsTrackRecord(it.instant, it.steps)
                }
            }
    }

    /**
     * Totals the steps for the instant's local date by summing the offset-adjusted records from
     * getDayRecords. The result is labelled with that date's start as an instant, and an empty day
     * gives 0.
     */
    suspend fun getDaySteps2(instant: Instant): DayStepsData {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val records = getDayRecords(instant)
        val date = Analytics.dateOf(instant, timeZone)
        val dateInstant = date.toInstant(timeZone)
        var steps = 0
        records.forEach { (_, recordSteps) ->
            steps += recordSteps
        }
        return DayStepsData(dateInstant, steps)
    }

    /**
     * Builds seven daily slots starting at the local range start date, each one day later via
     * plusPeriod in the current zone. The records come from getLocalRangeRecords.
     */
    suspend fun getHalfDaySteps(instant: Instant): List<DayStepsData> {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val records = getLocalRangeRecords(instant)
        val hours: LinkedHashMap<Long, Int> = LinkedHashMap<Long, Int>()
        val instants = mutableListOf<Instant>()
        val startOfDay = Analytics.dateRangeStart(instant, timeZone)
        val mappedDate = startOfDay.toInstant(timeZone)
        instants.add(mappedDate)
        for (i in 1..6) {
            val nextInstant = mappedDate.plusPeriod(periodOf(days = i), timeZone)
            instants.add(nextInstant)
        }
        instants.forEach {
            hours[it.toEpochMilli()] = 0
        }
        records.forEach { record ->
            val (instant, totalSteps) = record
            // Records are keyed by the start of their local day, so each adds to its day's slot.
            val hourInstant = Analytics.startOfDay(instant, timeZone)
            hours[hourInstant.toEpochMilli()] =
                hours.getOrDefault(hourInstant.toEpochMilli(), 0) + totalSteps
        }
        // Slots keep insertion order, so the list runs from the range start. A record whose day
        // falls outside the seven slots is appended as an extra entry.
        return hours.map { DayStepsData(Instant.fromEpochMillis(it.key), it.value) }
    }

    /**
     * Reads records between the local start and end of the instant's day. getDayReport and
     * getDaySteps2 both read through here, so they see the offset-adjusted counts.
     */
    suspend fun getDayRecords(instant: Instant): List<StepsTrackRecord> {
        val zone = TimeZoneProvider.current()
        val start = Analytics.startOfDay(instant, zone)
        val end = Analytics.endOfDay(instant, zone)
        return (stepsRepository as StepsDataSource).getRecords(
            start.toEpochMilli(),
            end.toEpochMilli()
        )
            .map {
                if (it.instant.toEpochMilli() == dispatcher.startMillis()) {
                    val adjusted = it.copy(steps = it.steps + dispatcher.offset())
                    StepsTrackRecord(adjusted.instant, adjusted.steps)
                } else {
                    StepsTrackRecord(it.instant, it.steps)
                }
            }
    }

    /**
     * Builds daily slots for the range ending at Analytics.endOfRange. The count from
     * hoursBetween(timeZone).hours() is used here as a number of days, and the records come from
     * getInstantRangeRecords.
     */
    suspend fun getHourlySteps(instant: Instant): List<DayStepsData> {
        val timeZone: TimeZone = TimeZoneProvider.current()
        val records = getInstantRangeRecords(instant)
        val hours: LinkedHashMap<Long, Int> = LinkedHashMap<Long, Int>()
        val instants = mutableListOf<Instant>()
        val startOfDay = Analytics.endOfRange(instant, timeZone)
        val hoursBetween = startOfDay.hoursBetween(timeZone).hours()
        // Steps back from the end of the range to the start of each day in it.
        for (i in 0..<hoursBetween) {
            // Slot i is the end instant minus (hoursBetween - i) days plus one nanosecond, because
            // the period's nanoseconds are -1. With a count of 7, i = 0 goes back 7 days and i = 6
            // goes back 1 day, so slots run oldest first.
            val nextInstant = startOfDay.minusPeriod(
                periodOf(days = hoursBetween - i, nanoseconds = -1L), timeZone
            )
            instants.add(nextInstant)
        }

        instants.forEach {
            hours[it.toEpochMilli()] = 0
        }
        // Same day-keyed merge as in getHalfDaySteps.
        records.forEach { record ->
            val (instant, totalSteps) = record
            val hourInstant = Analytics.startOfDay(instant, timeZone)
            hours[hourInstant.toEpochMilli()] =
                hours.getOrDefault(hourInstant.toEpochMilli(), 0) + totalSteps
        }
        // Zero-filled days stay in the output, and a record whose start of day matches no slot is
        // appended at the end.
        return hours.map { DayStepsData(Instant.fromEpochMillis(it.key), it.value) }
    }
}
