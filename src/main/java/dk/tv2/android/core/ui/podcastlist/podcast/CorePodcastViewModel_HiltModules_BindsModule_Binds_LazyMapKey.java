/*
 * Holds the class name used as the CorePodcastViewModel key for the BindsModule map binding.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

public final class CorePodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CorePodcastViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastViewModel";
}
