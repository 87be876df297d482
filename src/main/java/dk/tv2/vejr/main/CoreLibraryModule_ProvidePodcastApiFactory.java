/*
 * Hands out a PodcastApi by calling the module's providePodcastApi with no other inputs, and turns
 * a null result into an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.PodcastApi;

public final class CoreLibraryModule_ProvidePodcastApiFactory implements Factory<PodcastApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvidePodcastApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public PodcastApi get() {
    // No state but the module is held, so every call invokes the module again and returns whatever
    // it yields.
    return providePodcastApi(module);
  }

  public static CoreLibraryModule_ProvidePodcastApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvidePodcastApiFactory(module);
  }

  public static PodcastApi providePodcastApi(CoreLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastApi());
  }
}
