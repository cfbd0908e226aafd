/*
 * The activity shows one fragment at a time in the container, under a toolbar and a navigation
 * drawer. The drawer's info item swaps in InfoListFragment, and any other drawer item swaps in a
 * new StatusTabsFragment. The toolbar's chooseApp item opens MenuDialog, and that dialog's choice
 * comes back through showStatuses. The tabs are put in only on first creation, because after
 * recreation the fragment manager restores the fragment that was showing.
 */
package com.fenvanor.status_saver.views.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LazyInitializer
import app.menu.MenuDialog
import com.fenvanor.status_saver.R
import databinding.MainBinding
import ui.media.InfoListFragment
import ui.media.StatusTabsFragment

class MainActivity : AppCompatActivity() {
    /**
     * LazyInitializer kind 3 builds the binding, which onCreate casts to MainBinding. It is first
     * read before setContentView.
     */
    private val binding by lazy(LazyInitializer(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = binding as MainBinding
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)

        // The toolbar's navigation icon opens the drawer, whose menu switches the screen.
        val toggle = ActionBarDrawerToggle(this, viewBinding.drawer, viewBinding.toolbar, R.string.open_drawer, R.string.close_drawer)
        viewBinding.drawer.addDrawerListener(toggle)
        toggle.syncState()
        viewBinding.navigation.setNavigationItemSelectedListener { item ->
            show(if (item.itemId == R.id.navInfo) InfoListFragment() else StatusTabsFragment())
            // The drawer is closed after the switch, so the new screen is not left under it.
            viewBinding.drawer.closeDrawers()
            true
        }
        if (savedInstanceState == null) showStatuses()
    }

    fun showStatuses() = show(StatusTabsFragment())

    private fun show(fragment: Fragment) {
        // replace drops whatever fragment the container held, so every switch starts a fresh
        // fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than chooseApp goes to the default handling.
        if (item.itemId != R.id.chooseApp) return super.onOptionsItemSelected(item)
        // A new sheet is built on each tap, so its rows reflect the choice stored at that moment.
        MenuDialog(this).sheet.show()
        return true
    }
}
