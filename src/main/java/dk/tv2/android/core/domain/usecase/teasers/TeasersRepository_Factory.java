/*
 * Builds a TeasersRepository from two providers, one for a ViewItemsApi and one for an
 * IDismissedViewsController. get() reads each provider once per call and passes the results to
 * newInstance, which runs the TeasersRepository constructor. The static create method only wraps
 * the constructor.
 */
package dk.tv2.android.core.domain.usecase.teasers;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi;
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;

import javax.inject.Provider;

public final class TeasersRepository_Factory implements Factory<TeasersRepository> {
  private final Provider<ViewItemsApi> viewItemsApiProvider;

  /**
   * Supplies the IDismissedViewsController, which goes in as the second TeasersRepository
   * constructor argument.
   */
  private final Provider<IDismissedViewsController> dismissedViewRepositoryProvider;

  public TeasersRepository_Factory(Provider<ViewItemsApi> viewItemsApiProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider) {
    this.viewItemsApiProvider = viewItemsApiProvider;
    this.dismissedViewRepositoryProvider = dismissedViewRepositoryProvider;
  }

  @Override
  public TeasersRepository get() {
    // Nothing is cached here, so every get() builds a new TeasersRepository. Any single-instance
    // scoping has to come from whatever wraps this factory.
    return newInstance(viewItemsApiProvider.get(), dismissedViewRepositoryProvider.get());
  }

  public static TeasersRepository_Factory create(Provider<ViewItemsApi> viewItemsApiProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider) {
    return new TeasersRepository_Factory(viewItemsApiProvider, dismissedViewRepositoryProvider);
  }

  public static TeasersRepository newInstance(ViewItemsApi viewItemsApi,
      IDismissedViewsController dismissedViewRepository) {
    return new TeasersRepository(viewItemsApi, dismissedViewRepository);
  }
}
