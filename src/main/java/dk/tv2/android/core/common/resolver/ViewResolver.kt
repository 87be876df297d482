package dk.tv2.android.core.common.resolver

import androidx.compose.runtime.Composable

/**
 * Interface for resolving and rendering Compose content based on data type.
 *
 * Implementers should provide composable UI for dynamic content.
 */
interface ViewResolver {
    /**
     * Resolves and displays composable content for the given data type.
     *
     * @param viewType The type of data to display. This is useful when the resolver
     * can handle multiple data types and needs to know which one to display.
     * @param urn The URN of the data to display.
     * @param onClick A callback invoked when the composable is clicked, emitting a resolver action.
     * @param args Optional arguments for rendering.
     */
    @Composable
    fun ResolveView(viewType: String, urn: String, onClick: (ResolverAction) -> Unit, args: Any?)

    /**
     * Checks if this provider can handle the given data type.
     *
     * @param type The type of data to check.
     * @return true if this provider can handle the type, false otherwise.
     */
    fun canResolve(type: String): Boolean
}
