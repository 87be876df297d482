/*
 * Builds ArticleViewModel instances for Dagger. It holds one Provider for each of the eight
 * dependencies, and on every get() it asks each provider for a value and hands the results to
 * newInstance, which calls the view model constructor. The static create method wires in the
 * providers once, and newInstance can be called directly when the dependencies are already at
 * hand. Building the factory only stores the providers, so each dependency is resolved at the
 * moment a view model is requested.
 */
package dk.tv2.android.core.ui.article;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;
import dk.tv2.android.core.domain.usecase.ad.AdsUseCase;
import dk.tv2.android.core.domain.usecase.adzone.AdZoneUseCase;
import dk.tv2.android.core.domain.usecase.article.ArticleUseCase;
import dk.tv2.android.core.domain.usecase.article.HandleUrlUseCase;
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;
import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider;
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<ArticleUseCase> articleUseCaseProvider;

  private final Provider<AdZoneUseCase> adZoneUseCaseProvider;

  private final Provider<AdsUseCase> adsUseCaseProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<HandleUrlUseCase> urlHandlerUseCaseProvider;

  private final Provider<DeviceSizeProvider> deviceSizeProvider;

  private final Provider<IDismissedViewsController> dismissedViewRepositoryProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  /**
   * Providers are stored without a null check, so a null one only fails, with a
   * NullPointerException, when get() reaches it.
   */
  public ArticleViewModel_Factory(Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<AdZoneUseCase> adZoneUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<HandleUrlUseCase> urlHandlerUseCaseProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    this.articleUseCaseProvider = articleUseCaseProvider;
    this.adZoneUseCaseProvider = adZoneUseCaseProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.urlHandlerUseCaseProvider = urlHandlerUseCaseProvider;
    this.deviceSizeProvider = deviceSizeProvider;
    this.dismissedViewRepositoryProvider = dismissedViewRepositoryProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Each call produces a new ArticleViewModel, with the providers read in constructor order.
    // Whether two view models share a dependency depends on how that provider is bound, not on
    // this factory.
    return newInstance(articleUseCaseProvider.get(), adZoneUseCaseProvider.get(), adsUseCaseProvider.get(), coreDataStoreProvider.get(), urlHandlerUseCaseProvider.get(), deviceSizeProvider.get(), dismissedViewRepositoryProvider.get(), userProfileUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; no provider is called here.
   */
  public static ArticleViewModel_Factory create(
      Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<AdZoneUseCase> adZoneUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<HandleUrlUseCase> urlHandlerUseCaseProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new ArticleViewModel_Factory(articleUseCaseProvider, adZoneUseCaseProvider, adsUseCaseProvider, coreDataStoreProvider, urlHandlerUseCaseProvider, deviceSizeProvider, dismissedViewRepositoryProvider, userProfileUseCaseProvider);
  }

  /**
   * The arguments are forwarded in the same order the ArticleViewModel constructor takes them, and
   * get() relies on that order when it passes its resolved values through here.
   */
  public static ArticleViewModel newInstance(ArticleUseCase articleUseCase,
      AdZoneUseCase adZoneUseCase, AdsUseCase adsUseCase, CoreDataStore coreDataStore,
      HandleUrlUseCase urlHandlerUseCase, DeviceSizeProvider deviceSizeProvider,
      IDismissedViewsController dismissedViewRepository, UserProfileUseCase userProfileUseCase) {
    return new ArticleViewModel(articleUseCase, adZoneUseCase, adsUseCase, coreDataStore, urlHandlerUseCase, deviceSizeProvider, dismissedViewRepository, userProfileUseCase);
  }
}
