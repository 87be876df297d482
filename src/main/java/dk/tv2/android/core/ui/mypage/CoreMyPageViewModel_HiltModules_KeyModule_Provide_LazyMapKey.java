/*
 * Stores the view model class name used as the lazy key for the key set entry.
 */
package dk.tv2.android.core.ui.mypage;

public final class CoreMyPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoreMyPageViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.CoreMyPageViewModel";
}
