/*
 * Stores UpcomingMatchesViewModel's class name as a string map key, with a field typed to that
 * class.
 */
package dk.tv2.android.core.sport.ui.upcoming;

public final class UpcomingMatchesViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static UpcomingMatchesViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.sport.ui.upcoming.UpcomingMatchesViewModel";
}
