// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    public final boolean isPromptForPermissionOnUserNotificationsEnabled;
    public final int notificationIcon;
    public final int notificationAccentColor;
    public final boolean inProduction;
    public final String packageName;

    private AirshipConfigOptions(Builder builder) {
        isPromptForPermissionOnUserNotificationsEnabled = builder.prompt;
        notificationIcon = builder.icon;
        notificationAccentColor = builder.accentColor;
        inProduction = builder.inProduction;
        packageName = builder.packageName;
    }

    public static class Builder {
        private boolean prompt = true;
        private int icon;
        private int accentColor;
        private boolean inProduction;
        private String packageName;

        public Builder setIsPromptForPermissionOnUserNotificationsEnabled(boolean enabled) {
            prompt = enabled;
            return this;
        }

        /** The real SDK reads airshipconfig.properties from the assets; here only the package is taken. */
        public Builder applyDefaultProperties(Context context) {
            packageName = context.getPackageName();
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setNotificationAccentColor(int color) {
            accentColor = color;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
