/*
 * Drives MainActivity and several small classes through the harness. The tests check the status
 * lists, granting access, refreshing, launching the other app, and classes called directly. To
 * switch between WA and WB, a test writes the source key of the menu preferences and then starts a
 * fresh activity, which reads the new value.
 */
package com.fenvanor.status_saver

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.LazyInitializer
import app.statuses.MediaFilterLambda
import app.statuses.RendererHost
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.fenvanor.status_saver.views.activities.ImagesPreview
import app.statuses.StatusViewModel
import com.fenvanor.status_saver.views.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import data.StatusStore
import databinding.ContentBinding
import models.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import paths.StatusUris
import ui.media.MediaListUpdater
import ui.media.StatusTabsFragment

class AppTest : AppHarness() {
    @Test
    fun mainActivityShowsWhatsAppTabs() {
        status(WA, "a.jpg")
        grant(WA)
        val tabs = start().findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("Images", "Videos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun tabsListEachAppsImagesAndVideos() {
        // Only a.jpg and b.png may reach the images tab and only c.mp4 the videos tab. The
        // .nomedia and notes.txt files must be left out.
        status(WA, "a.jpg", "b.png", "c.mp4", ".nomedia", "notes.txt")
        status(WB, "d.jpg")
        grant(WA)
        grant(WB)
        var activity = start()
        val images = page(activity, 0)
        assertEquals(listOf("a.jpg", "b.png"), names(images).sorted())
        assertEquals(View.GONE, images.list.emptyView.visibility)
        assertEquals(View.GONE, images.list.recyclerView.getChildAt(0)!!.findViewById<View>(R.id.statusPlay)!!.visibility)
        val videos = page(activity, 1)
        assertEquals(listOf("c.mp4"), names(videos))
        assertEquals(View.VISIBLE, videos.list.recyclerView.getChildAt(0)!!.findViewById<View>(R.id.statusPlay)!!.visibility)
        // Removing the page must detach its observer from the images LiveData, so a removed
        // fragment stops receiving lists.
        activity.supportFragmentManager.beginTransaction().remove(images).commitNow()
        assertFalse(images.viewModel.images.hasObservers())

        // WB holds only d.jpg, so after the switch its videos tab is empty and shows the empty
        // view.
        context.getSharedPreferences("menu", 0).edit().putString("source", WB).commit()
        activity = start()
        assertEquals(listOf("d.jpg"), names(page(activity, 0)))
        val none = page(activity, 1)
        assertEquals(emptyList<String>(), names(none))
        assertEquals(View.VISIBLE, none.list.emptyView.visibility)
    }

    @Test
    fun grantOpensPickerAtStatusFolderAndKeepsAccess() {
        val activity = start()
        val grantLayout = activity.findViewById<View>(R.id.permissionLayout)!!
        assertEquals(View.VISIBLE, grantLayout.visibility)
        activity.findViewById<View>(R.id.btnGrant)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker must open at StatusUris.currentUri while the source is WA, and further down
        // at StatusUris.businessUri once it is WB.
        assertEquals(StatusUris.currentUri, picker.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
        status(WA, "a.jpg")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree(WA)))
        assertEquals(View.GONE, grantLayout.visibility)
        assertEquals(listOf("a.jpg"), names(page(activity, 0)))
        // Exactly one persisted permission must exist, for the tree the picker returned. It must
        // outlive the activity: a fresh start hides the grant layout.
        assertEquals(tree(WA), context.contentResolver.persistedUriPermissions.single().uri)
        assertEquals(View.GONE, start().findViewById<View>(R.id.permissionLayout)!!.visibility)

        context.getSharedPreferences("menu", 0).edit().putString("source", WB).commit()
        val business = start()
        business.findViewById<View>(R.id.btnGrant)!!.performClick()
        assertEquals(StatusUris.businessUri, shadowOf(business).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
    }

    @Test
    fun swipeRefreshShowsNewStatuses() {
        status(WA, "a.jpg")
        grant(WA)
        val activity = start()
        assertEquals(listOf("a.jpg"), names(page(activity, 0)))
        status(WA, "b.jpg")
        val swipe = (activity.supportFragmentManager.fragments.filterIsInstance<StatusTabsFragment>().single().binding.value as ContentBinding).swipeRefreshLayout
        swipe.isRefreshing = true
        // No swipe gesture is performed, so the listener is read from the layout's private field
        // and called directly. isRefreshing is set first so the test can check that the refresh
        // turns it off.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        await { names(page(activity, 0)).size == 2 }
        assertEquals(listOf("a.jpg", "b.jpg"), names(page(activity, 0)).sorted())
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun openWhatsAppStartsItOrSaysNotInstalled() {
        val activity = start()
        val row = activity.findViewById<View>(R.id.openWhatsapp)!!
        // With no launcher activity for WA in the package manager, the click only shows a toast.
        // Once one is registered for ACTION_MAIN and CATEGORY_LAUNCHER, the same click starts it.
        row.performClick()
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast())
        val launcher = ComponentName(WA, "$WA.Main")
        val packages = shadowOf(context.packageManager)
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        row.performClick()
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun flowRulesFilterByVariantAndDedupByPath() {
        val image = MediaItem("content://s/document/a.jpg", "image", false)
        val video = MediaItem("content://s/document/v.mp4", "video", false)
        val idle = Robolectric.buildActivity(MainActivity::class.java).get()
        val model = StatusViewModel(StatusStore(idle))
        // Variants 0 to 3 feed businessImages, businessVideos, images and videos in that order,
        // each keeping only its own kind. The "other" item reaches none of them. The wait is on
        // videos because variant 3 runs last.
        for (variant in 0..3) MediaFilterLambda(model, variant).invoke(arrayListOf(image, video, MediaItem("x", "other", false)))
        await { model.videos.value != null }
        assertEquals(listOf(listOf(image), listOf(video), listOf(image), listOf(video)),
            listOf(model.businessImages.value, model.businessVideos.value, model.images.value, model.videos.value))

        status(WA, "a.jpg")
        grant(WA)
        val page = page(start(), 0)
        // The second item repeats the first one's path, so only one entry is kept. assertSame
        // checks that the kept entry is the first instance.
        MediaListUpdater(page, 0, page.list).invoke(arrayListOf(image, MediaItem(image.path, "image", true), video))
        assertEquals(listOf("a.jpg", "v.mp4"), names(page))
        assertSame(image, (page.list.recyclerView.adapter as app.preview.adapters.MediaAdapter).mediaList[0])
        MediaListUpdater(page, 1, page.list).invoke(ArrayList<MediaItem>())
        assertEquals(View.VISIBLE, page.list.emptyView.visibility)
    }

    @Test
    fun viewModelFactoryBuildsOnTheGivenStore() {
        val store = StatusStore(Robolectric.buildActivity(MainActivity::class.java).get())
        assertSame(store, (RendererHost(store, 0).create(StatusViewModel::class.java) as StatusViewModel).repository.source)
    }

    @Test
    fun lazyInitializerKeepsOneHandlesModelReadsDimensionAndNamesMissingViews() {
        val activity = Robolectric.buildActivity(ImagesPreview::class.java).get()
        // Variant 0 returns the saved-state handles holder stored in the activity's ViewModelStore
        // under the key checked below. A second call therefore returns the same object.
        val handles = LazyInitializer(activity, 0).invoke()
        assertSame(handles, LazyInitializer(activity, 0).invoke())
        assertSame(handles, activity.viewModelStore.get("androidx.lifecycle.internal.SavedStateHandlesVM"))
        // Variant 1 reads the dialog_content_padding dimension, in pixels, for the given layout.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.dialog_content_padding), LazyInitializer(DialogContentLayout(context, null), 1).invoke())
        // The factory turns any ViewPager2 tag into a plain View. Variant 2 then finds no view
        // with the imagesPager id and throws a NullPointerException that names it.
        activity.layoutInflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) = if (name.endsWith("ViewPager2")) View(context) else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
        }
        val missing = assertThrows(NullPointerException::class.java) { LazyInitializer(activity, 2).invoke() }
        assertEquals("Missing required view with ID: com.fenvanor.status_saver:id/imagesPager", missing.message)
    }
}
