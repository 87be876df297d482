/*
 * Stores CoreNotificationViewModel's fully qualified name as the string key for its view-model map
 * binding entry.
 */
package dk.tv2.android.core.ui.mypage.notification;

public final class CoreNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.notification.CoreNotificationViewModel";

  static CoreNotificationViewModel keepFieldType;
}
