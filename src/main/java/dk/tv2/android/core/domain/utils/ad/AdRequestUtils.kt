/*
 * Creates Ad Manager request builders with custom targeting for section pages, articles and other
 * pages. Each variant adds the app name and version and a consent value from CoreDomain. When a
 * trace id is given, each variant also uses it both as the publisher-provided id and as the
 * trace-id key. Builders are returned unbuilt, so callers can add more targeting before calling
 * build().
 */
package dk.tv2.android.core.domain.utils.ad

import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder
import dk.tv2.android.core.domain.CoreDomain

object AdRequestUtils {
    private const val TARGETING_KEY_CONSENT = "ltd"
    private const val TARGETING_KEY_APP_VERSION = "app_version"
    private const val TARGETING_KEY_PAGE = "page_type"
    private const val TARGETING_KEY_SECTION = "section"
    private const val TARGETING_KEY_TRACE_ID = "trace-id"

    fun createSectionAdRequestBuilder(
        sectionTitle: String = "",
        traceId: String?,
    ): Builder {
        val adRequestBuilder = Builder()
        // The section key is always added, even when the caller relies on the default title.
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_SECTION,
            sectionTitle,
        )
        // A null trace id skips both the publisher-provided id and the trace-id key.
        traceId?.let {
            adRequestBuilder.setPublisherProvidedId(it).addCustomTargeting(TARGETING_KEY_TRACE_ID, it)
        }
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_CONSENT,
            CoreDomain.isCmpAccepted().toInt().toString(),
        )
        // Name and version are joined by one space, e.g. name ANDROID and version 5.2 give
        // "ANDROID 5.2".
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_APP_VERSION,
            CoreDomain.appIdentifier.name + " " + CoreDomain.version,
        )
        return adRequestBuilder
    }

    fun createArticleAdRequestBuilder(
        vocabulary: Map<String, String>,
        traceId: String?,
    ): Builder {
        val adRequestBuilder = Builder()
        // Each vocabulary pair becomes a targeting key as given; no section key is added here.
        vocabulary.forEach {
            adRequestBuilder.addCustomTargeting(it.key, it.value)
        }
        traceId?.let {
            adRequestBuilder.setPublisherProvidedId(it).addCustomTargeting(TARGETING_KEY_TRACE_ID, it)
        }
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_CONSENT,
            CoreDomain.isCmpAccepted().toInt().toString(),
        )
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_APP_VERSION,
            CoreDomain.appIdentifier.name + " " + CoreDomain.version,
        )
        return adRequestBuilder
    }

    fun createGenericAdRequestBuilder(
        pageType: String?,
        traceId: String?,
    ): Builder {
        val adRequestBuilder = Builder()
        traceId?.let {
            adRequestBuilder.setPublisherProvidedId(it)
                .addCustomTargeting(TARGETING_KEY_TRACE_ID, it)
        }
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_APP_VERSION,
            CoreDomain.appIdentifier.name + " " + CoreDomain.version,
        )
        // Only this variant sends page_type, and only when pageType is non-null.
        pageType?.let {
            adRequestBuilder.addCustomTargeting(TARGETING_KEY_PAGE, it)
        }
        adRequestBuilder.addCustomTargeting(
            TARGETING_KEY_CONSENT,
            CoreDomain.isCmpAccepted().toInt().toString(),
        )
        return adRequestBuilder
    }
}
