/*
 * Lets the dependency graph inject members into a CoreDarkModeFragment.
 */
package dk.tv2.android.core.ui.mypage.darkmode;

public interface CoreDarkModeFragment_GeneratedInjector {
  void injectCoreDarkModeFragment(CoreDarkModeFragment coreDarkModeFragment);
}
