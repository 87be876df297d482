/*
 * Supplies a MarketplaceUtil by passing a Context, resolved at call time, to
 * CoreLibraryModule.provideMarketplaceUtil. This class stores only the module and the Context
 * provider, so every get() runs the module method again and null-checks it.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.statisticutil.MarketplaceUtil;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideMarketplaceUtilFactory implements Factory<MarketplaceUtil> {
  private final CoreLibraryModule module;

  /**
   * Unresolved until get(); constructing the factory never reads a Context.
   */
  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideMarketplaceUtilFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketplaceUtil get() {
    return provideMarketplaceUtil(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideMarketplaceUtilFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideMarketplaceUtilFactory(module, contextProvider);
  }

  public static MarketplaceUtil provideMarketplaceUtil(CoreLibraryModule instance, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceUtil(context));
  }
}
