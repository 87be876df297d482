package dk.tv2.android.core.domain.entity.broadcastschedule

// 5 is the listing item type of a time header
class TimeHeaderItem(val time: String): BroadcastListingItem(5)
