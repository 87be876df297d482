/*
 * Supplies ReelsRepository objects to Dagger. get takes a ReelsApi from the stored provider and
 * passes it to newInstance, which calls the constructor, so every call builds a new repository.
 */
package dk.tv2.android.core.domain.usecase.reels;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.network.repeat.ReelsApi;

import javax.inject.Provider;

public final class ReelsRepository_Factory implements Factory<ReelsRepository> {
  private final Provider<ReelsApi> reelsApiProvider;

  public ReelsRepository_Factory(Provider<ReelsApi> reelsApiProvider) {
    this.reelsApiProvider = reelsApiProvider;
  }

  @Override
  public ReelsRepository get() {
    return newInstance(reelsApiProvider.get());
  }

  /**
   * Only wraps the provider; no ReelsApi is fetched until get runs.
   */
  public static ReelsRepository_Factory create(Provider<ReelsApi> reelsApiProvider) {
    return new ReelsRepository_Factory(reelsApiProvider);
  }

  public static ReelsRepository newInstance(ReelsApi reelsApi) {
    return new ReelsRepository(reelsApi);
  }
}
