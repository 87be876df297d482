/*
 * Builds MarketplaceUtils from a provider of the Android PackageManager. get() resolves the
 * PackageManager, and newInstance passes it to the MarketplaceUtils constructor. The static create
 * method wraps the constructor for callers that hold only the provider.
 */
package dk.tv2.android.core.domain.utils.marketplace;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceUtils_Factory implements Factory<MarketplaceUtils> {
  private final Provider<PackageManager> packageManagerProvider;

  public MarketplaceUtils_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public MarketplaceUtils get() {
    // Nothing is cached here, so each call builds a new MarketplaceUtils around the PackageManager
    // the provider returns.
    return newInstance(packageManagerProvider.get());
  }

  public static MarketplaceUtils_Factory create(Provider<PackageManager> packageManagerProvider) {
    return new MarketplaceUtils_Factory(packageManagerProvider);
  }

  public static MarketplaceUtils newInstance(PackageManager packageManager) {
    return new MarketplaceUtils(packageManager);
  }
}
