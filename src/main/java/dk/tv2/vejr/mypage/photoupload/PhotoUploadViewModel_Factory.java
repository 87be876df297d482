/*
 * Builds PhotoUploadViewModel for Dagger from three providers: create() keeps them, and each get()
 * takes one login use case, one set of upload options and one analytics value and hands them to
 * newInstance(), which alone calls the constructor.
 */
package dk.tv2.vejr.mypage.photoupload;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.vejr.util.upload.UploadOptionsProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoUploadViewModel_Factory implements Factory<PhotoUploadViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UploadOptionsProvider> optionsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private PhotoUploadViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UploadOptionsProvider> optionsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.optionsProvider = optionsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  // Yields a fresh view model per call; providers are queried left to right in constructor order,
  // and a null provider passed to create() fails here with a NullPointerException.
  @Override
  public PhotoUploadViewModel get() {
    return newInstance(loginUseCaseProvider.get(), optionsProvider.get(), analyticsUtilProvider.get());
  }

  public static PhotoUploadViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UploadOptionsProvider> optionsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new PhotoUploadViewModel_Factory(loginUseCaseProvider, optionsProvider, analyticsUtilProvider);
  }

  // Lets callers that already hold the dependencies skip the providers.
  public static PhotoUploadViewModel newInstance(LoginUseCase loginUseCase,
      UploadOptionsProvider optionsProvider, AnalyticsUtil analyticsUtil) {
    return new PhotoUploadViewModel(loginUseCase, optionsProvider, analyticsUtil);
  }
}
