/*
 * Supplies a FeatureFlagDao from a Context through CoreLibraryModule.provideFeatureFlags. The
 * ConfigurationDao and DismissedViewsDao factories instead take a CoreDB. Each get() resolves the
 * Context and calls the module again.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideFeatureFlagsFactory implements Factory<FeatureFlagDao> {
  private final CoreLibraryModule module;

  /**
   * Resolved on each get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideFeatureFlagsFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureFlagDao get() {
    return provideFeatureFlags(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideFeatureFlagsFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideFeatureFlagsFactory(module, contextProvider);
  }

  public static FeatureFlagDao provideFeatureFlags(CoreLibraryModule instance, Context context) {
    // The DAO must be non-null; otherwise a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags(context));
  }
}
