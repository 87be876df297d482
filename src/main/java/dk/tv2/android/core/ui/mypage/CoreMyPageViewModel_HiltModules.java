/*
 * Registers CoreMyPageViewModel with Hilt: KeyModule puts its class key in the key set, while
 * BindsModule maps that key to the assisted factory rather than to a ViewModel, because the view
 * model needs a version name at creation.
 */
package dk.tv2.android.core.ui.mypage;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules binding the {@link CoreMyPageViewModel} factory into the view model map ({@link BindsModule})
 * and registering its key ({@link KeyModule}).
 */
public final class CoreMyPageViewModel_HiltModules {
  private CoreMyPageViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CoreMyPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object under HiltViewModelAssistedMap, so lookups get the factory and have to call
     * create(versionName) to obtain the view model.
     */
    @Binds
    @HiltViewModelAssistedMap
    @IntoMap
    @LazyClassKey(CoreMyPageViewModel.class)
    public abstract Object bind(CoreMyPageViewModel.Companion.CoreMyPageViewModelFactory f);
  }
}
