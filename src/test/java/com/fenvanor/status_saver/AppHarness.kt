/*
 * Gives each Robolectric test here a shared setup. Before every test a content provider is
 * registered under the external-storage documents authority. Helpers then create a status folder
 * for each app constant, write files into it, build its tree URI, record access and launch
 * MainActivity. Tests usually call status, then grant, then start, then page, so the files and
 * access exist before the activity first lists them. await and page run the main looper by hand,
 * because the lists fill in only when queued main-thread work runs.
 */
package com.fenvanor.status_saver

import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import androidx.viewpager2.widget.ViewPager2
import access.FolderAccess
import app.preview.adapters.MediaAdapter
import com.android.externalstorage.ExternalStorageProvider
import data.StatusSaver
import com.fenvanor.status_saver.views.activities.MainActivity
import databinding.ItemBinding
import models.MediaItem
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.media.MediaPickerFragment
import java.io.File

// Shared setup: the document provider stand-in over external storage, status folders, the app started.
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    val context = RuntimeEnvironment.getApplication()

    @Before
    fun registerProvider() {
        // Runs before each test, so the URIs that tree builds resolve against real files under the
        // emulated external storage.
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, "com.android.externalstorage.documents")
    }

    /**
     * The path is chosen by an exact match on WA, so any other string, WB included, gets the
     * second folder. mkdirs runs on every call, so the folder exists whichever helper is called
     * first.
     */
    fun folder(app: String) = File(Environment.getExternalStorageDirectory(),
        if (app == WA) "Android/media/com.whatsapp/WhatsApp/Media/.Statuses" else "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").apply { mkdirs() }

    /**
     * The document id is primary: followed by the folder's path relative to the storage root, with
     * no leading slash.
     */
    fun tree(app: String) = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
        "primary:" + folder(app).relativeTo(Environment.getExternalStorageDirectory()).path)

    fun status(app: String, vararg names: String) = names.forEach { File(folder(app), it).writeText("bytes of $it") }

    fun grant(app: String) = FolderAccess.keep(context, app, tree(app))

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Polls for up to about 10 seconds of wall time and runs pending main-looper work before each
     * check. On timeout it returns false instead of failing, so callers assert the result
     * themselves.
     */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    // The page of a tab (0 images, 1 videos) once its list is shown.
    fun page(activity: MainActivity, index: Int): MediaPickerFragment {
        activity.findViewById<ViewPager2>(R.id.statusViewPager)!!.setCurrentItem(index, false)
        var page: MediaPickerFragment? = null
        await {
            page = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerFragment>().firstOrNull {
                it.isResumed && it.requireArguments().getString("MEDIA_TYPE")!!.endsWith(if (index == 0) "images" else "videos")
            }
            // Waits for the adapter to be attached, not just for the fragment to exist, because
            // names and cell lookups read the adapter.
            page?.list?.recyclerView?.adapter != null
        }
        return page!!
    }

    val MediaPickerFragment.list get() = binding.value as ItemBinding

    fun names(page: MediaPickerFragment) = (page.list.recyclerView.adapter as MediaAdapter).mediaList.map { StatusSaver.name((it as MediaItem).path) }

    companion object {
        const val WA = "com.whatsapp"
        const val WB = "com.whatsapp.w4b"
    }
}
