/*
 * Maps two sport view type strings to Compose views: a caller asks canResolve first, then
 * ResolveView draws the matching view with the given urn and click handler.
 */
package dk.tv2.android.core.sport.domain.entity.resolver

import androidx.compose.runtime.Composable
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.common.resolver.ViewResolver
import dk.tv2.android.core.sport.ui.bannergroup.BannerGroupView
import dk.tv2.android.core.sport.ui.upcoming.UpcomingMatchesView

class SportViewResolver : ViewResolver {

    companion object {
        val supportedViewTypes = listOf(
            "BANNERGROUP",
            "UPCOMINGMATCHES"
        )
    }

    override fun canResolve(type: String): Boolean {
        return supportedViewTypes.contains(type)
    }

    @Composable
    override fun ResolveView(type: String, urn:String, onClick: (action: ResolverAction) -> Unit, args: Any?) {
        // A type outside supportedViewTypes matches no branch and draws nothing, so this when and
        // that list must change together.
        when (type) {
            "BANNERGROUP" -> {
                BannerGroupView(urn, onClick)
            }
            "UPCOMINGMATCHES" -> {
                UpcomingMatchesView(urn, onClick)
            }
        }
    }
}
