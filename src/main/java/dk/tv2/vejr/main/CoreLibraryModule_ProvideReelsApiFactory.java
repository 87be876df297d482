/*
 * Gives out a ReelsApi by calling the module's provideReelsApi, which takes no arguments, and
 * rejects a null result.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.repeat.ReelsApi;

public final class CoreLibraryModule_ProvideReelsApiFactory implements Factory<ReelsApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideReelsApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public ReelsApi get() {
    // Holds no cached value, so each call runs the module method again.
    return provideReelsApi(module);
  }

  public static CoreLibraryModule_ProvideReelsApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideReelsApiFactory(module);
  }

  public static ReelsApi provideReelsApi(CoreLibraryModule instance) {
    // Returns the module's value unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideReelsApi());
  }
}
