/*
 * Describes one match participant: identifiers, country, logo and score, all as strings.
 */
package dk.tv2.android.core.sport.domain.entity.upcomingmatches

data class PromoParticipant (
    val id: String,
    val name: String,
    val country: CountryDTO,
    val logo: String,
    val score: String
)
