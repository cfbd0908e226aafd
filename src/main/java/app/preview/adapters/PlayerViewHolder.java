/*
 * Holds one player row for MediaAdapter mode 2. Its binding keeps the PlayerView, whose player
 * each bind releases and replaces.
 */
package app.preview.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final ImageItemBinding binding;

    public PlayerViewHolder(MediaAdapter mediaAdapter, ImageItemBinding imageItemBinding) {
        super((ConstraintLayout) imageItemBinding.root);
        this.adapter = mediaAdapter;
        this.binding = imageItemBinding;
    }
}
