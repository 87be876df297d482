/*
 * Builds TourDeFranceRadioPromoViewModel instances from an ExoPlayer provider. create stores the
 * provider, and each get() reads one player from it and passes it through newInstance to the view
 * model constructor.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourDeFranceRadioPromoViewModel_Factory implements Factory<TourDeFranceRadioPromoViewModel> {
  private final Provider<ExoPlayer> playerProvider;

  public TourDeFranceRadioPromoViewModel_Factory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public TourDeFranceRadioPromoViewModel get() {
    // Makes a new view model per call; whether players are shared depends on how the provider is
    // bound.
    return newInstance(playerProvider.get());
  }

  public static TourDeFranceRadioPromoViewModel_Factory create(
      Provider<ExoPlayer> playerProvider) {
    return new TourDeFranceRadioPromoViewModel_Factory(playerProvider);
  }

  public static TourDeFranceRadioPromoViewModel newInstance(ExoPlayer player) {
    return new TourDeFranceRadioPromoViewModel(player);
  }
}
