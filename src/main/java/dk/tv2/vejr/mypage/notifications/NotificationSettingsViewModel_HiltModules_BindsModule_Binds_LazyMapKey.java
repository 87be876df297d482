package dk.tv2.vejr.mypage.notifications;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static NotificationSettingsViewModel keepFieldType = null;

  /**
   * Fully qualified name used as the string key. It must match NotificationSettingsViewModel's
   * actual class name.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.mypage.notifications.NotificationSettingsViewModel";
}
