package app.preview.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ImageItemBinding;

import recycler.ViewHolderBase;

/**
 * Holder for one zoomable image page in mode 0.
 */
public final class ImageViewHolder extends ViewHolderBase {
    public final MediaAdapter adapter;
    public final ImageItemBinding binding;

    public ImageViewHolder(MediaAdapter mediaAdapter, ImageItemBinding imageItemBinding) {
        super((ConstraintLayout) imageItemBinding.root);
        this.adapter = mediaAdapter;
        this.binding = imageItemBinding;
    }
}
