/*
 * Maps each background style to the text colour drawn on it. Only DarkGray gives white text, and
 * the other three styles give dark gray.
 */
package dk.tv2.android.core.domain.entity

import com.squareup.moshi.Json
import dk.tv2.android.core.domain.entity.teaser.ITextColor
import dk.tv2.android.core.domain.entity.teaser.TeaserTextColor

enum class Background : ITextColor {
    @Json(name = "none") None {
        override val textColor: TeaserTextColor
            get() = TeaserTextColor.DARK_GRAY
    },
    @Json(name = "breaking") Breaking {
        override val textColor: TeaserTextColor
            get() = TeaserTextColor.DARK_GRAY
    },
    @Json(name = "lightgray") LightGray {
        override val textColor: TeaserTextColor
            get() = TeaserTextColor.DARK_GRAY
    },
    @Json(name = "darkgray") DarkGray {
        override val textColor: TeaserTextColor
            get() = TeaserTextColor.WHITE
    };
}
