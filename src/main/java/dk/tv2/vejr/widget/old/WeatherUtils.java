/*
 * Helpers for showing weather data in plain views and in widget RemoteViews: they map a symbol
 * name to a drawable resource, rotate the wind arrow, format rainfall text and test rainfall
 * thresholds. Both icon setters resolve the symbol through getDrawableIdFromString and hide the
 * view when the lookup yields 0. For plain views the wind icon itself is rotated, while for
 * RemoteViews a rotated bitmap of R.drawable.wind is drawn and set instead.
 */
package dk.tv2.vejr.widget.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import dk.tv2.vejr.R;

import java.text.DecimalFormat;

@Deprecated(forRemoval = true)
public class WeatherUtils {

    /**
     * Keeps at most one decimal and drops a trailing zero, using the default locale's separator:
     * 2.34 gives "2.3" and 2.0 gives "2".
     */
    private static final DecimalFormat RAINFALL_FORMAT = new DecimalFormat("#.#");

    /**
     * Set icon visible without animation
     */
    public static void setIconFromString(final ImageView icon, final String symbol) {
        Context context = icon.getContext();
        final int weatherIcon = getDrawableIdFromString(context, symbol);

        // Zero means no drawable matched, either because getIdentifier found no such name or
        // because the symbol was null.
        if (weatherIcon != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(ContextCompat.getDrawable(context, weatherIcon));
        } else {
            Log.e("setIconFromString", "Unable to find symbol with name: " + symbol);
            // INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout does
            // not shift.
            icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set icon visible for RemoteViews without animation
     */
    public static void setRemoteIconFromString(Context context, RemoteViews remoteView, int viewId, String symbol) {
        final int weatherIcon = getDrawableIdFromString(context, symbol);

        if (weatherIcon != 0) {
            remoteView.setViewVisibility(viewId, View.VISIBLE);
            remoteView.setImageViewResource(viewId, weatherIcon);
        } else {
            Log.e("setIconFromString", "Unable to find symbol with name: " + symbol);
            remoteView.setViewVisibility(viewId, View.INVISIBLE);
        }
    }

    /**
     * Get drawable id from icon (symbol) name
     */
    public static int getDrawableIdFromString(Context context, String symbol) {
        if (symbol != null) {
            // The lookup is by exact resource name among this package's drawables, so the symbol
            // must match a drawable file name such as "wind".
            return context.getResources().getIdentifier(symbol, "drawable", context.getPackageName());
        }
        return 0;
    }

    /**
     * Rotate icon
     */
    public static void correctWindIconRotation(View icon, double rotation) {
        // View.setRotation takes degrees clockwise about the pivot, which by default is the view's
        // centre.
        icon.setRotation((float) rotation);
    }

    public static void setRotatedWindIcon(Context context, RemoteViews views, int iconId, double rotation) {
        views.setImageViewBitmap(
                iconId,
                getBitmapFromVectorDrawable(context, R.drawable.wind, (float) rotation)
        );
    }

    public static String formatRainfall(Context context, double rainfall) {
        return context.getString(R.string.rain_amount, RAINFALL_FORMAT.format(rainfall));
    }

    private static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId, float rotation) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The canvas is rotated about its centre before drawing, so the arrow turns in place; a
        // rotation applied after draw would have no effect.
        canvas.rotate(rotation, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        drawable.draw(canvas);

        return bitmap;
    }

    public static long roundToNearest(Double value, int nearestValue) {
        if (value == null) {
            return 0;
        }
        // Divides, rounds to the nearest whole step and scales back: 23.0 with step 5 gives 4.6,
        // rounds to 5 and returns 25, while 22.4 gives 4.48, rounds to 4 and returns 20.
        return (Math.round(value / nearestValue)) * nearestValue;
    }

    public static boolean isRainyEnough(double rainfall) {
        return rainfall >= 0.1;
    }

    public static boolean isRainyEnoughForShowingDrop(double rainfall) {
        return rainfall >= 0.5;
    }
}
