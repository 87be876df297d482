/*
 * Binds the big day weather widget layout to typed view fields. inflate turns the layout resource
 * into views and passes the root to bind. bind looks up each of the fourteen named child views and
 * fails on the first one missing. On success every field holds a view found under the root, and
 * getRoot returns that root as a RelativeLayout. bind can also be used on its own, on a view tree
 * inflated elsewhere.
 */
package dk.tv2.vejr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.vejr.R;

public final class WidgetDayWeatherBigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and, once bind has succeeded, none of them is null.
   */
  public final TextView feelLikeText;

  public final TextView locationNameText;

  public final TextView message;

  public final TextView precipitationProbability;

  public final ImageView radarIcon;

  public final TextView rainText;

  public final TextView temperatureText;

  public final ImageView uvIcon;

  public final TextView uvText;

  public final ImageView weatherIcon;

  public final TextView widgetUpdated;

  public final FrameLayout widgetWeather;

  public final ImageView windIcon;

  public final TextView windText;

  private WidgetDayWeatherBigBinding(RelativeLayout rootView,
      TextView feelLikeText, TextView locationNameText, TextView message,
      TextView precipitationProbability, ImageView radarIcon,
      TextView rainText, TextView temperatureText, ImageView uvIcon,
      TextView uvText, ImageView weatherIcon, TextView widgetUpdated,
      FrameLayout widgetWeather, ImageView windIcon,
      TextView windText) {
    this.rootView = rootView;
    this.feelLikeText = feelLikeText;
    this.locationNameText = locationNameText;
    this.message = message;
    this.precipitationProbability = precipitationProbability;
    this.radarIcon = radarIcon;
    this.rainText = rainText;
    this.temperatureText = temperatureText;
    this.uvIcon = uvIcon;
    this.uvText = uvText;
    this.weatherIcon = weatherIcon;
    this.widgetUpdated = widgetUpdated;
    this.widgetWeather = widgetWeather;
    this.windIcon = windIcon;
    this.windText = windText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without a parent to resolve its
   * layout parameters against.
   */
  public static WidgetDayWeatherBigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root itself only when asked, so bind always
   * receives the layout's own root rather than the parent. If attachToParent is true and parent is
   * null, inflation completes and addView then throws a NullPointerException.
   */
  public static WidgetDayWeatherBigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_day_weather_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, from feel_like_text to wind_text. The first lookup for
   * which findChildViewById returns null ends the labelled block, and the code after the block
   * turns that id into a resource name for the error. If both uv_icon and wind_text were missing,
   * only uv_icon would be reported, because the search stops there.
   */
  public static WidgetDayWeatherBigBinding bind(View rootView) {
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

      id = R.id.radar_icon;
      ImageView radarIcon = ViewBindings.findChildViewById(rootView, id);
      if (radarIcon == null) {
        break missingId;
      }

      id = R.id.rain_text;
      TextView rainText = ViewBindings.findChildViewById(rootView, id);
      if (rainText == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.uv_icon;
      ImageView uvIcon = ViewBindings.findChildViewById(rootView, id);
      if (uvIcon == null) {
        break missingId;
      }

      id = R.id.uv_text;
      TextView uvText = ViewBindings.findChildViewById(rootView, id);
      if (uvText == null) {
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

      id = R.id.widget_weather;
      FrameLayout widgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeather == null) {
        break missingId;
      }

      id = R.id.wind_icon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = R.id.wind_text;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast still throws
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new WidgetDayWeatherBigBinding((RelativeLayout) rootView, feelLikeText,
          locationNameText, message, precipitationProbability, radarIcon, rainText, temperatureText,
          uvIcon, uvText, weatherIcon, widgetUpdated, widgetWeather, windIcon, windText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/entry; for example, it
    // ends in id/uv_icon when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
