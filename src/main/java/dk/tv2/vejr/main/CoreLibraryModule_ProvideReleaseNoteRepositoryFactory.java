/*
 * Builds a ReleaseNoteRepository from a ReleaseNoteApi: the API comes from its provider, the
 * module's provideReleaseNoteRepository wraps it, and a null repository is rejected. The static
 * provideReleaseNoteRepository accepts an already resolved API, letting a caller bypass the
 * provider.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.ReleaseNoteApi;
import dk.tv2.android.core.domain.usecase.releasenote.ReleaseNoteRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideReleaseNoteRepositoryFactory implements Factory<ReleaseNoteRepository> {
  private final CoreLibraryModule module;

  private final Provider<ReleaseNoteApi> releaseNoteApiProvider;

  public CoreLibraryModule_ProvideReleaseNoteRepositoryFactory(CoreLibraryModule module,
      Provider<ReleaseNoteApi> releaseNoteApiProvider) {
    this.module = module;
    this.releaseNoteApiProvider = releaseNoteApiProvider;
  }

  @Override
  public ReleaseNoteRepository get() {
    // The API provider is asked on every call before the module runs, so a failure there prevents
    // the repository from being built.
    return provideReleaseNoteRepository(module, releaseNoteApiProvider.get());
  }

  public static CoreLibraryModule_ProvideReleaseNoteRepositoryFactory create(
      CoreLibraryModule module, Provider<ReleaseNoteApi> releaseNoteApiProvider) {
    return new CoreLibraryModule_ProvideReleaseNoteRepositoryFactory(module, releaseNoteApiProvider);
  }

  public static ReleaseNoteRepository provideReleaseNoteRepository(CoreLibraryModule instance,
      ReleaseNoteApi releaseNoteApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideReleaseNoteRepository(releaseNoteApi));
  }
}
