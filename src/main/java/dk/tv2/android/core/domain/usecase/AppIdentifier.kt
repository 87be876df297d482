/*
 * Lists app kinds with their string IDs, with UNKNOWN as a fallback.
 */
package dk.tv2.android.core.domain.usecase

enum class AppIdentifier(val id: String) {
    NEWS("news"), SPORT("sport"), WEATHER("weather"), UNKNOWN("unknown")
}
