/*
 * Holds the class name that stands for the CoreBookmarkViewModel key of the BindsModule map entry.
 */
package dk.tv2.android.core.ui.bookmark;

public final class CoreBookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoreBookmarkViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bookmark.CoreBookmarkViewModel";
}
