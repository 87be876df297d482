/*
 * Holds DayForecastViewModel's fully qualified class name as a string key; keepFieldType is never
 * assigned.
 */
package dk.tv2.vejr.frontpage.dayforecast;

public final class DayForecastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DayForecastViewModel keepFieldType;

  public static String lazyClassKeyName =
      "dk.tv2.vejr.frontpage.dayforecast.DayForecastViewModel";
}
