package dk.tv2.vejr.widget.search;

/**
 * Holds the lazy class key name under which WidgetSearchViewModel is provided.
 */
public final class WidgetSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field that ties this key holder to WidgetSearchViewModel.
   */
  static WidgetSearchViewModel keepFieldType;

  /**
   * Must match the name used by the bind key holder so both point to the same entry.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.widget.search.WidgetSearchViewModel";
}
