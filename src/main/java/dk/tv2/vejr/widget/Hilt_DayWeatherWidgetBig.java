/*
 * Fills this receiver's injected fields once, through DayWeatherWidgetBig_GeneratedInjector on the
 * singleton component, before DayWeatherWidget handles any broadcast.
 */
package dk.tv2.vejr.widget;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the form Hilt's Gradle plugin gives it: the base of DayWeatherWidgetBig that
 * injects its fields when it first receives a broadcast.
 */
public abstract class Hilt_DayWeatherWidgetBig extends DayWeatherWidget {
  /**
   * Volatile, so a thread that skips the lock still sees true once another thread has set it.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock, so that two first broadcasts on different threads inject
        // only once.
        if (!injected) {
          ((DayWeatherWidgetBig_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDayWeatherWidgetBig(UnsafeCasts.<DayWeatherWidgetBig>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
