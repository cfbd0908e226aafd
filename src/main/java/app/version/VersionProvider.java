/*
 * Reports the device's SDK extension version for AdServices through one shared instance.
 */
package app.version;

import android.os.ext.SdkExtensions;

public final class VersionProvider {

    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
