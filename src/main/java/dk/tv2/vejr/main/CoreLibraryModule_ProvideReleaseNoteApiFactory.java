/*
 * Provides a ReleaseNoteApi straight from the module's argument-free provideReleaseNoteApi,
 * turning a null result into an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.ReleaseNoteApi;

public final class CoreLibraryModule_ProvideReleaseNoteApiFactory implements Factory<ReleaseNoteApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideReleaseNoteApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public ReleaseNoteApi get() {
    // Each call delegates to the static method below, which repeats the module call; nothing is
    // stored between calls.
    return provideReleaseNoteApi(module);
  }

  public static CoreLibraryModule_ProvideReleaseNoteApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideReleaseNoteApiFactory(module);
  }

  public static ReleaseNoteApi provideReleaseNoteApi(CoreLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReleaseNoteApi());
  }
}
