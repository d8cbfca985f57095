// Stand-in for the runtime library's timestamp type; the real library is the maker's and is not used.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A point in time as whole seconds since the Unix epoch plus the nanoseconds within that second,
 * so a fractional timestamp such as 90.5 keeps its half second.
 */
public data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) {
    override fun toString(): String = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()).toString()

    public companion object {
        public fun fromEpochSeconds(seconds: BigDecimal): Instant {
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            return Instant(whole.longValueExact(), seconds.subtract(whole).movePointRight(9).toInt())
        }
    }
}

/**
 * How a timestamp is written on the wire.
 */
public enum class TimestampFormat {
    EPOCH_SECONDS,
}
