/*
 * Wraps KeyModule.provide() for TourDeFranceRadioPromoViewModel as a Factory<String>. create()
 * hands out one shared instance, and every get() returns the same key string after a null check.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourDeFranceRadioPromoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TourDeFranceRadioPromoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(TourDeFranceRadioPromoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TourDeFranceRadioPromoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TourDeFranceRadioPromoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
