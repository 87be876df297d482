/*
 * Gathers fixed values the app reads at runtime: default location and map camera settings, map
 * bounds, a list of named cities, a default news section tab and teaser, and two notification tag
 * strings. Each nested object is a singleton, so its values are built once, on first access, and
 * shared across the process.
 */
package dk.tv2.vejr.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.entity.article.EditorialContentState
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

object Constants {

    object Locations {

        const val DEFAULT_HOUR = 7
        const val DEFAULT_LAT = 55.67594
        const val DEFAULT_LNG = 12.56553

        /**
         * These camera values are separate from DEFAULT_LAT and DEFAULT_LNG and differ from them,
         * so changing one pair does not move the other.
         */
        const val DEFAULT_CAMERA_LAT = 52.89261840279854
        const val DEFAULT_CAMERA_LNG = 10.221607871353626
        const val DEFAULT_ZOOM = 6.4F

        const val DEFAULT_MAP_ANIMATION_DURATION_MS = 500

        /**
         * Matches the name in the first entry of DEFAULT_LOCATIONS; keep both in step.
         */
        const val DEFAULT_NAME = "København"

        /**
         * Equals the numeric tail of the first URN in DEFAULT_LOCATIONS, so change both together.
         */
        const val DEFAULT_GEO_NAME_ID = "2618425"
        const val DEFAULT_COORDINATES_TAG = "1km_6172_346"

        private const val NW_LAT = 57.891972
        private const val NW_LON = 7.747634
        private const val SE_LAT = 54.926956
        private const val SE_LON = 15.412281

        /**
         * The builder grows a box to cover every included point, so this spans latitudes 54.926956
         * to 57.891972 and longitudes 7.747634 to 15.412281.
         */
        val DENMARK_BOUNDS = LatLngBounds.Builder()
            .include(LatLng(NW_LAT, NW_LON))
            .include(LatLng(SE_LAT, SE_LON))
            .build()

        /**
         * Ordered name-to-URN pairs in an immutable persistent list, so callers cannot alter the
         * shared defaults.
         */
        val DEFAULT_LOCATIONS = persistentListOf(
            "København" to "urn:tv2:content:weather:geonamestoponym:2618425",
            "Århus" to "urn:tv2:content:weather:geonamestoponym:2624652",
            "Odense" to "urn:tv2:content:weather:geonamestoponym:2615876",
            "Aalborg" to "urn:tv2:content:weather:geonamestoponym:2624886",
            "Esbjerg" to "urn:tv2:content:weather:geonamestoponym:2622447",
            "Randers" to "urn:tv2:content:weather:geonamestoponym:2615006",
            "Kolding" to "urn:tv2:content:weather:geonamestoponym:2618528",
            "Horsens" to "urn:tv2:content:weather:geonamestoponym:2619771",
            "Vejle" to "urn:tv2:content:weather:geonamestoponym:2610613",
            "Roskilde" to "urn:tv2:content:weather:geonamestoponym:2614481",
        )

    }


    /**
     * Its content starts as EditorialContentState.Loading rather than loaded data.
     */
    val DEFAULT_SECTION_TAB = SectionPageContentItem(
        title = "Vejrnyheder",
        type = "viewitemlist",
        deepLink = "dk.tv2.nyhedscenter://viewitemlist/?id=sQq5uP00",
        content = EditorialContentState.Loading,
    )

    /**
     * Arguments are positional, so their order must match the GenericNewsTeaser constructor
     * exactly. UUID.randomUUID() runs once, when Constants is initialized, so the id stays fixed
     * for the process but differs between launches.
     */
    val DEFAULT_TEASER = GenericNewsTeaser(
        ContentType.ARTICLE,
        EditorialViewItemType.ImageLeftNewsTeaser,
        null,
        UUID.randomUUID().toString(),
        null,
        null,
        FontSize.MEDIUM,
        FontStyle.MEDIUM,
        "midnight",
        "https://cdn-free.tv2i.dk/e/d/i/editorial/2/7/1/271ded72-4a07-43a5-a476-e20a9be0df78?ixlib=js-3.2.1&w=640&h=640&q=45&auto=format&fit=crop&rect64=OTEzLDAsMzQ2NCwzNDY0&s=47e49d3dfec5ceeb41f493c2943661b5",
        null,
        null,
        "Dagens vejr kan give spejlglatte veje",
        "https://cdn-free.tv2i.dk/e/d/i/editorial/2/7/1/271ded72-4a07-43a5-a476-e20a9be0df78?ixlib=js-3.2.1&w=1242&h=1242&q=45&auto=format&fit=crop&rect64=OTEzLDAsMzQ2NCwzNDY0&s=16491a5cb7997ddb2990081ca2d01056",
        null,
        null,
        false,
        null,
        ArticleLabel(
            name = "Vejr",
            backgroundColor = "Editorial/Layout/Label/weather",
            textColor = "Editorial/Layout/Label/text"
        ),
        null,
        null,
        "6a1b7fac-0344-4587-8794-a2aba2db79f8",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Two distinct tag strings, kept as compile-time constants so they are inlined wherever used.
     */
    object AirshipTags {
        const val MORNING_NOTIFICATION_TAG = "morning_push"
        const val RADAR_NOTIFICATION_TAG = "radar_push"
    }


}
