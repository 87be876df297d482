/*
 * Holds the class name that stands for the CoreBookmarkBridgeViewModel key of the KeyModule
 * key-set entry in Hilt's map.
 */
package dk.tv2.android.core.ui.bookmark.common;

public final class CoreBookmarkBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoreBookmarkBridgeViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridgeViewModel";
}
