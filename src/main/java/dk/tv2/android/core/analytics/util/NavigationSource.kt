/*
 * Models where a navigation came from as a closed set of sources, each with a fixed display name;
 * some sources also carry values. The source property turns any instance into one analytics string
 * by joining the name and the non-null values with "|". Because the when is exhaustive over the
 * sealed class, a new subclass needs its own branch there.
 */
package dk.tv2.android.core.analytics.util

sealed class NavigationSource(val name: String) {
    data object Undefined : NavigationSource("undefined")
    data object Bookmark : NavigationSource("Gemt")
    data object LockScreen : NavigationSource("Lock screen")
    data object Link : NavigationSource("Link")
    data object Push : NavigationSource("Push")
    data object Widget : NavigationSource("Widget")
    data object Video : NavigationSource("Video")
    /**
     * The value is optional: FrontPage() gives "Forside", and FrontPage("x") gives "Forside|x".
     */
    data class FrontPage(val value: String? = null) : NavigationSource("Forside")
    data class SectionFrontPage(val value: String) : NavigationSource("Sektionsforside")
    data class Article(val value: String) : NavigationSource("Artikel")
    data class Related(val value: String) : NavigationSource("Related")
    /**
     * Section("a", "b") gives "Sektion|a|b". A null tabValue drops the last segment.
     */
    data class Section(
        val value: String,
        val tabValue: String? = null
    ) : NavigationSource("Sektion")

    // Analytics label: the source name, optionally followed by "|" and its value
    val NavigationSource.source: String
        get() = when (val source = this) {
            // Sources without values map to their name alone. For example, LockScreen gives "Lock
            // screen".
            Bookmark,
            Link,
            LockScreen,
            Push,
            Undefined,
            Widget,
            Video -> source.name

            is Article -> "${source.name}|${source.value}"

            is FrontPage -> buildString {
                append(source.name)
                source.value?.let {
                    append("|$it")
                }
            }

            is Related -> "${source.name}|${source.value}"

            is Section -> buildString {
                append("${source.name}|${source.value}")
                source.tabValue?.let {
                    append("|$it")
                }
            }

            is SectionFrontPage -> "${source.name}|${source.value}"
        }
}
