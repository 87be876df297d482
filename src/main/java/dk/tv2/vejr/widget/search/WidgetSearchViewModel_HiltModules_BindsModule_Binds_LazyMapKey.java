package dk.tv2.vejr.widget.search;

/**
 * Holds the lazy class key name under which WidgetSearchViewModel is bound.
 */
public final class WidgetSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that ties this key holder to WidgetSearchViewModel.
   */
  static WidgetSearchViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because it serves as the map key.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.widget.search.WidgetSearchViewModel";
}
