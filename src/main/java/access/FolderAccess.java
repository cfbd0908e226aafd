package access;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

/**
 * The status folder each app's statuses are read from: asked of the user with the system folder
 * picker, then kept with a persistable permission.
 */
public final class FolderAccess {
    /**
     * Only static helpers; the kept folders live in the "folders" preferences, one entry per
     * package name.
     */
    private FolderAccess() {
    }

    // The launcher runs the system folder picker (OpenDocumentTree), opening at initialUri.
    public static void request(FragmentActivity activity, ActivityResultLauncher<Uri> launcher, Uri initialUri) {
        launcher.launch(initialUri);
    }

    /**
     * The read grant is taken first, so when the system refuses to persist it (SecurityException)
     * nothing is stored. A later call for the same package replaces its kept folder.
     */
    public static void keep(Context context, String packageName, Uri tree) {
        context.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        folders(context).edit().putString(packageName, tree.toString()).apply();
    }

    // The kept folder of the app, or null before access is granted.
    public static Uri tree(Context context, String packageName) {
        String tree = folders(context).getString(packageName, null);
        // Only the stored string is checked, not whether the grant still holds.
        return tree == null ? null : Uri.parse(tree);
    }

    private static SharedPreferences folders(Context context) {
        return context.getSharedPreferences("folders", Context.MODE_PRIVATE);
    }
}
