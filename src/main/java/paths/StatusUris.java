package paths;

import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Where the folder picker opens for each app: its status folder from API 30 on (current) and
 * before (legacy).
 */
public final class StatusUris {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final Uri legacyUri = folder("WhatsApp/Media/.Statuses");
    public static final Uri currentUri = folder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    public static final Uri businessLegacyUri = folder("WhatsApp Business/Media/.Statuses");
    /**
     * The document id becomes "primary:" plus the path; "primary" names the primary shared storage
     * volume.
     */
    public static final Uri businessUri = folder("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");

    private StatusUris() {
    }

    private static Uri folder(String path) {
        // These only set where the picker opens; the user may still choose another folder.
        return DocumentsContract.buildDocumentUri(AUTHORITY, "primary:" + path);
    }
}
