/*
 * Implements CoreMyPageViewModelFactory by handing the version name to
 * CoreMyPageViewModel_Factory, which adds the injected dependencies. The two static methods wrap
 * one such instance in an InstanceFactory, one for each Provider type.
 */
package dk.tv2.android.core.ui.mypage;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CoreMyPageViewModel_Companion_CoreMyPageViewModelFactory_Impl implements CoreMyPageViewModel.Companion.CoreMyPageViewModelFactory {
  private final CoreMyPageViewModel_Factory delegateFactory;

  CoreMyPageViewModel_Companion_CoreMyPageViewModelFactory_Impl(
      CoreMyPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoreMyPageViewModel create(String versionName) {
    // versionName passes through untouched as the runtime argument; every other constructor
    // argument comes from the delegate's providers.
    return delegateFactory.get(versionName);
  }

  public static Provider<CoreMyPageViewModel.Companion.CoreMyPageViewModelFactory> create(
      CoreMyPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreMyPageViewModel_Companion_CoreMyPageViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CoreMyPageViewModel.Companion.CoreMyPageViewModelFactory> createFactoryProvider(
      CoreMyPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreMyPageViewModel_Companion_CoreMyPageViewModelFactory_Impl(delegateFactory));
  }
}
