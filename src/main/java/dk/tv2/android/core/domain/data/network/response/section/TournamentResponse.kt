/*
 * Holds one tournament listed in a section response; Gson maps four snake_case keys onto camelCase
 * properties, the rest match by name, and every field may be null.
 */
package dk.tv2.android.core.domain.data.network.response.section

import com.google.gson.annotations.SerializedName

class TournamentResponse (
    var title: String? = null,
    var identifier: String? = null,
    @SerializedName("sport_identifier") var sportIdentifier: String? = null,
    @SerializedName("template_identifier") var templateIdentifier: String? = null,
    @SerializedName("sport_name") var sportName: String? = null,
    @SerializedName("section_identifier") var sectionIdentifier: String? = null,
    var index: Int? = null
)
