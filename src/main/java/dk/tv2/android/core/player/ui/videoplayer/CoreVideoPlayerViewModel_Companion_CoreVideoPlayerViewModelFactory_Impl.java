/*
 * Implements the CoreVideoPlayerViewModelFactory interface by passing each create call on to
 * CoreVideoPlayerViewModel_Factory. That factory adds the dependencies from the graph to the two
 * values the caller supplies. The static create and createFactoryProvider methods each wrap one
 * new instance in an InstanceFactory, so every get on the returned provider yields that same
 * factory object. The two methods differ only in whether they return the javax.inject Provider
 * type or the Dagger Provider type.
 */
package dk.tv2.android.core.player.ui.videoplayer;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.player.entity.CoreVideo;
import dk.tv2.android.core.player.entity.PlayerConfiguration;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoreVideoPlayerViewModel_Companion_CoreVideoPlayerViewModelFactory_Impl implements CoreVideoPlayerViewModel.Companion.CoreVideoPlayerViewModelFactory {
  private final CoreVideoPlayerViewModel_Factory delegateFactory;

  CoreVideoPlayerViewModel_Companion_CoreVideoPlayerViewModelFactory_Impl(
      CoreVideoPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // coreVideo and playerConfiguration come from the caller, not from the graph. Every call
  // produces a new view model.
  @Override
  public CoreVideoPlayerViewModel create(CoreVideo coreVideo,
      PlayerConfiguration playerConfiguration) {
    return delegateFactory.get(coreVideo, playerConfiguration);
  }

  public static Provider<CoreVideoPlayerViewModel.Companion.CoreVideoPlayerViewModelFactory> create(
      CoreVideoPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreVideoPlayerViewModel_Companion_CoreVideoPlayerViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CoreVideoPlayerViewModel.Companion.CoreVideoPlayerViewModelFactory> createFactoryProvider(
      CoreVideoPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreVideoPlayerViewModel_Companion_CoreVideoPlayerViewModelFactory_Impl(delegateFactory));
  }
}
