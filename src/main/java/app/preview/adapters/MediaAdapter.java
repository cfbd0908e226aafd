/*
 * Feeds a RecyclerView from a shared list of MediaItem objects in one of three presentations,
 * chosen by which constructor ran: zoomable images with a save button, thumbnail cards with a play
 * icon and save button, or ExoPlayer views with a save button. The final mode field drives every
 * switch, so onCreateViewHolder and onBindViewHolder always agree on the holder class. Binds load
 * media through Glide or a new player and attach MediaClickListener instances. These listeners
 * save items, flip their saved flag and icon, or open ImagesPreview or VideosPreview with the
 * whole list.
 */
package app.preview.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

import cards.VideoItemBinding;

import com.fenvanor.status_saver.views.activities.ImagesPreview;
import com.fenvanor.status_saver.views.activities.VideosPreview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import bindings.SaveButtonBinding;
import com.google.android.material.card.MaterialCardView;
import com.jsibbold.zoomage.ZoomageView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import models.MediaItem;

import androidx.viewbinding.ViewBindings;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 means ImageViewHolder rows, 1 means VideoViewHolder cards, and 2 means PlayerViewHolder
     * rows. Every switch treats any value other than 0 or 1 as 2.
     */
    public final int mode;
    /**
     * The list is held by reference, not copied. MediaClickListener sets saved on its items and
     * passes the same list to the preview screens.
     */
    public final ArrayList mediaList;
    /**
     * Used for inflating, Glide, ExoPlayer, and by the listeners for saving, toasts and starting
     * activities.
     */
    public final Context context;

    /**
     * MediaAdapter used to adapt videos and images in recyclerview.
     */
    public MediaAdapter(ArrayList arrayList, FragmentActivity appCompatActivity) {
        super();
        // Mode 1 is the only constructor that does not null-check the activity it receives.
        this.mode = 1;
        this.mediaList = arrayList;
        this.context = appCompatActivity;
    }

    public MediaAdapter(ArrayList arrayList, ImagesPreview imagesPreview) {
        super();
        this.mode = 0;
        // A null activity throws NullPointerException here instead of failing later in a bind.
        Intrinsics.checkNotNullParameter(imagesPreview, "context");
        this.mediaList = arrayList;
        this.context = imagesPreview;
    }

    public MediaAdapter(ArrayList arrayList, VideosPreview videosPreview) {
        super();
        this.mode = 2;
        Intrinsics.checkNotNullParameter(videosPreview, "context");
        this.mediaList = arrayList;
        this.context = videosPreview;
    }

    @Override
    public final int getItemCount() {
        // All three modes return the list size. An empty list gives zero rows, so no holder is
        // created or bound.
        switch (this.mode) {
            case 0:
                return mediaList.size();
            case 1:
                return mediaList.size();
            default:
                return mediaList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each cast matches what onCreateViewHolder built under the same mode, which holds because
        // mode never changes.
        switch (this.mode) {
            case 0: {
                ImageViewHolder holder = (ImageViewHolder) viewHolder;
                Object obj = this.mediaList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                MediaItem mediaModel = (MediaItem) obj;
                MediaAdapter adapter = holder.adapter;
                // Glide parses the item's path as a Uri and loads it into the ZoomageView after
                // this method returns.
                RequestBuilder it = Glide.with(adapter.context).load(Uri.parse(mediaModel.path));
                // The icon gets one drawable when saved is true and another when it is false, so a
                // reused holder never keeps the previous item's state. The mode-0 listener keeps
                // this binding so it can change the icon after a save.
                ImageItemBinding binding = holder.binding;
                it.into((ZoomageView) binding.thirdView);
                ((SaveButtonBinding) binding.secondView).icon.setImageResource(mediaModel.saved ? 2131230974 : 2131230973);
                ((SaveButtonBinding) binding.secondView).button.setOnClickListener(new MediaClickListener(adapter, mediaModel, binding, 0));
                return;
            }
            case 1: {
                VideoViewHolder holder = (VideoViewHolder) viewHolder;
                Object item = this.mediaList.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                MediaItem mediaModel = (MediaItem) item;
                MediaAdapter adapter = holder.adapter;
                // The same Glide call fills the thumbnail for both image and video items in the
                // list.
                RequestBuilder it = Glide.with(adapter.context).load(
                        Uri.parse(mediaModel.path));
                // The card gets the three-argument listener (mode 1, opens a preview at this
                // holder's position). The save button gets mode 2, which updates
                // binding.saveButton.
                VideoItemBinding binding = holder.binding;
                it.into((ImageView) binding.thumbnail);
                // Play icon is hidden only for images, and shown again when a reused holder gets a video.
                ((ImageView) binding.playIcon).setVisibility(Intrinsics.areEqual(mediaModel.type, "image") ? View.GONE : View.VISIBLE);
                ((ImageView) binding.saveButton).setImageResource(mediaModel.saved ? 2131230974 : 2131230973);
                ((MaterialCardView) binding.card).setOnClickListener(new MediaClickListener(mediaModel, adapter, holder));
                ((ImageView) binding.saveButton).setOnClickListener(new MediaClickListener(adapter, mediaModel, binding, 2));
                return;
            }
            default: {
                PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
                Object item = this.mediaList.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                MediaItem mediaModel = (MediaItem) item;
                MediaAdapter adapter = holder.adapter;
                // A new player is built on every bind; the one the holder showed before is released.
                Player previous = ((PlayerView) holder.binding.secondView).getPlayer();
                if (previous != null) {
                    previous.release();
                }
                // Each holder owns the player it shows until the next bind releases it.
                ExoPlayer player = new ExoPlayer.Builder(adapter.context).build();
                // Here secondView is the PlayerView and thirdView is the save-button binding. The
                // mode-3 listener changes thirdView's icon after a save.
                ImageItemBinding binding = holder.binding;
                ((PlayerView) binding.secondView).setPlayer(player);
                // A null path is passed on as a null Uri instead of being parsed.
                Uri uri = mediaModel.path == null ? null : Uri.parse(mediaModel.path);
                player.setMediaItem(new androidx.media3.common.MediaItem.Builder().setUri(uri).build());
                // prepare() starts loading the media, but nothing here calls play.
                player.prepare();
                ((SaveButtonBinding) binding.thirdView).icon
                        .setImageResource(mediaModel.saved ? 2131230974 : 2131230973);
                ((SaveButtonBinding) binding.thirdView).button
                        .setOnClickListener(new MediaClickListener(adapter, mediaModel, binding, 3));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The view type is ignored. Each mode inflates its own layout with attachToRoot false.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(2131558467, recyclerView, false);
                // missingId tracks the lookup in progress so the exception names the first absent
                // child. The second lookup only checks that the child exists and does not keep it.
                int missingId = 2131362400;
                View saveView = ViewBindings.findChildViewById(inflate, 2131362400);
                if (saveView != null) {
                    SaveButtonBinding saveBinding = SaveButtonBinding.bind(saveView);
                    missingId = 2131362401;
                    if (ViewBindings.findChildViewById(inflate, 2131362401) != null) {
                        missingId = 2131362442;
                        ZoomageView zoomageView = ViewBindings.findChildViewById(inflate, 2131362442);
                        if (zoomageView != null) {
                            // The root, save binding and ZoomageView are wrapped. The trailing
                            // argument is passed unchanged.
                            return new ImageViewHolder(this, new ImageItemBinding((ConstraintLayout) inflate, saveBinding, zoomageView, 26));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(2131558468, recyclerView, false);
                // Four lookups run in order: card, save button, thumbnail and play icon. The first
                // null leaves its id in missingId.
                int missingId = 2131361910;
                MaterialCardView materialCardView = ViewBindings.findChildViewById(inflate, 2131361910);
                if (materialCardView != null) {
                    missingId = 2131362348;
                    ImageView saveView = ViewBindings.findChildViewById(inflate, 2131362348);
                    if (saveView != null) {
                        missingId = 2131362349;
                        ImageView thumbnailView = ViewBindings.findChildViewById(inflate, 2131362349);
                        if (thumbnailView != null) {
                            missingId = 2131362350;
                            ImageView playIconView = ViewBindings.findChildViewById(inflate, 2131362350);
                            if (playIconView != null) {
                                return new VideoViewHolder(this,
                                        new VideoItemBinding((ConstraintLayout) inflate, materialCardView, saveView, thumbnailView, playIconView, 16));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(2131558470, recyclerView, false);
                // Order is the player view, then the save view, then a presence check of one more
                // child. missingId is set to that child's id only after the check fails, so the
                // message still names it.
                int missingId = 2131362264;
                PlayerView playerView = ViewBindings.findChildViewById(inflate, 2131362264);
                if (playerView != null) {
                    missingId = 2131362400;
                    View saveView = ViewBindings.findChildViewById(inflate, 2131362400);
                    if (saveView != null) {
                        SaveButtonBinding saveBinding = SaveButtonBinding.bind(saveView);
                        if (ViewBindings.findChildViewById(inflate, 2131362401) != null) {
                            return new PlayerViewHolder(this, new ImageItemBinding((ConstraintLayout) inflate, playerView, saveBinding, 28));
                        }
                        missingId = 2131362401;
                    }
                }
                // Reached only when one of the required children is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
