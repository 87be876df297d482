/*
 * Holds the class name that stands for the CoreBookmarkViewModel key of the KeyModule key-set
 * entry.
 */
package dk.tv2.android.core.ui.bookmark;

public final class CoreBookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoreBookmarkViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bookmark.CoreBookmarkViewModel";
}
