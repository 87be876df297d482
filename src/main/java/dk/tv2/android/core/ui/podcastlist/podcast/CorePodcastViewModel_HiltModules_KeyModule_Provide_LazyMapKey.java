/*
 * Holds the class name used as the CorePodcastViewModel key for KeyModule's map entry.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

public final class CorePodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CorePodcastViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastViewModel";
}
