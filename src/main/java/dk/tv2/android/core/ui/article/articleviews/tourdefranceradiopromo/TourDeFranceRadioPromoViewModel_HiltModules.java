/*
 * Registers TourDeFranceRadioPromoViewModel with Hilt: KeyModule adds the view model's fully
 * qualified class name to a set of keys, and BindsModule binds the view model into a ViewModel map
 * under the same string.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TourDeFranceRadioPromoViewModel_HiltModules {
  private TourDeFranceRadioPromoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo.TourDeFranceRadioPromoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay identical to the string returned by KeyModule.provide(), so that both entries name
     * one view model.
     */
    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo.TourDeFranceRadioPromoViewModel")
    public abstract ViewModel binds(TourDeFranceRadioPromoViewModel vm);
  }
}
