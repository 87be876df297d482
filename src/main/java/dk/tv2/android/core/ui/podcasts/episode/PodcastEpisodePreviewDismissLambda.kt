/*
 * A no-op callback that takes no arguments and does nothing.
 */
package dk.tv2.android.core.ui.podcasts.episode

private object PodcastEpisodePreviewDismissLambda : () -> Unit {
    override fun invoke() {}
}
