package dk.tv2.vejr.mypage.notifications;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static NotificationSettingsViewModel keepFieldType = null;

  /**
   * String key naming NotificationSettingsViewModel. Renaming that class without changing this
   * breaks the match.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.mypage.notifications.NotificationSettingsViewModel";
}
