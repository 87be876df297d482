/*
 * A no-op handler that accepts any PodcastEpisodeAction and ignores it.
 */
package dk.tv2.android.core.ui.podcasts.episode

private object PodcastEpisodePreviewActionLambda : (PodcastEpisodeAction) -> Unit {
    override fun invoke(it: PodcastEpisodeAction) {}
}
