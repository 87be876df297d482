/*
 * Lets the dependency graph inject members into a CoreNotificationFragment.
 */
package dk.tv2.android.core.ui.mypage.notification;

public interface CoreNotificationFragment_GeneratedInjector {
  void injectCoreNotificationFragment(CoreNotificationFragment coreNotificationFragment);
}
