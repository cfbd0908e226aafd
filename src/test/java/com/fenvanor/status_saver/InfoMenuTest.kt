/*
 * Checks MainActivity's navigation drawer, info list and app-source sheet on a taller 360x900 dp
 * screen. navigate fires a menu item on the NavigationView and then runs a second of main-looper
 * time, so fragment changes and drawer closing finish. tap runs queued work right after a click,
 * so dialogs have shown or closed before the asserts.
 */
package com.fenvanor.status_saver

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.status_saver.views.activities.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ui.media.InfoListFragment
import ui.media.StatusTabsFragment
import java.time.Duration

@Config(qualifiers = "w360dp-h900dp")
class InfoMenuTest : AppHarness() {
    /**
     * The fragment in the container is how each test tells the status tabs from the info list.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    private fun MainActivity.navigate(item: Int) {
        findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerSwitchesBetweenStatusesAndInfo() {
        val activity = start()
        val drawer = activity.findViewById<View>(R.id.navigationView)!!.parent as DrawerLayout
        // The toolbar's navigation button is private, so it is read by reflection and clicked to
        // open the drawer.
        ReflectionHelpers.getField<View>(activity.findViewById(R.id.toolbar), "mNavButtonView").performClick()
        repeat(50) { // the drawer slides open frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // computeScroll steps the drawer's slide once per 20 ms tick; 50 ticks allow a second
            // for it to finish.
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.navigate(R.id.navInfo)
        assertTrue(activity.shown() is InfoListFragment)
        // Six rows, used in order below: guide, a row that does nothing, disclaimer, privacy
        // policy, share and rate.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        activity.navigate(R.id.navStatuses)
        assertTrue(activity.shown() is StatusTabsFragment)
    }

    @Test
    fun infoRowsShowDialogsOrStartTheirIntents() {
        val activity = start()
        activity.navigate(R.id.navInfo)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("How to use", rows.getChildAt(0).findViewById<TextView>(R.id.title)!!.text)
        tap(rows.getChildAt(0))
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        tap(guide.findViewById<View>(R.id.btn_okay)!!)
        assertFalse(guide.isShowing)

        // Row 1 opens nothing: the latest dialog is still the closed guide, and no activity is
        // started.
        tap(rows.getChildAt(1))
        assertSame(guide, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivity)

        tap(rows.getChildAt(2))
        val disclaimer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(disclaimer.isShowing)
        assertTrue(disclaimer.findViewById<TextView>(android.R.id.message)!!.text.startsWith("IMPORTANT\nThis App is not affiliated"))
        assertEquals("Okay", disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).text)

        // The share text must end with this store link, and the rate row must open the same link
        // with ACTION_VIEW.
        val store = "https://play.google.com/store/apps/details?id=com.fenvanor.status_saver"
        tap(rows.getChildAt(3))
        assertEquals("https://privacy.example/privacy-policy", shadowOf(activity).nextStartedActivity.dataString)
        tap(rows.getChildAt(4))
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "Status Saver"), listOf(share.action, share.type, share.getStringExtra(Intent.EXTRA_SUBJECT)))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        tap(rows.getChildAt(5))
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, store), listOf(rate.action, rate.dataString))
    }

    @Test
    fun sheetSwitchesSourceAndOnlyClosesOnTheChosenOne() {
        val activity = start()
        assertEquals(WA, (activity.shown() as StatusTabsFragment).packageName)
        // Opens the sheet from the chooseApp menu item, taps the single entry with the business
        // label and checks that the sheet closes.
        val chooseBusiness = {
            shadowOf(activity).clickMenuItem(R.id.chooseApp)
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            val entries = ArrayList<View>().also { sheet.window!!.decorView.findViewsWithText(it, "WhatsApp Business", View.FIND_VIEWS_WITH_TEXT) }
            tap(entries.single())
            assertFalse(sheet.isShowing)
        }
        chooseBusiness()
        val business = activity.shown() as StatusTabsFragment
        assertEquals(WB, business.packageName)
        // Choosing the source already shown still closes the sheet but keeps the same fragment
        // instance instead of replacing it.
        chooseBusiness()
        assertSame(business, activity.shown())
    }
}
