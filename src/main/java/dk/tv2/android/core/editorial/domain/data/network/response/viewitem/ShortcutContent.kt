/*
 * Models a shortcut as an editorial view item typed Shortcut by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Only referenceId and title must be given, while icon, iconText and deeplink may be null.
 */
data class ShortcutContent(
    val referenceId: String,
    override val viewType: EditorialViewItemType = EditorialViewItemType.Shortcut,
    val title: String,
    val icon: String?,
    val iconText: String?,
    val deeplink: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
