package dk.tv2.android.core.common.resolver

import androidx.compose.runtime.Composable

/**
 * Holds resolvers in registration order and picks the first whose canResolve matches, so a
 * resolver registered earlier wins over a later one for a shared view type.
 */
class ViewResolverService {
    private val resolvers = mutableListOf<ViewResolver>()

    /**
     * Registers a new content provider.
     * 
     * @param resolver The content provider to register.
     */
    fun registerResolver(resolver: ViewResolver) {
        resolvers.add(resolver)
    }

    /**
     * Resolves the Compose content for the given data.
     * 
     * @param viewType The type of data to display. This is useful when the resolver
     * can handle multiple data types and needs to know which one to display.
     * @param urn The URN of the data to display.
     * @param onClick A callback invoked when the composable is clicked, emitting a resolver action.
     * @param args Optional arguments for rendering.
     * @return Unit if a resolver handled the view type, null otherwise.
     */
    @Composable
    fun Resolve(viewType: String, urn: String, onClick: (ResolverAction) -> Unit, args: Any?): Unit? {
        // No match returns null without rendering anything, so callers can fall back to their own
        // content.
        val provider = resolvers.firstOrNull { it.canResolve(viewType) }
        return provider?.ResolveView(viewType, urn, onClick, args)
    }
}
