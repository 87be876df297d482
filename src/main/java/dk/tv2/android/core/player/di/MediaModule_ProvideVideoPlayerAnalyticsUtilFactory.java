/*
 * Makes the AdobeMediaUtil returned by MediaModule.provideVideoPlayerAnalyticsUtil available to
 * Dagger. The provided type differs from the method's name, so searching by either the type or the
 * method name leads to this class.
 */
package dk.tv2.android.core.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil;

public final class MediaModule_ProvideVideoPlayerAnalyticsUtilFactory implements Factory<AdobeMediaUtil> {
  private final MediaModule module;

  private MediaModule_ProvideVideoPlayerAnalyticsUtilFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public AdobeMediaUtil get() {
    return provideVideoPlayerAnalyticsUtil(module);
  }

  public static MediaModule_ProvideVideoPlayerAnalyticsUtilFactory create(MediaModule module) {
    return new MediaModule_ProvideVideoPlayerAnalyticsUtilFactory(module);
  }

  public static AdobeMediaUtil provideVideoPlayerAnalyticsUtil(MediaModule instance) {
    // A null result from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerAnalyticsUtil());
  }
}
