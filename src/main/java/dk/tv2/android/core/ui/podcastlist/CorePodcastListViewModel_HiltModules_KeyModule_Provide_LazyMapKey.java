/*
 * Keeps the class name string that keys the KeyModule key-set entry for CorePodcastListViewModel.
 */
package dk.tv2.android.core.ui.podcastlist;

public final class CorePodcastListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CorePodcastListViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.CorePodcastListViewModel";
}
