/*
 * Implements the assisted factory for CoreReelListViewModel by forwarding the three
 * caller-supplied arguments to a CoreReelListViewModel_Factory, which adds the injected
 * dependencies. Both static methods wrap one new implementation in an InstanceFactory, so every
 * lookup through the returned provider yields that same object. The static methods differ only in
 * which Provider type they return.
 */
package dk.tv2.android.core.editorial.ui.reellist;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.player.entity.CoreVideo;

import javax.inject.Provider;

public final class CoreReelListViewModel_Companion_CoreReelListViewModelFactory_Impl implements CoreReelListViewModel.Companion.CoreReelListViewModelFactory {
  private final CoreReelListViewModel_Factory delegateFactory;

  CoreReelListViewModel_Companion_CoreReelListViewModelFactory_Impl(CoreReelListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoreReelListViewModel create(CoreVideo video, String reelId, String dataContext) {
    // The argument order must match CoreReelListViewModel_Factory.get; reelId and dataContext are
    // both Strings, so swapping them would still compile.
    return delegateFactory.get(video, reelId, dataContext);
  }

  public static Provider<CoreReelListViewModel.Companion.CoreReelListViewModelFactory> create(
      CoreReelListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreReelListViewModel_Companion_CoreReelListViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider rather than javax.inject.Provider.
   */
  public static dagger.internal.Provider<CoreReelListViewModel.Companion.CoreReelListViewModelFactory> createFactoryProvider(
      CoreReelListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreReelListViewModel_Companion_CoreReelListViewModelFactory_Impl(delegateFactory));
  }
}
