package dk.tv2.android.core.domain.data.network.response.section

/**
 * [SectionResponse] is the response model for a section.
 */
data class SectionResponse(
    var identifier: String? = null, // Section id
    var title: String? = null, // Section title
    var hex_color: String? = null, // Section hex color
    var type: String? = null, // Section type
    var statistics: ChartbeatSectionResponse? = null,
    var depends_on_region: Boolean? = null,
    var sort_order: Int? = null,
    var vocabulary_sections: List<String>? = null,
    var section_tournaments: List<TournamentResponse>? = null,
    var associated_sport_id: String? = null,
    var tournament_id: String? = null
)
