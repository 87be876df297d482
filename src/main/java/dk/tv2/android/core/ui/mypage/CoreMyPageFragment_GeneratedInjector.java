/*
 * Declares the method Hilt uses to inject dependencies into a CoreMyPageFragment.
 */
package dk.tv2.android.core.ui.mypage;

public interface CoreMyPageFragment_GeneratedInjector {
  void injectCoreMyPageFragment(CoreMyPageFragment coreMyPageFragment);
}
