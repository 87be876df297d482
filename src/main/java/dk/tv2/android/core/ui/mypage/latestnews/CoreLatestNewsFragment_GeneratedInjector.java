/*
 * Lets the dependency graph inject members into a CoreLatestNewsFragment.
 */
package dk.tv2.android.core.ui.mypage.latestnews;

public interface CoreLatestNewsFragment_GeneratedInjector {
  void injectCoreLatestNewsFragment(CoreLatestNewsFragment coreLatestNewsFragment);
}
