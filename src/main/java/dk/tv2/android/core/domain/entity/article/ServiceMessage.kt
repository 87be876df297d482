/*
 * A Serializable view item whose fields all have defaults, so it can be built with no arguments.
 * Its viewType defaults to ViewItemType.AdView, and ignorable is the only field that can change
 * after construction.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import java.io.Serializable

/**
 * The text fields are nullable but default to empty strings. isDismissable defaults to true.
 */
data class ServiceMessage(
    val referenceId: String = "",
    override val viewType: ViewItemType = ViewItemType.AdView,
    val title: String? = "",
    val detail: String? = "",
    val actionText: String? = "",
    val deeplink: String? = "",
    val icon: String? = "",
    val backgroundColor: String? = "",
    val buttonBackgroundColor: String? = "",
    val textColor: String? = "",
    val detailTextColor: String? = "",
    val buttonTextColor: String? = "",
    val isDismissable: Boolean? = true,
    val position: Int = 0,
    override var ignorable: Boolean? = null
) : ViewItem, Serializable
