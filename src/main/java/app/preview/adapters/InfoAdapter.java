/*
 * Shows InfoItem entries as rows with two text views, and forwards each row click to
 * MenuClickListener with that row's position. items and context are public fields that no
 * constructor here sets, so both must be assigned before the RecyclerView asks for a count or a
 * view.
 */
package app.preview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.menu.MenuClickListener;

import models.InfoItem;

import androidx.viewbinding.ViewBindings;

public final class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element is cast to InfoItem in onBindViewHolder, so any other type throws
     * ClassCastException there.
     */
    public ArrayList items;
    public Context context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns InfoViewHolder.
        InfoViewHolder holder = (InfoViewHolder) viewHolder;
        Object item = items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        InfoItem model = (InfoItem) item;
        // One text view gets model.title and the other model.description. The root's click
        // listener captures the bind-time position i.
        ImageItemBinding binding = holder.binding;
        ((TextView) binding.thirdView).setText(model.title);
        ((TextView) binding.secondView).setText(model.description);
        ((ConstraintLayout) binding.root).setOnClickListener(
                new MenuClickListener(i, holder.adapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. The view type i
        // is ignored, so every row uses the same layout.
        View inflate = LayoutInflater.from(this.context)
                .inflate(2131558469, recyclerView, false);
        // missingId always holds the id being looked up, so the exception names the first child
        // that was not found. Lookups stop at the first null.
        int missingId = 2131362307;
        TextView descriptionView = ViewBindings.findChildViewById(inflate, 2131362307);
        if (descriptionView != null) {
            missingId = 2131362309;
            TextView titleView = ViewBindings.findChildViewById(inflate, 2131362309);
            if (titleView != null) {
                return new InfoViewHolder(this,
                        new ImageItemBinding((ConstraintLayout) inflate, descriptionView,
                                titleView, 27));
            }
        }
        // Reached only when one of the two required children is absent from the inflated layout.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
