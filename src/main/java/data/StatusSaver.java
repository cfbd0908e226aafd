package data;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import models.MediaItem;

/**
 * Saving statuses into the app's save folder.
 */
public final class StatusSaver {
    private StatusSaver() {
    }

    public static File folder(Context context) {
        return context.getExternalFilesDir("Saved");
    }

    // The file name of a status: the last part of its document id.
    public static String name(String path) {
        // A document id like "primary:Media/.Statuses/a1.jpg" gives "a1.jpg"; an id without '/'
        // stays whole, since lastIndexOf gives -1.
        String id = Uri.parse(path).getLastPathSegment();
        return id.substring(id.lastIndexOf('/') + 1);
    }

    // Copies the status file into the save folder; false, and no copy left, when that fails.
    public static boolean save(Context context, MediaItem item) {
        // A status with the same file name as an earlier copy overwrites that copy.
        File target = new File(folder(context), name(item.path));
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(item.path));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            // Both streams are already closed when this runs, so the partial file can be deleted.
            target.delete();
            return false;
        }
    }
}
