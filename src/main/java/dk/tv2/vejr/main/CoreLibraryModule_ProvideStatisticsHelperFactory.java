/*
 * Supplies a StatisticsHelper to Dagger. It takes a Context from its provider at call time, passes
 * it to CoreLibraryModule.provideStatisticsHelper, and rejects a null result.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.statisticutil.StatisticsHelper;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideStatisticsHelperFactory implements Factory<StatisticsHelper> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideStatisticsHelperFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticsHelper get() {
    // The factory stores no result, so each call fetches the Context again and runs the module
    // method again.
    return provideStatisticsHelper(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideStatisticsHelperFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideStatisticsHelperFactory(module, contextProvider);
  }

  public static StatisticsHelper provideStatisticsHelper(CoreLibraryModule instance,
      Context context) {
    // Throws NullPointerException when the module method returns null, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsHelper(context));
  }
}
