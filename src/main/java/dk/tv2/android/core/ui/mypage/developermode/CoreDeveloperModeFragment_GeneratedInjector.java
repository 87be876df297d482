/*
 * Implemented by a Hilt component; calling its method fills the injected fields of the
 * CoreDeveloperModeFragment passed in.
 */
package dk.tv2.android.core.ui.mypage.developermode;

/**
 * Written by hand in the form Hilt gives it: injection entry point for CoreDeveloperModeFragment,
 * implemented by the component that fills its members.
 */
public interface CoreDeveloperModeFragment_GeneratedInjector {
  void injectCoreDeveloperModeFragment(CoreDeveloperModeFragment coreDeveloperModeFragment);
}
