/*
 * Injects VejretApplication before its own onCreate work runs. A component manager holds a
 * supplier that builds the singleton component with this application as its context. onCreate
 * injects through that component and only then calls Application.onCreate, so a subclass that
 * calls super.onCreate first finds its injected fields already set.
 */
package dk.tv2.vejr;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of VejretApplication, in the form Hilt's processor gives it: builds the singleton
 * component (DaggerVejretApplication_HiltComponents_SingletonC, which Dagger's processor writes from
 * VejretApplication_HiltComponents at build time) and injects the application before its onCreate.
 */
public abstract class Hilt_VejretApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against injecting twice if hiltInternalInject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerVejretApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_VejretApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a call made during injection does not inject a second time.
      injected = true;
      ((VejretApplication_GeneratedInjector) generatedComponent()).injectVejretApplication(UnsafeCasts.<VejretApplication>unsafeCast(this));
    }
  }
}
