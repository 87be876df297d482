/*
 * Keeps the fully qualified class name string that keys the KeyModule key-set entry for
 * CorePodcastBridgeViewModel.
 */
package dk.tv2.android.core.ui.podcastlist.common;

public final class CorePodcastBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CorePodcastBridgeViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel";
}
