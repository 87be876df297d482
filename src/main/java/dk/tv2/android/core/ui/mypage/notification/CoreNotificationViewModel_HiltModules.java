/*
 * Registers CoreNotificationViewModel with Hilt's view-model map in two parts: BindsModule puts
 * the instance into the map under its class key, and KeyModule adds that same class key, with the
 * value true, to the key set.
 */
package dk.tv2.android.core.ui.mypage.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreNotificationViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, so it is never built.
   */
  private CoreNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CoreNotificationViewModel.class)
    public abstract ViewModel binds(CoreNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreNotificationViewModel.class)
    public static boolean provide() {
      // A constant; the entry exists to record the class key in the KeySet map.
      return true;
    }
  }
}
