/*
 * Copies a directory named by the statuses system property into the WA status folder and grants
 * access through the same picker result the UI expects. It prints the toolbar title and, for each
 * tab, the cell count, the sorted names and any empty text. It then renders the window into
 * target/app-start.png. Native graphics and a fixed 360x640 dp screen give the saved picture real
 * pixels at a set size.
 */
package com.fenvanor.status_saver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The start example, run only when named: mvn -B test -Dtest=AppStart -Dstatuses=DIR
// DIR holds .jpg/.png/.mp4 files standing for WhatsApp's .Statuses folder.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart : AppHarness() {
    @Test
    fun startOnStatusFolder() {
        // listFiles returns null when the property names no directory, so the !! fails at once.
        // copyTo throws if a file of that name is already in the folder.
        File(System.getProperty("statuses")).listFiles()!!.forEach { it.copyTo(File(folder(WA), it.name)) }
        val activity = start()
        activity.findViewById<View>(R.id.btnGrant)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree(WA)))
        println("Toolbar: ${activity.supportActionBar!!.title}")
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        for (index in 0 until tabs.tabCount) {
            val page = page(activity, index)
            val empty = page.list.emptyView
            println("Tab ${tabs.getTabAt(index)!!.text}: ${page.list.recyclerView.childCount} cells ${names(page).sorted()}"
                    + if (empty.visibility == View.VISIBLE) " \"${empty.text}\"" else "")
        }
        // Draw once Glide has shown every cell's thumbnail; undecodable files end the wait at its bound.
        val images = page(activity, 0).list.recyclerView
        // Checks only the cells the images RecyclerView has laid out, so a childCount of 0 passes
        // at once.
        await { (0 until images.childCount).all { images.getChildAt(it).findViewById<ImageView>(R.id.statusThumbnail)!!.drawable != null } }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }
}
