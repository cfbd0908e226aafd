/*
 * Zero-argument factory with two roles for InfoListFragment, chosen by $type. Type 0 builds an
 * InfoAdapter over the fragment's items and activity. Any other type inflates a layout and wraps
 * it in a RecyclerBinding. It throws NullPointerException when the layout lacks the recycler view.
 */
package ui.media;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.preview.adapters.InfoAdapter;

import databinding.RecyclerBinding;

import kotlin.jvm.functions.Function0;

import com.fenvanor.status_saver.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class MediaViewFactory extends Lambda implements Function0 {
	public final int $type;
	public final InfoListFragment this$0;

	public MediaViewFactory(InfoListFragment fragment, int i) {
		super(0);
		this.$type = i;
		this.this$0 = fragment;
	}

	@Override
	public final Object invoke() {
		int i = this.$type;
		InfoListFragment obj = this.this$0;
		switch (i) {
			case 0:
				ArrayList items = obj.items;
				FragmentActivity activity = obj.requireActivity();
				InfoAdapter adapter = new InfoAdapter();
				// The adapter gets the fragment's list reference, not a copy, so later changes to
				// items are visible to it.
				adapter.items = items;
				adapter.context = activity;
				return adapter;
			default:
				Fragment fragment = obj;
				LayoutInflater layoutInflater = fragment.getLayoutInflater();
				// Inflating with no parent and attach set to false returns the unattached root for
				// the binding to own.
				View inflate = layoutInflater.inflate(2131558463, null, false);
				int id = R.id.recyclerView;
				RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyclerView);
				if (recyclerView != null) {
					return new RecyclerBinding((ConstraintLayout) inflate, recyclerView);
				}
				// The message names the missing view by its resource name.
				throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
		}
	}
}
