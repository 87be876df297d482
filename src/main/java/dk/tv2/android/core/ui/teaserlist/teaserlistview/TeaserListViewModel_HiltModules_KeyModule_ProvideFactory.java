/*
 * Exposes KeyModule's key string as a Dagger factory; create returns one shared instance, held in
 * a nested class initialized on first use.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeaserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails on a null key from KeyModule.provide instead of passing it on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeaserListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeaserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeaserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
