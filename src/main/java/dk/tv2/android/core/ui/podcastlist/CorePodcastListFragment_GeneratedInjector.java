/*
 * Declares the method through which a CorePodcastListFragment is handed over for injection.
 */
package dk.tv2.android.core.ui.podcastlist;

public interface CorePodcastListFragment_GeneratedInjector {
  void injectCorePodcastListFragment(CorePodcastListFragment corePodcastListFragment);
}
