/*
 * Keeps the class name string that serves as the lazy map key of the BindsModule entry for
 * CorePodcastListViewModel.
 */
package dk.tv2.android.core.ui.podcastlist;

public final class CorePodcastListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CorePodcastListViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.CorePodcastListViewModel";
}
