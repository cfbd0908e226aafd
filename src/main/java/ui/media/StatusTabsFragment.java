/*
 * In onCreateView the fragment reads the chosen package from MenuDialog and builds the screen for
 * it: a pager adapter keyed by that package, tab titles through TabLayoutMediator, a swipe refresh
 * listener and the grant button. onCreate registers one OpenDocumentTree launcher per package,
 * because result launchers must be registered before the fragment is started. A launcher's result
 * goes to granted, which keeps the folder, switches to the tabs and rereads the statuses.
 * showAccess looks at the kept folder to decide whether the grant layout or the tabs are visible.
 */
package ui.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LazyInitializer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvanor.status_saver.R;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import access.FolderAccess;
import app.menu.MenuDialog;
import app.preview.adapters.MediaPagerAdapter;
import app.statuses.RendererHost;
import app.statuses.StatusViewModel;
import data.StatusStore;
import databinding.ContentBinding;

/**
 * The chosen app's statuses in an Images and a Videos tab, or the grant-access layout while its
 * status folder has not been granted.
 */
public final class StatusTabsFragment extends Fragment {
    /**
     * LazyInitializer kind 6 builds the ContentBinding that every method here casts to.
     */
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 6));
    /**
     * Filled in onCreate with images first, then videos, which is tab order.
     */
    public final ArrayList tabTitles = new ArrayList();
    public ActivityResultLauncher<Uri> folderLauncher;
    public ActivityResultLauncher<Uri> businessFolderLauncher;
    /**
     * Set in onCreateView and read by refresh, showAccess and openApp, so none of those may run
     * before the view is made.
     */
    public String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabTitles.add(getString(R.string.images));
        tabTitles.add(getString(R.string.videos));
        // Each callback names its own package. The folder is stored under the app it was asked
        // for, even if the chosen app changed while the picker was open.
        folderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), tree -> granted("com.whatsapp", tree));
        businessFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), tree -> granted("com.whatsapp.w4b", tree));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentBinding content = (ContentBinding) binding.getValue();
        packageName = MenuDialog.Companion.selected(requireContext());
        // The grant listener gets kind 0 for com.whatsapp and 1 for any other package.
        content.accessLayout.button.setOnClickListener(new MediaFolderClickListener(this, packageName.equals("com.whatsapp") ? 0 : 1));
        content.openWhatsapp.setOnClickListener(view -> openApp());
        content.swipeRefreshLayout.setOnRefreshListener(new MediaItemBinder(this, 0));
        // Each page key is the package plus .images or .videos, for example
        // com.whatsapp.w4b.videos.
        content.viewPager.setAdapter(new MediaPagerAdapter(requireActivity(), packageName + ".images", packageName + ".videos"));
        // attach links the tabs to the pager, and configureTab sets up each tab the mediator
        // creates.
        new TabLayoutMediator(content.tabs, content.viewPager, new MediaItemBinder(this, 1)::configureTab).attach();
        // Runs after setup, so a folder granted earlier shows the tabs at once.
        showAccess();
        return content.root;
    }

    // Re-reads the chosen app's status folder.
    public void refresh() {
        StatusStore store = new StatusStore(requireActivity());
        // The view model is scoped to the activity. This factory and store are used only when the
        // activity has no StatusViewModel yet; otherwise the existing one, with its own store, is
        // returned.
        StatusViewModel viewModel = new ViewModelProvider(requireActivity(), new RendererHost(store, 0)).get(StatusViewModel.class);
        // requestStatuses lists the folder before returning and posts to the LiveData for this
        // package. The list is empty when no folder is kept.
        viewModel.repository.getSource().requestStatuses(packageName);
        ((ContentBinding) binding.getValue()).swipeRefreshLayout.setRefreshing(false);
    }

    private void granted(String app, Uri tree) {
        // A null tree means the picker was closed without a choice, so nothing is kept or
        // reloaded.
        if (tree != null) {
            // keep takes a persistable read grant on the tree and stores the tree under app, so
            // access lasts past restarts.
            FolderAccess.keep(requireContext(), app, tree);
            showAccess();
            refresh();
        }
    }

    // The grant layout shows until the app's folder is granted, the tabs after.
    private void showAccess() {
        ContentBinding content = (ContentBinding) binding.getValue();
        // Only whether a tree string is stored for the package decides which layout shows.
        boolean granted = FolderAccess.tree(requireContext(), packageName) != null;
        content.accessLayout.root.setVisibility(granted ? View.GONE : View.VISIBLE);
        content.tabs.setVisibility(granted ? View.VISIBLE : View.GONE);
        content.viewPager.setVisibility(granted ? View.VISIBLE : View.GONE);
    }

    private void openApp() {
        // The launch intent is null when the package is not installed or has no launcher activity.
        // A toast shows in that case.
        Intent launch = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            Toast.makeText(requireContext(), R.string.not_installed, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(launch);
        }
    }
}
