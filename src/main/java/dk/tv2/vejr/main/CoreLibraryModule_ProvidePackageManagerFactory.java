/*
 * Supplies a PackageManager on request: a Context is pulled from its provider and handed to the
 * module's providePackageManager, and a null result is rejected.
 */
package dk.tv2.vejr.main;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvidePackageManagerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // Context is resolved again on every call and nothing is cached here, so each call reaches the
    // module anew.
    return providePackageManager(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvidePackageManagerFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(CoreLibraryModule instance, Context context) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
