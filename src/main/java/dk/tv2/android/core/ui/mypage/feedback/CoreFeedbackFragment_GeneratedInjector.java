/*
 * Lets the dependency graph inject members into a CoreFeedbackFragment.
 */
package dk.tv2.android.core.ui.mypage.feedback;

public interface CoreFeedbackFragment_GeneratedInjector {
  void injectCoreFeedbackFragment(CoreFeedbackFragment coreFeedbackFragment);
}
