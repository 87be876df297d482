/*
 * Stores CoreLatestNewsViewModel's fully qualified name as the string key for the KeyModule
 * key-set entry.
 */
package dk.tv2.android.core.ui.mypage.latestnews;

public final class CoreLatestNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsViewModel";

  static CoreLatestNewsViewModel keepFieldType;
}
