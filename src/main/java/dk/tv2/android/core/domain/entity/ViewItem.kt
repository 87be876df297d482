/*
 * Shared by list entries: a fixed view type and a nullable ignorable flag.
 */
package dk.tv2.android.core.domain.entity

interface ViewItem {
    val viewType: ViewItemType
    var ignorable: Boolean?
}
