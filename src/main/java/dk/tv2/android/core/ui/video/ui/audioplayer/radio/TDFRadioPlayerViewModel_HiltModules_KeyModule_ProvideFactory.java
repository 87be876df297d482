/*
 * Exposes KeyModule.provide as a Factory of String through one lazily created shared instance,
 * with every get routed through a non-null check.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TDFRadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TDFRadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TDFRadioPlayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creation of INSTANCE until create first runs, and class initialization
   * ensures only one instance is ever made.
   */
  private static final class InstanceHolder {
    private static final TDFRadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TDFRadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
