package data

import access.FolderAccess
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import models.MediaItem
import java.io.File

// Reads the statuses of the folder the user granted for each app.
class StatusStore(val activity: FragmentActivity) {
    val statuses = MutableLiveData<ArrayList<MediaItem>>()
    val businessStatuses = MutableLiveData<ArrayList<MediaItem>>()

    // Posts one item per image or video file of the app's folder; an empty list without access.
    fun requestStatuses(packageName: String) {
        val items = ArrayList<MediaItem>()
        val tree = FolderAccess.tree(activity, packageName)
        // With no kept folder or an unreadable tree the loop runs over nothing, and an empty list
        // is still posted.
        val files = if (tree == null) null else DocumentFile.fromTreeUri(activity, tree)?.listFiles()
        for (file in files.orEmpty()) {
            // "image/jpeg" gives "image"; files with no MIME type are skipped.
            val type = file.type?.substringBefore('/')
            if (type == "image" || type == "video") {
                items.add(MediaItem(file.uri.toString(), type, File(StatusSaver.folder(activity), StatusSaver.name(file.uri.toString())).exists()))
            }
        }
        (if (packageName == "com.whatsapp.w4b") businessStatuses else statuses).postValue(items)
    }
}
