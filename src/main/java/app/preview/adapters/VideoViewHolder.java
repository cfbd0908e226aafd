/*
 * Holds one thumbnail card for MediaAdapter mode 1. Its position is read by the mode-1 click
 * listener to open a preview.
 */
package app.preview.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import cards.VideoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final VideoItemBinding binding;

    public VideoViewHolder(MediaAdapter mediaAdapter, VideoItemBinding videoItemBinding) {
        super((ConstraintLayout) videoItemBinding.root);
        this.adapter = mediaAdapter;
        this.binding = videoItemBinding;
    }
}
