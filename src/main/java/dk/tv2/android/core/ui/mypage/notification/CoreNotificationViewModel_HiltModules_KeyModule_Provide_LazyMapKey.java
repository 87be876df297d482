/*
 * Stores CoreNotificationViewModel's fully qualified name as the string key for its KeyModule
 * key-set entry.
 */
package dk.tv2.android.core.ui.mypage.notification;

public final class CoreNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.notification.CoreNotificationViewModel";

  static CoreNotificationViewModel keepFieldType;
}
