/*
 * Creates BannerGroupViewModel instances by pairing a urn given at call time with a BannerGroupApi
 * taken from the provider. newInstance does the construction alone, for callers that already hold
 * an api.
 */
package dk.tv2.android.core.sport.ui.bannergroup;

import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.BannerGroupApi;

public final class BannerGroupViewModel_Factory {
  private final Provider<BannerGroupApi> bannerGroupApiProvider;

  private BannerGroupViewModel_Factory(Provider<BannerGroupApi> bannerGroupApiProvider) {
    this.bannerGroupApiProvider = bannerGroupApiProvider;
  }

  /**
   * The urn comes from the caller and is not checked here. Each call yields a new view model.
   */
  public BannerGroupViewModel get(String urn) {
    return newInstance(urn, bannerGroupApiProvider.get());
  }

  public static BannerGroupViewModel_Factory create(
      Provider<BannerGroupApi> bannerGroupApiProvider) {
    return new BannerGroupViewModel_Factory(bannerGroupApiProvider);
  }

  public static BannerGroupViewModel newInstance(String urn, BannerGroupApi bannerGroupApi) {
    return new BannerGroupViewModel(urn, bannerGroupApi);
  }
}
