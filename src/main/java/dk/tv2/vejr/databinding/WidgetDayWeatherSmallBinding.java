/*
 * Binds the small day weather widget layout to typed view fields. inflate produces the layout and
 * hands the root to bind, which looks up six child views in order and fails on the first one
 * missing. The widgetWeather field is not looked up: it is the root itself, so it and getRoot
 * return the same FrameLayout.
 */
package dk.tv2.vejr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.vejr.R;

public final class WidgetDayWeatherSmallBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView feelLikeText;

  public final TextView locationNameText;

  public final TextView message;

  public final TextView precipitationProbability;

  public final ImageView weatherIcon;

  public final TextView widgetUpdated;

  public final FrameLayout widgetWeather;

  private WidgetDayWeatherSmallBinding(FrameLayout rootView,
      TextView feelLikeText, TextView locationNameText, TextView message,
      TextView precipitationProbability, ImageView weatherIcon,
      TextView widgetUpdated, FrameLayout widgetWeather) {
    this.rootView = rootView;
    this.feelLikeText = feelLikeText;
    this.locationNameText = locationNameText;
    this.message = message;
    this.precipitationProbability = precipitationProbability;
    this.weatherIcon = weatherIcon;
    this.widgetUpdated = widgetUpdated;
    this.widgetWeather = widgetWeather;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WidgetDayWeatherSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetDayWeatherSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_day_weather_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run from feel_like_text to widget_updated. A null result skips the remaining
   * lookups, so only the first missing view is reported.
   */
  public static WidgetDayWeatherSmallBinding bind(View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.feel_like_text;
      TextView feelLikeText = ViewBindings.findChildViewById(rootView, id);
      if (feelLikeText == null) {
        break missingId;
      }

      id = R.id.location_name_text;
      TextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.precipitation_probability;
      TextView precipitationProbability = ViewBindings.findChildViewById(rootView, id);
      if (precipitationProbability == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.widget_updated;
      TextView widgetUpdated = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpdated == null) {
        break missingId;
      }

      // Unlike in the big widget, widget_weather is not searched for among the children; the root
      // plays that role. The cast throws ClassCastException if the root is not a FrameLayout, and
      // it runs only after all six lookups have succeeded.
      FrameLayout widgetWeather = (FrameLayout) rootView;

      // The root is passed twice, as rootView and as widgetWeather, so changes made through either
      // field affect the same view.
      return new WidgetDayWeatherSmallBinding((FrameLayout) rootView, feelLikeText, locationNameText,
          message, precipitationProbability, weatherIcon, widgetUpdated, widgetWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
