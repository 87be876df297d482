/*
 * Declares the hook Hilt calls to inject a CoreReelListFragment's dependencies.
 */
package dk.tv2.android.core.ui.reellist;

public interface CoreReelListFragment_GeneratedInjector {
  void injectCoreReelListFragment(
      CoreReelListFragment coreReelListFragment);
}
