package dk.tv2.android.core.common.network

/**
 * View item identified by a uuid
 */
interface ViewItem {
    /**
     * This identifies a view item, for example when told apart from others in a list.
     */
    val uuid: String
}
