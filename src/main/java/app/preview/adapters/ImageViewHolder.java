/*
 * Holds one zoomable-image row for MediaAdapter mode 0. The binding's root becomes the item view,
 * and the adapter and binding are kept for binding data and handling clicks.
 */
package app.preview.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final ImageItemBinding binding;

    public ImageViewHolder(MediaAdapter mediaAdapter, ImageItemBinding imageItemBinding) {
        super((ConstraintLayout) imageItemBinding.root);
        this.adapter = mediaAdapter;
        this.binding = imageItemBinding;
    }
}
