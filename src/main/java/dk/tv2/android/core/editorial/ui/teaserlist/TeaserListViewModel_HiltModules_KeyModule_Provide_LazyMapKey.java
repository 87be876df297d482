/*
 * Gives the KeyModule map entry its class key as a string, while the typed field keeps the class
 * referenced.
 */
package dk.tv2.android.core.editorial.ui.teaserlist;

public final class TeaserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeaserListViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewModel";
}
