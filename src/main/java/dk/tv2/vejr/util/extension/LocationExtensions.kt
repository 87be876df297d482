/*
 * Small helpers for showing locations: rounding a coordinate to a fixed number of decimals and
 * building a one-line address.
 */
package dk.tv2.vejr.util.extension

import android.location.Address
import kotlin.math.pow
import kotlin.math.roundToLong

/** Rounds half up to the given number of decimals. */
fun Double.round(digits: Int): Double {
    val factor = 10.0.pow(digits)
    // For 2 digits the factor is 100: 55.678 becomes 5567.8, rounds to 5568 and returns 55.68.
    return (this * factor).roundToLong() / factor
}

/**
 * Street and number, then postal code and town, joined by ", "; parts the address lacks are left
 * out.
 */
fun Address.createReadableAddress(): String {
    val street = listOfNotNull(thoroughfare, subThoroughfare).joinToString(" ")
    val town = listOfNotNull(postalCode, locality).joinToString(" ")
    // Blank parts are dropped so no stray comma appears. If all are blank, the first address line
    // is used, or "" when that is null.
    return listOf(street, town).filter { it.isNotBlank() }.joinToString(", ")
        .ifBlank { getAddressLine(0) ?: "" }
}
