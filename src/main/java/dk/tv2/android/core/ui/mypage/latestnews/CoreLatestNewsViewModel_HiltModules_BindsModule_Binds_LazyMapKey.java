/*
 * Stores CoreLatestNewsViewModel's fully qualified name as the string key for the BindsModule map
 * entry.
 */
package dk.tv2.android.core.ui.mypage.latestnews;

public final class CoreLatestNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsViewModel";

  static CoreLatestNewsViewModel keepFieldType;
}
