/*
 * Creates FeatureFlagRepository instances by calling its constructor with a FeatureFlagApi and a
 * FeatureFlagDao. create keeps the two providers. get resolves both and hands them to newInstance,
 * which can also be called directly with ready-made dependencies.
 */
package dk.tv2.android.core.domain.repository.featureflag;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao;
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi;

public final class FeatureFlagRepository_Factory implements Factory<FeatureFlagRepository> {
  private final Provider<FeatureFlagApi> featureFlagApiProvider;

  private final Provider<FeatureFlagDao> featureFlagDaoProvider;

  private FeatureFlagRepository_Factory(Provider<FeatureFlagApi> featureFlagApiProvider,
      Provider<FeatureFlagDao> featureFlagDaoProvider) {
    this.featureFlagApiProvider = featureFlagApiProvider;
    this.featureFlagDaoProvider = featureFlagDaoProvider;
  }

  @Override
  public FeatureFlagRepository get() {
    // Each call fetches both dependencies and builds a new repository; this factory caches
    // nothing.
    return newInstance(featureFlagApiProvider.get(), featureFlagDaoProvider.get());
  }

  public static FeatureFlagRepository_Factory create(
      Provider<FeatureFlagApi> featureFlagApiProvider,
      Provider<FeatureFlagDao> featureFlagDaoProvider) {
    return new FeatureFlagRepository_Factory(featureFlagApiProvider, featureFlagDaoProvider);
  }

  public static FeatureFlagRepository newInstance(FeatureFlagApi featureFlagApi,
      FeatureFlagDao featureFlagDao) {
    // There is no null check here, because a constructor call cannot yield null.
    return new FeatureFlagRepository(featureFlagApi, featureFlagDao);
  }
}
