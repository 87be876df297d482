/*
 * Base service that sets TDFRadioPlaybackService's injected fields when it is created. onCreate
 * injects before calling super.onCreate, using the component that componentManager creates lazily.
 */
package dk.tv2.android.core.player.service.tdfradio;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the form Hilt's Gradle plugin gives it: the base of TDFRadioPlaybackService
 * that injects its fields when the service is created.
 */
public abstract class Hilt_TDFRadioPlaybackService extends MediaSessionService implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock in componentManager ensures one manager per service, visible
   * to every thread once built.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the base onCreate, so fields are ready for it and for every later
    // callback.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag makes any second inject call a no-op.
      injected = true;
      ((TDFRadioPlaybackService_GeneratedInjector) this.generatedComponent()).injectTDFRadioPlaybackService(UnsafeCasts.<TDFRadioPlaybackService>unsafeCast(this));
    }
  }
}
