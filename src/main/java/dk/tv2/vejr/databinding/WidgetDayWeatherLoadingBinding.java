/*
 * Wraps the loading layout for the day weather widget; it exposes no child views, only the root as
 * a ConstraintLayout.
 */
package dk.tv2.vejr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dk.tv2.vejr.R;

public final class WidgetDayWeatherLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private WidgetDayWeatherLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetDayWeatherLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetDayWeatherLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_day_weather_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no child lookups. It rejects a null root with a NullPointerException whose message is
   * rootView, and the cast throws ClassCastException if the root is any other view type.
   */
  public static WidgetDayWeatherLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetDayWeatherLoadingBinding((ConstraintLayout) rootView);
  }
}
