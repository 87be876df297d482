/*
 * Names BannerGroupViewModel as a string map key, with a field typed to that class.
 */
package dk.tv2.android.core.sport.ui.bannergroup;

public final class BannerGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BannerGroupViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.sport.ui.bannergroup.BannerGroupViewModel";
}
