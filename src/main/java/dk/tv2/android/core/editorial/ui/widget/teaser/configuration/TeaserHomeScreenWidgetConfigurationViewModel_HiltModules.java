/*
 * Registers the view model in Hilt's view-model map through two Dagger modules. BindsModule maps
 * the view-model class key to the injected instance as a ViewModel. KeyModule puts the same class
 * key into the key set with the value true. The outer class only groups the two modules and has a
 * private constructor.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeaserHomeScreenWidgetConfigurationViewModel_HiltModules {
  private TeaserHomeScreenWidgetConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(TeaserHomeScreenWidgetConfigurationViewModel.class)
    public  abstract ViewModel binds(
        TeaserHomeScreenWidgetConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(TeaserHomeScreenWidgetConfigurationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
