/*
 * The classes here only hold view references. The screens read the fields and wire listeners and
 * adapters themselves. Classes marked @JvmField expose plain fields to the Java fragments; the
 * rest are read from Kotlin through properties.
 */
package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import databinding.AccessLayoutBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

// The views each screen's layout holds, as LazyInitializer and MediaViewFactory find them.

class ImagesPreviewBinding(val root: ConstraintLayout, val pager: ViewPager2, val toolbar: MaterialToolbar)

class VideosPreviewBinding(val root: ConstraintLayout, val toolbar: MaterialToolbar, val recyclerView: RecyclerView)

/**
 * MainActivity sets root as its content and the toolbar as the support action bar. It uses drawer
 * for the toggle and the drawer listener, and navigation to switch screens.
 */
class MainBinding(
    val root: DrawerLayout,
    val drawer: DrawerLayout,
    val container: FrameLayout,
    val navigation: NavigationView,
    val toolbar: MaterialToolbar
)

class ItemBinding(@JvmField val root: ConstraintLayout, @JvmField val recyclerView: RecyclerView, @JvmField val emptyView: TextView)

class RecyclerBinding(@JvmField val root: ConstraintLayout, @JvmField val recyclerView: RecyclerView)

/**
 * StatusTabsFragment returns root from onCreateView and gives swipeRefreshLayout its refresh
 * listener. It shows either accessLayout or the tabs with viewPager, depending on whether a folder
 * is kept.
 */
class ContentBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val accessLayout: AccessLayoutBinding,
    @JvmField val openWhatsapp: LinearLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val tabs: TabLayout
)
