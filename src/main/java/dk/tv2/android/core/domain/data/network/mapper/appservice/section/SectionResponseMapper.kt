/*
 * Maps a SectionResponse from the app service into a Section entity, filling absent strings with
 * defaults and starting every section unsaved and unselected. Note that type takes the response's
 * sectionName while displayName takes its type. The raw statistics string is parsed as JSON and
 * its chartbeat object is deserialised with Gson into a ChartbeatSection, and each section tab
 * goes through its own toEntity.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice.section

import com.google.gson.Gson
import com.google.gson.JsonParser

import dk.tv2.android.core.domain.data.network.response.appservice.section.SectionResponse
import dk.tv2.android.core.domain.entity.section.ChartbeatSection
import dk.tv2.android.core.domain.entity.section.appservice.Section

private const val KEY_CHARTBEAT = "chartbeat"

fun SectionResponse.toEntity(): Section {
    return Section(
        pageId = sectionId,
        type = sectionName ?: "",
        title = title,
        displayName = type,
        color = color,
        statistics = this.statistics.toEntity(),
        sortOrder = sortOrder,
        contentURL = this.contentURL ?: "nyheder.tv2.dk",
        associatedSport = associatedSport ?: "",
        isSaved = false,
        isSelected = false,
        navigationLogoUrl = navigationLogoUrl ?: "",
        navigationBackgroundUrl = navigationBackgroundUrl ?: "",
        sectionTabs = sectionTabs.map { it.toEntity() }
    )
}

// Reads the chartbeat object out of the statistics JSON; any parse failure yields ChartbeatSection.EMPTY.
private fun String?.toEntity(): ChartbeatSection {
    return try {
        val jsonStatistics = JsonParser().parse(this).asJsonObject
        // A statistics object without a chartbeat key gives null here, so asJsonObject throws and
        // the catch below returns EMPTY instead.
        val json = jsonStatistics[KEY_CHARTBEAT].asJsonObject
        Gson().fromJson(json, ChartbeatSection::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        ChartbeatSection.EMPTY
    }
}
