/*
 * Shows the fixed info rows in a RecyclerView. MediaViewFactory builds the adapter (kind 0) and
 * the binding (kind 1). Both are lazy, so each is created on its first use in onCreateView and
 * then kept for the fragment's life.
 */
package ui.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.preview.adapters.InfoAdapter;
import databinding.RecyclerBinding;
import models.InfoItem;

/**
 * The info list; each row's place is the action MenuClickListener runs for it.
 */
public final class InfoListFragment extends Fragment {
    /**
     * Row order is part of the behaviour. Inserting or reordering rows changes which action each
     * row runs.
     */
    public final ArrayList items = new ArrayList(Arrays.asList(
            new InfoItem("How to use", "Steps to save a status"),
            new InfoItem("Version", "1.0"),
            new InfoItem("Disclaimer", "About this app and the statuses it saves"),
            new InfoItem("Privacy policy", "How this app handles your data"),
            new InfoItem("Share", "Share this app with your friends"),
            new InfoItem("Rate us", "Rate this app on the store")));
    public final Lazy adapter = LazyKt.lazy(new MediaViewFactory(this, 0));
    public final Lazy binding = LazyKt.lazy(new MediaViewFactory(this, 1));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading binding first creates the layout. The adapter is attached to its list on every
        // call.
        RecyclerBinding list = (RecyclerBinding) binding.getValue();
        list.recyclerView.setAdapter((InfoAdapter) adapter.getValue());
        return list.root;
    }
}
