/*
 * Resolves street addresses with the platform Geocoder on the IntentService worker thread and
 * reports the outcome through an in-process local broadcast. Callers use one of the two static
 * starters, which pack the query into an Intent with an action and extras. onHandleIntent reads
 * that action and picks the name or coordinate path, and handleAddressFromLocation runs the
 * blocking lookup. The reply Intent repeats the query extras and carries a result code, plus the
 * address list on success, so a receiver registered for ACTION_BROADCAST_RESULT can match each
 * reply to its request. Requests queue and run one at a time.
 */
package dk.tv2.vejr.util.geocoder;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class FetchAddressIntentService extends IntentService {

    /**
     * Fully qualified class name, used as the prefix of the private parameter extra keys.
     */
    private static final String CLASS_NAME = FetchAddressIntentService.class.getName();
    private static final String TAG = FetchAddressIntentService.class.getSimpleName();

    /**
     * Action of the result broadcast; a receiver must register an IntentFilter for it with
     * LocalBroadcastManager to get replies.
     */
    public static final String ACTION_BROADCAST_RESULT = "dk.tv2.vejr.util.geocoder.FetchAddressIntentService"
        + ".action.ADDRESS_RESULT";

    private static final String ACTION_ADDRESS_FROM_LOCATION =
        "dk.tv2.vejr.util.geocoder.FetchAddressIntentService" + "action.ADDRESS_FROM_LOCATION";
    private static final String ACTION_ADDRESS_FROM_LOCATION_NAME =
        "dk.tv2.vejr.util.geocoder.FetchAddressIntentService" + ".action.ADDRESS_FROM_LOCATION_NAME";

    /**
     * Extra holding the ArrayList of Address objects, present only when the result code is
     * SUCCESS_RESULT.
     */
    public static final String EXTRA_RESULT_DATA = "dk.tv2.vejr.util.geocoder.FetchAddressIntentService"
        + ".extra.RESULT_DATA";

    public static final String EXTRA_RESULT_CODE = "dk.tv2.vejr.util.geocoder.FetchAddressIntentService"
        + ".extra.RESULT_CODE";

    private static final String EXTRA_PARAM_LATITUDE = CLASS_NAME + ".extra.LATITUDE";
    private static final String EXTRA_PARAM_LONGITUDE = CLASS_NAME + ".extra.LONGITUDE";
    private static final String EXTRA_PARAM_NAME = CLASS_NAME + ".extra.NAME";
    private static final String EXTRA_PARAM_MAX_RESULTS = CLASS_NAME + ".extra.MAX_RESULTS";

    /**
     * SUCCESS_RESULT means the Geocoder returned a non-null list, which may be empty;
     * FAILURE_RESULT covers a missing Geocoder, an IOException or a null list.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    /**
     * Starts this service to look up addresses for the given location name. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void fetchFromLocationName(Context context, String name, int maxResults) {
        // startService queues the Intent, and IntentService hands queued Intents to onHandleIntent
        // one after another on its worker thread.
        Intent intent = new Intent(context, FetchAddressIntentService.class);
        intent.setAction(ACTION_ADDRESS_FROM_LOCATION_NAME);
        intent.putExtra(EXTRA_PARAM_NAME, name);
        intent.putExtra(EXTRA_PARAM_MAX_RESULTS, maxResults);
        context.startService(intent);
    }

    /**
     * Starts a reverse lookup of addresses near the given coordinates, queued in the same way as a
     * name lookup.
     */
    public static void fetchFromLocation(Context context, double latitude, double longitude, int maxResults) {
        Intent intent = new Intent(context, FetchAddressIntentService.class);
        intent.setAction(ACTION_ADDRESS_FROM_LOCATION);
        intent.putExtra(EXTRA_PARAM_LATITUDE, latitude);
        intent.putExtra(EXTRA_PARAM_LONGITUDE, longitude);
        intent.putExtra(EXTRA_PARAM_MAX_RESULTS, maxResults);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A request without a max-results extra asks the Geocoder for a single address.
            int maxResults = intent.getIntExtra(EXTRA_PARAM_MAX_RESULTS, 1);
            final String action = intent.getAction();
            switch (action) {
                case ACTION_ADDRESS_FROM_LOCATION_NAME:
                    final String name = intent.getStringExtra(EXTRA_PARAM_NAME);
                    // The coordinates passed here are never read, because a non-null name makes
                    // the handler take the name branch.
                    handleAddressFromLocation(name, 0, 0, maxResults);
                    break;
                case ACTION_ADDRESS_FROM_LOCATION:
                    final double latitude = intent.getDoubleExtra(EXTRA_PARAM_LATITUDE, 0);
                    final double longitude = intent.getDoubleExtra(EXTRA_PARAM_LONGITUDE, 0);
                    // Passing a null name is what routes the handler to the coordinate lookup.
                    handleAddressFromLocation(null, latitude, longitude, maxResults);
                    break;
                // Unknown actions are dropped without sending any broadcast.
                default:
                    break;
            }
        }
    }

    /**
     * Looks up addresses by name, or by coordinates when no name is given, and
     * broadcasts the result locally.
     */
    private void handleAddressFromLocation(String name, double latitude, double longitude, int maxResults) {
        // The default locale decides the language of the returned address text.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // Stays null unless a lookup completes, and null later selects FAILURE_RESULT.
        List<Address> addresses = null;

        // isPresent is false on devices without a geocoding backend, and the code then goes
        // straight to broadcasting a failure.
        if (Geocoder.isPresent()) {
            try {
                // Call the synchronous geocoder lookup by name or by coordinates.

                if (name != null) {
                    // Blocking call; it is allowed here because onHandleIntent runs off the main
                    // thread.
                    addresses = geocoder.getFromLocationName(name, maxResults);

                } else {
                    addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
                }
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                Log.e(TAG, "Service not available", ioException);
            }
        } else {
            Log.e(TAG, "Geocoder not available");
        }

        // The reply is built in every case, so each handled request gets exactly one broadcast.
        final Intent data = new Intent(ACTION_BROADCAST_RESULT);

        // The query is repeated in the reply so a receiver can tell which of several queued
        // requests this answers.
        if (name != null) {
            data.putExtra(EXTRA_PARAM_NAME, name);

        } else {
            data.putExtra(EXTRA_PARAM_LATITUDE, latitude);
            data.putExtra(EXTRA_PARAM_LONGITUDE, longitude);
        }

        // Handle case where no address was found.
        if (addresses == null) {
            // On failure no data extra is added, so receivers must check the code before reading
            // EXTRA_RESULT_DATA.
            data.putExtra(EXTRA_RESULT_CODE, FAILURE_RESULT);
        } else {
            // The list is copied into an ArrayList so it can be stored as an Intent extra.
            data.putExtra(EXTRA_RESULT_DATA, new ArrayList<>(addresses));
            data.putExtra(EXTRA_RESULT_CODE, SUCCESS_RESULT);
        }

        // The local broadcast stays inside this process and reaches only receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(data);
    }
}
