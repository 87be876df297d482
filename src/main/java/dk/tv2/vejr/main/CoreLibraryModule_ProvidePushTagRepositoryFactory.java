/*
 * Supplies a PushTagRepository built by the module's providePushTagRepository from a Context
 * obtained through its provider, and rejects a null result.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.usecase.push.PushTagRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePushTagRepositoryFactory implements Factory<PushTagRepository> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvidePushTagRepositoryFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTagRepository get() {
    // A fresh Context lookup and module call happen on every invocation, since the factory keeps
    // only the module and the provider.
    return providePushTagRepository(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvidePushTagRepositoryFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvidePushTagRepositoryFactory(module, contextProvider);
  }

  public static PushTagRepository providePushTagRepository(CoreLibraryModule instance,
      Context context) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushTagRepository(context));
  }
}
