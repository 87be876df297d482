/*
 * Registers ElectionWidgetViewModel with Hilt's view-model lookup under its class key. BindsModule
 * places the assisted factory in the assisted-factory map, and KeyModule marks the class in the
 * key set.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ElectionWidgetViewModel_HiltModules {
  private ElectionWidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(ElectionWidgetViewModel.class)
    public abstract Object bind(ElectionWidgetViewModel.Companion.ElectionWidgetViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ElectionWidgetViewModel.class)
    public static boolean provide() {
      // Only the key matters for the key set; the value is a constant true.
      return true;
    }
  }
}
