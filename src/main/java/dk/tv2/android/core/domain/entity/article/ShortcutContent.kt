/*
 * Holds one shortcut entry for a view list, with a title, optional icon data and an optional
 * deeplink.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * The view type defaults to Shortcut, and ignorable starts as null until a caller sets it.
 */
data class ShortcutContent (
    val referenceId: String,
    override val viewType: ViewItemType = ViewItemType.Shortcut,
    val title: String,
    val icon: String?,
    val iconText: String?,
    val deeplink: String?,
    override var ignorable: Boolean? = null
): ViewItem
