/*
 * Holds a service message view item; every field has a default, so any subset can be given.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import java.io.Serializable

data class ServiceMessageContent(
    override val viewType: ViewItemType = ViewItemType.ServiceMessage,
    val referenceId: String = "",
    val title: String? = "",
    val detail: String? = "",
    val actionText: String? = "",
    val deeplink: String? = "",
    val icon: String? = "",
    val backgroundColor: String? = "000000",
    val buttonBackgroundColor: String? = "",
    val textColor: String? = "",
    val detailTextColor: String? = "",
    val buttonTextColor: String? = "",
    val isDismissable: Boolean? = true,
    val position: Int = 0,
    override var ignorable: Boolean? = null,
) : ViewItem, Serializable
