package dk.tv2.android.core.domain.entity.broadcastschedule

/**
 * A row of the broadcast schedule; viewType picks the row's layout (0 header, 1 to 4 broadcasts,
 * 5 time header).
 */
open class BroadcastListingItem(val viewType: Int)
