/*
 * Dagger factory for HomeViewModel that keeps six dependency providers and resolves them only when
 * get is called. get asks each provider for a value and passes the values positionally to
 * newInstance, which calls the HomeViewModel constructor. create and the public constructor only
 * store the providers. The argument order across the fields, get, create and newInstance must stay
 * the same as the HomeViewModel constructor's parameter order.
 */
package dk.tv2.android.core.ui.frontpage;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.network.api.appservice.TourRadioApi;
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository;
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository;
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SectionsRepository> sectionsRepositoryProvider;

  // Supplies the IDismissedViewsController, which is passed as the second constructor argument.
  private final Provider<IDismissedViewsController> dismissedViewRepositoryProvider;

  private final Provider<FrontPageContentUseCase> frontPageContentUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<TourRadioApi> tourRadioApiProvider;

  private final Provider<ReelsRepository> reelsRepositoryProvider;

  public HomeViewModel_Factory(Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<FrontPageContentUseCase> frontPageContentUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<TourRadioApi> tourRadioApiProvider,
      Provider<ReelsRepository> reelsRepositoryProvider) {
    this.sectionsRepositoryProvider = sectionsRepositoryProvider;
    this.dismissedViewRepositoryProvider = dismissedViewRepositoryProvider;
    this.frontPageContentUseCaseProvider = frontPageContentUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.tourRadioApiProvider = tourRadioApiProvider;
    this.reelsRepositoryProvider = reelsRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call resolves all six providers in field order and builds a fresh HomeViewModel.
    // Nothing is cached in this factory, so repeated calls can receive distinct dependencies if
    // the providers return new objects.
    return newInstance(sectionsRepositoryProvider.get(), dismissedViewRepositoryProvider.get(), frontPageContentUseCaseProvider.get(), userProfileUseCaseProvider.get(), tourRadioApiProvider.get(), reelsRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SectionsRepository> sectionsRepositoryProvider,
      Provider<IDismissedViewsController> dismissedViewRepositoryProvider,
      Provider<FrontPageContentUseCase> frontPageContentUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<TourRadioApi> tourRadioApiProvider,
      Provider<ReelsRepository> reelsRepositoryProvider) {
    // Equivalent to the public constructor; it stores the providers without resolving any of them.
    return new HomeViewModel_Factory(sectionsRepositoryProvider, dismissedViewRepositoryProvider, frontPageContentUseCaseProvider, userProfileUseCaseProvider, tourRadioApiProvider, reelsRepositoryProvider);
  }

  public static HomeViewModel newInstance(SectionsRepository sectionsRepository,
      IDismissedViewsController dismissedViewRepository,
      FrontPageContentUseCase frontPageContentUseCase, UserProfileUseCase userProfileUseCase,
      TourRadioApi tourRadioApi, ReelsRepository reelsRepository) {
    // Takes already-resolved values, so it can build a HomeViewModel with no providers at all.
    return new HomeViewModel(sectionsRepository, dismissedViewRepository, frontPageContentUseCase, userProfileUseCase, tourRadioApi, reelsRepository);
  }
}
