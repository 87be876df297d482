/*
 * Dagger factory for LoginFeatureResources that pulls Android Resources from the stored provider
 * on each get() and passes them to the constructor through newInstance().
 */
package dk.tv2.android.core.ui.login.feature;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginFeatureResources_Factory implements Factory<LoginFeatureResources> {
  private final Provider<Resources> resourcesProvider;

  private LoginFeatureResources_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoginFeatureResources get() {
    // The provider is queried at every call, so each LoginFeatureResources wraps whatever
    // Resources instance the provider returns at that moment.
    return newInstance(resourcesProvider.get());
  }

  public static LoginFeatureResources_Factory create(Provider<Resources> resourcesProvider) {
    return new LoginFeatureResources_Factory(resourcesProvider);
  }

  public static LoginFeatureResources newInstance(Resources resources) {
    return new LoginFeatureResources(resources);
  }
}
