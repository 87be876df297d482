package dk.tv2.android.core.domain.entity.broadcastschedule

/**
 * A day header; title is shown for the header types that have no fixed label.
 */
data class HeaderItem(val title: String, val headerType: HeaderType) : BroadcastListingItem(0)
