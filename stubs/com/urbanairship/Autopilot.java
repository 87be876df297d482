// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship;

import android.content.Context;

/** Configures Airship when the app starts; subclasses give the options and react to take-off. */
public abstract class Autopilot {
    public void onAirshipReady(UAirship airship) {
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    /** Takes off with the options the autopilot gives, then tells it Airship is ready. */
    public static void takeOff(Context context, Autopilot autopilot) {
        UAirship airship = UAirship.takeOff(autopilot.createAirshipConfigOptions(context));
        autopilot.onAirshipReady(airship);
    }
}
