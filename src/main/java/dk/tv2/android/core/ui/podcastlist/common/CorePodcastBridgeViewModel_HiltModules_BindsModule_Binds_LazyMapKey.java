/*
 * Keeps the fully qualified class name used as the lazy map key of the BindsModule entry for
 * CorePodcastBridgeViewModel.
 */
package dk.tv2.android.core.ui.podcastlist.common;

public final class CorePodcastBridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CorePodcastBridgeViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel";
}
