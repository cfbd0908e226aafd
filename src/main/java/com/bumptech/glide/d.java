package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;

import models.MediaItem;

/**
 * Saving statuses into the app's save folder, and the coroutine result check.
 */
public final class d {
    private d() {
    }

    public static File folder(Context context) {
        return context.getExternalFilesDir("Saved");
    }

    // The file name of a status: the last part of its document id.
    public static String name(String path) {
        String id = Uri.parse(path).getLastPathSegment();
        return id.substring(id.lastIndexOf('/') + 1);
    }

    // Copies the status file into the save folder; false, and no copy left, when that fails.
    public static boolean S(Context context, MediaItem item) {
        File target = new File(folder(context), name(item.path));
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(item.path));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            target.delete();
            return false;
        }
    }

    // Rethrows the exception a failed coroutine step was resumed with.
    public static void W(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
