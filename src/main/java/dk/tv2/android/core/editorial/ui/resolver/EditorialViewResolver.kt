/*
 * Renders editorial views from a URN: canResolve checks the type string, then ResolveView parses
 * the URN to get a kind and an optional id and shows a teaser list for sections or a teaser deck
 * otherwise. The query URN format is tried first and the metadata format second; if neither
 * matches, nothing is drawn.
 */
package dk.tv2.android.core.editorial.ui.resolver

import androidx.compose.runtime.Composable
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.common.resolver.ViewResolver
import dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck.TeaserDeckView
import dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview.TeaserListView
import dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview.TeaserListViewArgs

class EditorialViewResolver(private val isFragmentAware: Boolean) : ViewResolver {

    override fun canResolve(type: String): Boolean {
        return EditorialResolvableType.containsType(type)
    }

    @Composable
    override fun ResolveView(
        type: String,
        urn: String,
        onClick: (ResolverAction) -> Unit,
        args: Any?
    ) {
        val (resolvableType, id) = parseUrnWithQuery(urn) ?: parseUrn(urn) ?: return

        when (resolvableType) {
            EditorialResolvableType.Section -> {
                // Sections draw nothing unless args are TeaserListViewArgs; a parsed id replaces
                // the one in args.
                val arguments = args as? TeaserListViewArgs ?: return
                TeaserListView(arguments.copy(id = id ?: arguments.id))
            }

            EditorialResolvableType.SectionPreview, EditorialResolvableType.LatestNewsDeck -> {
                // With no parsed id the whole URN is passed on.
                TeaserDeckView(urn = id ?: urn,  isFragmentAware,  onClick)
            }
        }
    }

    private fun parseUrnWithQuery(urn: String): Pair<EditorialResolvableType, String?>? {
        // "urn:tv2:navl:section?id=42" gives type "section" and query "id=42".
        val regex = Regex("^urn:tv2:navl:([^?]+)(?:\\?(.+))?$")
        val matchResult = regex.find(urn)
        val (resourceType, queryString) = matchResult?.destructured ?: return null
        val editorialResolvableType = EditorialResolvableType.fromString(resourceType) ?: return null
        // Without '?' the unmatched group destructures to an empty string, which is skipped here.
        val params = queryString.takeIf { it.isNotEmpty() }?.let(::parseQueryParams)
        return editorialResolvableType to params?.get("id")
    }

    private fun parseUrn(urn: String): Pair<EditorialResolvableType, String>? {
        val regex = Regex("^urn:tv2:cms:metadata:([^:]+)(?::([^:]+))?$")
        val matchResult = regex.find(urn)
        val resourceType = matchResult?.groups?.get(1)?.value ?: return null
        val editorialResolvableType = EditorialResolvableType.fromString(resourceType) ?: return null
        // The second group is matched but unused; the full URN becomes the id.
        return editorialResolvableType to urn
    }

    private fun parseQueryParams(query: String): Map<String, String> {
        return query.split("&")
            .mapNotNull { param ->
                val keyValue = param.split("=", limit = 2)
                // Pairs without '=' are dropped, limit 2 keeps later '=' in the value, and toMap
                // keeps the last duplicate key.
                if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
            }
            .toMap()
    }
}
