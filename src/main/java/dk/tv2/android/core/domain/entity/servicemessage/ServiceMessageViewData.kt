package dk.tv2.android.core.domain.entity.servicemessage

/* Attributes:
        referenceId         Id of service message to dismiss when user has tapped the X button or deep link button
        deepLink            Internal or external deep link URL for dismissing dialog button
*/

data class ServiceMessageViewData(
    val referenceId: String = "",
    val deepLink: String? = null,
    val isDismissed: Boolean = false,
    val wasDeeplinkButtonClicked: Boolean = false
)
