package dk.tv2.android.core.analytics.generator

/**
 * One event as listed in the shared analytics definition (events.json), from which [Analytic] is
 * generated.
 */
data class AnalyticsEvent(
    val id: String,
    val name: String?,
    val type: AnalyticsType,
    val targets: List<AnalyticsEngine> = emptyList(),
    val mutationMode: MutationMode = MutationMode.none,
    val description: String? = null,
)

/** screen: a screen view; aEvent and bEvent: the two kinds of tracked action. */
@Suppress("EnumEntryName")
enum class AnalyticsType { screen, aEvent, bEvent }

/** The analytics services an [Analytic] is sent to. */
enum class AnalyticsEngine { ADOBE, GEMIUS, CHARTBEAT }

/** How the value of an [Analytic] may be changed where it is tracked: kept, replaced or appended to. */
@Suppress("EnumEntryName")
enum class MutationMode { none, replace, append }
