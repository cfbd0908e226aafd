/*
 * Builds, on demand, the object a lazy delegate asks for, picking the branch by an integer code.
 * Code 0 fetches or creates the SavedStateHandlesVM held in a ViewModelStoreOwner's store, and
 * code 1 reads a pixel dimension from a DialogContentLayout. Codes 2 to 5, and every other value,
 * inflate an activity or fragment layout, check that its required child views exist and wrap them
 * in a binding object. Callers pass themselves as the target and cast the Any result back to the
 * type they expect. The target must have the type its branch casts to, or invoke throws
 * ClassCastException.
 */
package androidx.lifecycle

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.fenvanor.status_saver.views.activities.ImagesPreview
import com.fenvanor.status_saver.views.activities.MainActivity
import com.fenvanor.status_saver.views.activities.VideosPreview
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import databinding.AccessLayoutBinding
import databinding.ContentBinding
import databinding.ImagesPreviewBinding
import databinding.ItemBinding
import databinding.MainBinding
import databinding.VideosPreviewBinding

import ui.media.MediaPickerFragment
import ui.media.StatusTabsFragment

import androidx.viewbinding.ViewBindings

// Creates the object selected by [type] for [target] on first use.
class LazyInitializer(
    val target: Any,
    val type: Int
) : Function0<Any> {

    /**
     * Each call does all the work again, because caching comes from the Kotlin lazy delegate that
     * wraps this object. Any type outside 0 to 5, negative values included, falls to the
     * StatusTabsFragment branch.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val viewModelStoreOwner = target as ViewModelStoreOwner
                // Only one initializer is registered, so the loop below can only produce a
                // SavedStateHandlesVM.
                val initializers = arrayOf(
                    ViewModelInitializer(SavedStateHandlesVM::class.java) {
                        SavedStateHandlesVM()
                    }
                )

                val viewModelStore = viewModelStoreOwner.viewModelStore

                // Owners that supply default creation extras pass them on to the initializer;
                // other owners start from an empty set.
                val creationExtras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }

                // The key is fixed, so every call for the same owner looks in the same store slot
                // and gets at most one instance per owner.
                val key = "androidx.lifecycle.internal.SavedStateHandlesVM"

                val instance = viewModelStore.get(key)
                // On a hit the stored instance is returned and no initializer runs. A null entry,
                // or an object of another class under this key, falls through and is replaced
                // below.
                if (SavedStateHandlesVM::class.java.isInstance(instance)) {
                    return instance as SavedStateHandlesVM
                }

                // Copies the owner's extras and adds the key, so the initializer can read the name
                // it is stored under.
                val initialExtras = MutableCreationExtras(creationExtras)
                initialExtras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)

                var created: ViewModel? = null
                try {
                    // Every initializer whose class matches runs, and the last one's result is
                    // kept.
                    for (initializer in initializers) {
                        if ((initializer as? ViewModelInitializer<*>)?.clazz == SavedStateHandlesVM::class.java) {
                            val initResult = (initializer as? ViewModelInitializer<*>)?.initializer?.invoke(initialExtras)
                            created = initResult as? ViewModel
                        }
                    }
                    // Reached when nothing matched or the match returned something that is not a
                    // ViewModel.
                    if (created == null) {
                        throw IllegalArgumentException("No initializer set for given class " + SavedStateHandlesVM::class.java.name)
                    }
                } catch (e: AbstractMethodError) {
                    throw UnsupportedOperationException(
                        "Factory.create(String) is unsupported.  This Factory requires " +
                            "`CreationExtras` to be passed into `create` method."
                    )
                }

                // Storing under the key clears any view model it replaces.
                viewModelStore.put(key, created!!)
                // The stored object and the returned one are the same, so the next call on this
                // owner ends at the isInstance check.
                return created as SavedStateHandlesVM
            }
            // Converts the dimension resource to a whole pixel count for the current display
            // density and returns it as a boxed Int.
            1 -> return (target as DialogContentLayout).resources.getDimensionPixelSize(2131165817)
            2 -> {
                val layoutInflater = (target as ImagesPreview).layoutInflater
                // With no parent and attachToRoot false, the result is a detached view tree that
                // the caller attaches itself, as ImagesPreview does with setContentView.
                val inflate = layoutInflater.inflate(2131558428, null as ViewGroup?, false)
                // Each required child is found by id below the root. The first one missing throws
                // NullPointerException naming that id's resource entry, before any binding is
                // built.
                val views = ViewBindings.findChildViewById<View>(inflate, 2131362093)
                if (views == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362093)}")
                val view = ViewBindings.findChildViewById<View>(inflate, 2131362399)
                if (view == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362399)}")
                // The root must be a ConstraintLayout and the two children a ViewPager2 and a
                // MaterialToolbar, or these casts throw ClassCastException.
                return ImagesPreviewBinding(inflate as ConstraintLayout, views as ViewPager2, view as MaterialToolbar)
            }
            3 -> {
                val layoutInflater = (target as MainActivity).layoutInflater
                val inflate = layoutInflater.inflate(2131558429, null as ViewGroup?, false)
                // Every lookup in this branch must succeed, including those whose views
                // MainBinding does not receive.
                val views = ViewBindings.findChildViewById<View>(inflate, 2131361879)
                if (views == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361879)}")
                val drawer = inflate as DrawerLayout
                val container = ViewBindings.findChildViewById<View>(inflate, 2131362062)
                if (container == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362062)}")
                val navigation = ViewBindings.findChildViewById<View>(inflate, 2131362206)
                if (navigation == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362206)}")
                val header = ViewBindings.findChildViewById<View>(inflate, 2131362329)
                if (header == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362329)}")
                // This lookup starts from header rather than the root, so the child has to be
                // nested inside that view.
                val get = ViewBindings.findChildViewById<View>(header, 2131361909)
                if (get == null) throw NullPointerException("Missing required view with ID: ${header.resources.getResourceName(2131361909)}")
                // The cast acts only as a type check on header, and its result is not kept.
                header as ConstraintLayout
                val linearLayout = ViewBindings.findChildViewById<View>(inflate, 2131362328)
                if (linearLayout == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362328)}")
                val toolbar = ViewBindings.findChildViewById<View>(inflate, 2131362399)
                if (toolbar == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362399)}")
                // The DrawerLayout root is passed twice, once as the binding's root and once as
                // its drawer.
                return MainBinding(drawer, drawer, container as FrameLayout, navigation as NavigationView, toolbar as MaterialToolbar)
            }
            4 -> {
                val layoutInflater = (target as VideosPreview).layoutInflater
                val inflate = layoutInflater.inflate(2131558431, null as ViewGroup?, false)
                val views = ViewBindings.findChildViewById<View>(inflate, 2131362399)
                if (views == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362399)}")
                val recyclerView = ViewBindings.findChildViewById<View>(inflate, 2131362421)
                if (recyclerView == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362421)}")
                // Argument order is root, toolbar, then list; VideosPreview reads the last two as
                // toolbar and recyclerView.
                return VideosPreviewBinding(inflate as ConstraintLayout, views as MaterialToolbar, recyclerView as RecyclerView)
            }
            5 -> {
                val fragment = target as MediaPickerFragment
                // The fragment caches its inflater, so later calls reuse it.
                val layoutInflater = fragment.layoutInflater
                val inflate = layoutInflater.inflate(2131558462, null as ViewGroup?, false)
                val mediaRecyclerview = ViewBindings.findChildViewById<View>(inflate, 2131362167)
                if (mediaRecyclerview == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362167)}")
                val emptyText = ViewBindings.findChildViewById<View>(inflate, 2131362374)
                if (emptyText == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362374)}")
                // Same shape as the preview branches: a ConstraintLayout root holding a
                // RecyclerView and a TextView, each one cast-checked.
                return ItemBinding(inflate as ConstraintLayout, mediaRecyclerview as RecyclerView, emptyText as TextView)
            }
            else -> {
                val fragment = target as StatusTabsFragment
                val layoutInflater = fragment.layoutInflater
                val inflate = layoutInflater.inflate(2131558464, null as ViewGroup?, false)
                val contentConstraintLayout = ViewBindings.findChildViewById<View>(inflate, 2131362261)
                if (contentConstraintLayout == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362261)}")
                // These three lookups search inside contentConstraintLayout, so the views must be
                // its descendants and not just the root's.
                val grantPermissionButton = ViewBindings.findChildViewById<View>(contentConstraintLayout, 2131361903)
                if (grantPermissionButton == null) throw NullPointerException("Missing required view with ID: ${contentConstraintLayout.resources.getResourceName(2131361903)}")
                val accessLayoutIcon = ViewBindings.findChildViewById<View>(contentConstraintLayout, 2131362089)
                if (accessLayoutIcon == null) throw NullPointerException("Missing required view with ID: ${contentConstraintLayout.resources.getResourceName(2131362089)}")
                val title = ViewBindings.findChildViewById<View>(contentConstraintLayout, 2131362382)
                if (title == null) throw NullPointerException("Missing required view with ID: ${contentConstraintLayout.resources.getResourceName(2131362382)}")
                contentConstraintLayout as ConstraintLayout
                // The nested binding is built only after its views were verified above.
                val infoGetAccessLayout = AccessLayoutBinding.bind(grantPermissionButton as MaterialButton, 27)
                val openWhatsapp = ViewBindings.findChildViewById<View>(inflate, 2131362262)
                if (openWhatsapp == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362262)}")
                val viewPager = ViewBindings.findChildViewById<View>(inflate, 2131362351)
                if (viewPager == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362351)}")
                val swipeRefreshLayout = inflate as SwipeRefreshLayout
                val tabs = ViewBindings.findChildViewById<View>(inflate, 2131362359)
                if (tabs == null) throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362359)}")
                // The SwipeRefreshLayout root is passed twice, first as the binding's root and
                // again in the fifth position.
                return ContentBinding(swipeRefreshLayout, infoGetAccessLayout, openWhatsapp as LinearLayout, viewPager as ViewPager2, swipeRefreshLayout, tabs as TabLayout)
            }
        }
    }
}
