/*
 * Supplies a TeasersRepository built by CoreLibraryModule.provideTeasersRepository from two
 * dependencies, a ViewItemsApi and an IDismissedViewsController. Each comes from its own provider
 * when get runs, and the module's result is checked for null before it is handed out.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi;
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;
import dk.tv2.android.core.domain.usecase.teasers.TeasersRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideTeasersRepositoryFactory implements Factory<TeasersRepository> {
  private final CoreLibraryModule module;

  private final Provider<ViewItemsApi> viewItemsApiProvider;

  private final Provider<IDismissedViewsController> dismissedViewRepositoryProvider;

  public CoreLibraryModule_ProvideTeasersRepositoryFactory(CoreLibraryModule module,
      Provider<ViewItemsApi> viewItemsApiProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider) {
    this.module = module;
    this.viewItemsApiProvider = viewItemsApiProvider;
    this.dismissedViewRepositoryProvider = dismissedViewRepositoryProvider;
  }

  @Override
  public TeasersRepository get() {
    // Both providers are queried on each call, ViewItemsApi first. Their values are passed in that
    // same order, matching the two parameters of the module method.
    return provideTeasersRepository(module, viewItemsApiProvider.get(), dismissedViewRepositoryProvider.get());
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and only forwards them.
   */
  public static CoreLibraryModule_ProvideTeasersRepositoryFactory create(CoreLibraryModule module,
      Provider<ViewItemsApi> viewItemsApiProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider) {
    return new CoreLibraryModule_ProvideTeasersRepositoryFactory(module, viewItemsApiProvider, dismissedViewRepositoryProvider);
  }

  public static TeasersRepository provideTeasersRepository(CoreLibraryModule instance,
      ViewItemsApi viewItemsApi, IDismissedViewsController dismissedViewRepository) {
    // A null repository from the module raises NullPointerException here, so null never reaches
    // the places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideTeasersRepository(viewItemsApi, dismissedViewRepository));
  }
}
