package dk.tv2.android.core.common.resolver

/**
 * Sealed class representing actions returned from the Resolver module.
 * These actions are passed to the onClick handler.
 */
sealed class ResolverAction {
    /**
     * Handle teaser clicks.
     */
    data class HandleTeaserClick(val teaser: Any) : ResolverAction()
    
    /**
     * Open a banner link (deeplink or app store).
     */
    data class OpenBannerLink(val deeplink: String, val appStore: String) : ResolverAction()
    
    /**
     * Open a play link.
     */
    data class OpenPlayLink(val playLink: String) : ResolverAction()
}
