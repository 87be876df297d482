/*
 * Sends a back-button press to the action handler as soon as it is called.
 */
package dk.tv2.android.core.ui.podcasts.podcast

internal fun PodcastScreenContentBackButton(onAction: (PodcastAction) -> Unit) {
    onAction(PodcastAction.OnBackButtonClick)
}
