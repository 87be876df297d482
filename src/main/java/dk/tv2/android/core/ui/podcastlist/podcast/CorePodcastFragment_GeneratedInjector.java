/*
 * Declares the hook Hilt calls to inject a CorePodcastFragment's dependencies.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

public interface CorePodcastFragment_GeneratedInjector {
  void injectCorePodcastFragment(
      CorePodcastFragment corePodcastFragment);
}
