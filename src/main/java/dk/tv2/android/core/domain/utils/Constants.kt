/*
 * Collects shared string constants in nested objects: environment names, section types, ad page
 * types, a player id and the URLs for the personal pages.
 */
package dk.tv2.android.core.domain.utils

object Constants {
    object ServerEndpoints {
        const val LOCAL = "local"
        const val DEVELOP = "develop"
        const val STAGE = "stage"
        const val PRODUCTION = "production"
    }

    object SectionType {
        const val MOST_READ = "mostread"
        const val MOST_READ_ITEMS = "mostreaditems"
        const val TOP = "top"
        const val TOP_STORY = "topstory"
    }

    object AdPageTypes {
        const val ARTICLE_PAGE = "article"
        const val LIST_PAGE = "list"
        const val WEATHER_FRONTPAGE = "forecast"
    }

    /**
     * A single ad id kept at the top level, outside the nested groups.
     */
    const val adId = "YOUR_AD_ID"

    object PlayerIds {
        const val MINIFIED = "minified"
    }
    object myPagesUrls {
        const val FEEDBACK_URL = "https://forms.example/feedback"
        const val PRIVACY_URL = "https://privacy.example/policy"
        const val CUSTOMER_SUPPORT_URL = "https://support.example/help"
    }
}
