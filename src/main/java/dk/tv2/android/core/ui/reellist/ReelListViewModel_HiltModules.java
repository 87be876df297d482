/*
 * Registers ReelListViewModel with Dagger. BindsModule maps it as a ViewModel under its class-name
 * string, and KeyModule contributes the identical string to a set. Private constructors stop any
 * of the three classes from being instantiated.
 */
package dk.tv2.android.core.ui.reellist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReelListViewModel_HiltModules {
  private ReelListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.reellist.ReelListViewModel")
    public abstract ViewModel binds(ReelListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.reellist.ReelListViewModel";
    }
  }
}
