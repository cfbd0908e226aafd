// Stands in for the ad-services extension version lookup.
package viewcompat;

import android.os.ext.SdkExtensions;

public final class Versions {
    private Versions() {
    }

    public static int current() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
