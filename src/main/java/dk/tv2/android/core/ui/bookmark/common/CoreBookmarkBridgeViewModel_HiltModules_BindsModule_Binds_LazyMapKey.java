/*
 * Holds the class name that stands for the CoreBookmarkBridgeViewModel key of the BindsModule map
 * entry in Hilt's map.
 */
package dk.tv2.android.core.ui.bookmark.common;

public final class CoreBookmarkBridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoreBookmarkBridgeViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridgeViewModel";
}
