package clock

/** When an MREC impression was counted. */
typealias AdTimestamp = kotlinx.datetime.Instant
