/*
 * Creates TeaserListViewModel instances from eight dependencies supplied through Dagger providers.
 * The constructor and create only store the providers. get resolves each provider and hands the
 * eight values to newInstance, which calls the view model constructor. Because resolution happens
 * inside get, every call yields a new view model, while whether the dependencies themselves are
 * shared depends on how each provider is bound.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;
import dk.tv2.android.core.domain.usecase.ad.AdsUseCase;
import dk.tv2.android.core.domain.usecase.adzone.AdZoneUseCase;
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository;
import dk.tv2.android.core.domain.usecase.teasers.TeasersUseCase;
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;
import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider;
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase;

import javax.inject.Provider;

public final class TeaserListViewModel_Factory implements Factory<TeaserListViewModel> {
  /**
   * One provider per constructor dependency; the fields are final, set once, in the same order as
   * the constructor parameters.
   */
  private final Provider<TeasersUseCase> teasersUseCaseProvider;

  private final Provider<DeviceSizeProvider> deviceSizeProvider;

  private final Provider<AdZoneUseCase> adZoneUseCaseProvider;

  private final Provider<AdsUseCase> adsUseCaseProvider;

  private final Provider<IDismissedViewsController> dismissedViewRepositoryProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<ReelsRepository> reelsRepositoryProvider;

  /**
   * Stores the providers only; no provider is called here, so building the factory builds no
   * dependency.
   */
  public TeaserListViewModel_Factory(Provider<TeasersUseCase> teasersUseCaseProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<AdZoneUseCase> adZoneUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ReelsRepository> reelsRepositoryProvider) {
    this.teasersUseCaseProvider = teasersUseCaseProvider;
    this.deviceSizeProvider = deviceSizeProvider;
    this.adZoneUseCaseProvider = adZoneUseCaseProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
    this.dismissedViewRepositoryProvider = dismissedViewRepositoryProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.reelsRepositoryProvider = reelsRepositoryProvider;
  }

  /**
   * Calls each provider once, in parameter order, and passes the results straight through; the
   * argument order must match newInstance, which the compiler checks here since all eight types
   * differ.
   */
  @Override
  public TeaserListViewModel get() {
    return newInstance(teasersUseCaseProvider.get(), deviceSizeProvider.get(), adZoneUseCaseProvider.get(), adsUseCaseProvider.get(), dismissedViewRepositoryProvider.get(), coreDataStoreProvider.get(), userProfileUseCaseProvider.get(), reelsRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same eight providers in
   * the same order.
   */
  public static TeaserListViewModel_Factory create(
      Provider<TeasersUseCase> teasersUseCaseProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<AdZoneUseCase> adZoneUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ReelsRepository> reelsRepositoryProvider) {
    return new TeaserListViewModel_Factory(teasersUseCaseProvider, deviceSizeProvider, adZoneUseCaseProvider, adsUseCaseProvider, dismissedViewRepositoryProvider, coreDataStoreProvider, userProfileUseCaseProvider, reelsRepositoryProvider);
  }

  /**
   * Builds the view model directly from already resolved values, so code holding the dependencies
   * can bypass the providers; deviceSizeProviderFilter goes to the constructor in second position.
   */
  public static TeaserListViewModel newInstance(TeasersUseCase teasersUseCase,
      DeviceSizeProvider deviceSizeProviderFilter, AdZoneUseCase adZoneUseCase,
      AdsUseCase adsUseCase, IDismissedViewsController dismissedViewRepository,
      CoreDataStore coreDataStore, UserProfileUseCase userProfileUseCase,
      ReelsRepository reelsRepository) {
    return new TeaserListViewModel(teasersUseCase, deviceSizeProviderFilter, adZoneUseCase, adsUseCase, dismissedViewRepository, coreDataStore, userProfileUseCase, reelsRepository);
  }
}
