/*
 * Checks what follows a tap or save on a status: the image or video preview opening at the tapped
 * position, the video player's pause and release rules, and copying a file from the grid or a
 * preview page. tapCell starts a new MainActivity, clicks a cell's card and returns the started
 * intent, which tests pass to Robolectric to build the preview. A save counts as done when the
 * copy under StatusSaver.folder holds the bytes status wrote and the save button shows the saved
 * drawable.
 */
package com.fenvanor.status_saver

import android.content.Intent
import android.provider.DocumentsContract
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preview.adapters.MediaAdapter
import data.StatusSaver
import com.fenvanor.status_saver.views.activities.ImagesPreview
import com.fenvanor.status_saver.views.activities.VideosPreview
import models.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

class PreviewTest : AppHarness() {
    private fun tapCell(index: Int, position: Int): Intent {
        val activity = start()
        page(activity, index).list.recyclerView.getChildAt(position)!!.findViewById<View>(R.id.cardView)!!.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun back(activity: android.app.Activity) {
        ReflectionHelpers.getField<View>(activity.findViewById(R.id.toolbar), "mNavButtonView").performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The resource id the drawable was created from tells ic_save apart from ic_saved.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun saved(name: String) = File(StatusSaver.folder(context), name)

    @Test
    fun tappedImageOpensPreviewAtItsPosition() {
        status(WA, "a.jpg", "b.jpg")
        grant(WA)
        val intent = tapCell(0, 1)
        assertEquals(ImagesPreview::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(ImagesPreview::class.java, intent).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.imagesPager)!!
        assertEquals(1, pager.currentItem)
        // The pager opens on the position sent as MEDIA_SCROLL, here 1 for the second of two
        // cells.
        assertEquals(intent.getIntExtra("MEDIA_SCROLL", -1), pager.currentItem)
        assertEquals(2, (pager.adapter as MediaAdapter).itemCount)
        back(preview)
    }

    @Test
    fun tappedVideoGetsPreparedPlayerPausedOnLeave() {
        status(WA, "a.mp4", "b.mp4")
        grant(WA)
        val intent = tapCell(1, 1)
        assertEquals(VideosPreview::class.java.name, intent.component!!.className)
        // The tapped item is taken from the intent's own list and index, so the check does not
        // depend on cell order.
        val tapped = (intent.getSerializableExtra("MEDIA_LIST") as ArrayList<*>)[intent.getIntExtra("MEDIA_SCROLL", -1)] as MediaItem
        val screen = Robolectric.buildActivity(VideosPreview::class.java, intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        await { list.childCount > 0 }
        val player = list.getChildAt(0)!!.findViewById<PlayerView>(R.id.playerView)!!.player!!
        assertEquals(tapped.path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The file holds text bytes, not video, so the player counts as prepared if it left
        // STATE_IDLE or recorded an error.
        assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)
        player.play()
        // Scrolling the list by half its height must pause the player, and pausing the activity
        // must pause it as well.
        list.scrollBy(0, -list.height / 2)
        assertFalse(player.playWhenReady)
        player.play()
        screen.pause()
        await { !player.playWhenReady }
        assertFalse(player.playWhenReady)
        // Rebinding every item must release the player bound to the old cell.
        list.adapter!!.notifyDataSetChanged()
        await { (player as ExoPlayer).isReleased }
        assertTrue((player as ExoPlayer).isReleased)
        back(screen.get())
    }

    @Test
    fun saveCopiesStatusFromGridAndPages() {
        status(WA, "a.jpg", "b.jpg", "c.mp4")
        grant(WA)
        val cell = page(start(), 0).list.recyclerView.getChildAt(0)!!
        // The name comes from the adapter's first item, since this test does not fix the order of
        // a.jpg and b.jpg.
        val name = StatusSaver.name(((cell.parent as RecyclerView).adapter as MediaAdapter).mediaList[0].let { (it as MediaItem).path })
        val button = cell.findViewById<ImageView>(R.id.statusSave)!!
        button.performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("bytes of $name", saved(name).readText())
        assertEquals(R.drawable.ic_saved, icon(button))
        // A fresh activity must show the saved icon too, so the saved state outlives the activity
        // that saved it.
        assertEquals(R.drawable.ic_saved, icon(page(start(), 0).list.recyclerView.getChildAt(0)!!.findViewById(R.id.statusSave)!!))

        for ((screen, file) in listOf(ImagesPreview::class.java to "b.jpg", VideosPreview::class.java to "c.mp4")) {
            // Each preview gets a one-item list whose document URI is built under the granted
            // tree. The item is marked as an image even for c.mp4.
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree(WA), DocumentsContract.getTreeDocumentId(tree(WA)) + "/" + file)
            val preview = Robolectric.buildActivity(screen, Intent(context, screen).putExtra("MEDIA_LIST", arrayListOf(MediaItem(uri.toString(), "image", false)))).setup().get()
            await { preview.findViewById<View>(R.id.toolsSave) != null }
            preview.findViewById<View>(R.id.toolsSave)!!.performClick()
            assertEquals("Saved", ShadowToast.getTextOfLatestToast())
            assertEquals("bytes of $file", saved(file).readText())
            assertEquals(R.drawable.ic_saved, icon(preview.findViewById<ViewGroup>(R.id.toolsSave)!!.getChildAt(0) as ImageView))
        }
    }

    @Test
    fun saveOfUnreadableStatusFails() {
        status(WA, "a.jpg")
        grant(WA)
        val button = page(start(), 0).list.recyclerView.getChildAt(0)!!.findViewById<ImageView>(R.id.statusSave)!!
        // Deleting the file after the grid is shown makes the copy fail: the toast says so, the
        // icon stays ic_save and no file is written.
        File(folder(WA), "a.jpg").delete()
        button.performClick()
        assertEquals("Unable to Save", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_save, icon(button))
        assertFalse(saved("a.jpg").exists())
    }
}
