/*
 * Callbacks that report a commercial prompt being shown and its link, close and accept actions.
 */
package dk.tv2.android.login.utils.tracking

interface TrackingProxy {
    fun trackCommercialPromptDisplayed(title: String)
    fun trackCommercialPromptLinkAction()
    fun trackCommercialPromptCloseAction()
    fun trackCommercialPromptAcceptAction(buttonTitle: String)
}
