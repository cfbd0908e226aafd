/*
 * Holds one InfoAdapter row. The binding's root is the item view, and the binding keeps its two
 * text views for rebinding on reuse.
 */
package app.preview.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final InfoAdapter adapter;
    public final ImageItemBinding binding;

    public InfoViewHolder(InfoAdapter infoAdapter, ImageItemBinding imageItemBinding) {
        super((ConstraintLayout) imageItemBinding.root);
        this.adapter = infoAdapter;
        this.binding = imageItemBinding;
    }
}
