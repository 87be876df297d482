package dk.tv2.vejr.frontpage.ui.ssetest;

public final class SSeTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Referenced so the view model class is kept under its name for the map key.
  static SSeTestViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, since the key is matched by this string.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.frontpage.ui.ssetest.SSeTestViewModel";
}
