// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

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

    /**
     * Takes off with the autopilot the manifest names in the "com.urbanairship.autopilot"
     * meta-data, or with the default options when it names none.
     */
    public static void automaticTakeOff(Application application) {
        Autopilot autopilot = new Autopilot() { };
        try {
            ApplicationInfo info = application.getPackageManager()
                .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString("com.urbanairship.autopilot");
            if (className != null) {
                autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException ignored) {
            // The default autopilot is used.
        }
        takeOff(application, autopilot);
    }
}
