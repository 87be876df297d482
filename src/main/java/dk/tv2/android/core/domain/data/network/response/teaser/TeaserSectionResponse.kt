/*
 * Holds one teaser section: its background, optional background image URL and teaser items.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import com.google.gson.annotations.SerializedName

import dk.tv2.android.core.domain.entity.Background

/**
 * Gson reads the "background" JSON key into this field.
 */
class TeaserSectionResponse (@SerializedName("background") var background: Background,
                             val backgroundImageURL: String?,
                             var items: List<TeaserItemsResponse>)
