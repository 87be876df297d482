/*
 * Hilt's component implements this method to fill a CoreBookmarkFragment's injected members.
 */
package dk.tv2.android.core.ui.bookmark;

public interface CoreBookmarkFragment_GeneratedInjector {
  void injectCoreBookmarkFragment(CoreBookmarkFragment coreBookmarkFragment);
}
