package dk.tv2.android.login

/**
 * Time-to-live durations in milliseconds
 */
object TTLHelper {
    /**
     * Returns 300,000 ms, compared against a remaining lifetime in milliseconds.
     */
    fun fiveMinutes() = 300000
    fun oneHour() = 3600000
}
