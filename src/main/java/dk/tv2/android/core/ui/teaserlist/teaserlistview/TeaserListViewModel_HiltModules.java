/*
 * Registers TeaserListViewModel with Hilt through two Dagger modules that must use the same key
 * string: BindsModule puts the view model into a map of ViewModel bindings under its fully
 * qualified class name, and KeyModule adds that name to a string set.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeaserListViewModel_HiltModules {
  private TeaserListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListViewModel")
    public abstract ViewModel binds(TeaserListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListViewModel";
    }
  }
}
