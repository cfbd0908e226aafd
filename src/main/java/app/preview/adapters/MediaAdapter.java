package app.preview.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

import cards.VideoItemBinding;

import collect.Lists;
import collect.RegularList;

import com.fenvanor.status_saver.views.activities.ImagesPreview;
import com.fenvanor.status_saver.views.activities.VideosPreview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.mu;
import com.google.android.material.card.MaterialCardView;
import com.jsibbold.zoomage.ZoomageView;

import compat.CompatActivity;

import errors.InvalidPositionException;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import media.Clipping;
import media.ClippingBuilder;
import media.DrmBuilder;
import media.DrmConfig;
import media.LiveConfig;
import media.LocalConfig;
import media.MediaEntry;
import media.Metadata;
import media.RequestInfo;

import models.MediaItem;

import playback.HolderSnapshot;
import playback.PlaybackSnapshot;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import playback.Playlist;
import playback.SourceHolder;
import playback.SourceListUpdate;

import recycler.AdapterBase;
import recycler.ViewHolderBase;

import source.Shuffle;
import source.Source;

import util.Assert;
import util.Units;

import views.Views;

/**
 * Mode 0 shows image pages, 1 a grid of thumbnails, 2 video pages with a player each.
 * getItemCount, onBindViewHolder and onCreateViewHolder all switch on it, so the holder types must
 * agree across the three.
 */
public final class MediaAdapter extends AdapterBase {

    public final int mode;
    public final ArrayList mediaList;
    public final Context context;

    /**
     * MediaAdapter used to adapt videos and images in recyclerview.
     */
    public MediaAdapter(ArrayList arrayList, CompatActivity appCompatActivity) {
        // This constructor skips the null check on the context that the other two perform.
        super();
        this.mode = 1;
        this.mediaList = arrayList;
        this.context = appCompatActivity;
    }

    public MediaAdapter(ArrayList arrayList, ImagesPreview imagesPreview) {
        super();
        this.mode = 0;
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

    /**
     * Every mode returns the list size; an empty list shows nothing.
     */
    @Override
    public final int getItemCount() {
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
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        switch (this.mode) {
            case 0: {
                ImageViewHolder holder = (ImageViewHolder) viewHolder;
                Object obj = this.mediaList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                MediaItem mediaModel = (MediaItem) obj;
                MediaAdapter adapter = holder.adapter;
                RequestBuilder it = Glide.with(adapter.context).load(Uri.parse(mediaModel.path));
                ImageItemBinding binding = holder.binding;
                it.into((ZoomageView) binding.thirdView);
                ((ImageView) ((mu) binding.secondView).l).setImageResource(mediaModel.saved ? 2131230974 : 2131230973);
                ((LinearLayout) ((mu) binding.secondView).k).setOnClickListener(new MediaClickListener(adapter, mediaModel, binding, 0));
                return;
            }
            case 1: {
                VideoViewHolder holder = (VideoViewHolder) viewHolder;
                Object item = this.mediaList.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                MediaItem mediaModel = (MediaItem) item;
                MediaAdapter adapter = holder.adapter;
                RequestBuilder it = Glide.with(adapter.context).load(
                        Uri.parse(mediaModel.path));
                VideoItemBinding binding = holder.binding;
                it.into((ImageView) binding.thumbnail);
                // Play icon is hidden only for images. Because holders are recycled and nothing
                // makes the icon visible again, a reused holder can keep it hidden for a video.
                if (Intrinsics.areEqual(mediaModel.type, "image")) {
                    ((ImageView) binding.playIcon).setVisibility(View.GONE);
                }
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
                // A new player is built on every bind, and the shown code never releases it.
                PlayerBuilder it = new PlayerBuilder(adapter.context);
                // A builder may be built only once; the flag makes a second build fail the state
                // check.
                Assert.checkState(!it.built);
                it.built = true;
                PlayerImpl player = new PlayerImpl(it);
                ImageItemBinding binding = holder.binding;
                ((PlayerView) binding.secondView).setPlayer(player);
                ClippingBuilder mediaSourceFactory = new ClippingBuilder();
                DrmBuilder builder = new DrmBuilder();
                List emptyList = Collections.emptyList();
                RegularList subtitles = RegularList.EMPTY;
                RequestInfo requestMetadata = RequestInfo.EMPTY;
                // A null path gives no local config, so the entry has nothing to load.
                Uri uri = mediaModel.path == null ? null : Uri.parse(mediaModel.path);
                // A license URI is only valid together with a DRM scheme.
                Assert.checkState((Uri) builder.licenseUri == null || (UUID) builder.scheme != null);
                MediaEntry entry = new MediaEntry("", new Clipping(mediaSourceFactory), uri != null ? new LocalConfig(uri, null,
                        ((UUID) builder.scheme) != null ? new DrmConfig(builder) : null, null, emptyList, null, subtitles, null, -9223372036854775807L) : null,
                        new LiveConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                                -3.4028235E38f), Metadata.EMPTY, requestMetadata);
                RegularList entries = Lists.of(entry);
                player.verifyThread();
                ArrayList sources = new ArrayList();
                for (int index = 0; index < entries.size; index++) {
                    MediaEntry mediaItem = (MediaEntry) entries.get(index);
                    sources.add(player.sourceFactory.create(mediaItem));
                }
                player.verifyThread();
                player.getCurrentWindowIndex(player.playbackInfo);
                player.getCurrentPosition();
                // Counts an operation the internal player must acknowledge before outside state is
                // trusted again.
                player.pendingOperationAcks++;
                ArrayList holders = player.holders;
                // Old holders are cleared before the new ones go in, so the playlist ends up
                // holding just this item.
                if (!holders.isEmpty()) {
                    int size = holders.size();
                    // Removing from the end avoids shifting the elements still to be removed.
                    for (int index = size - 1; index >= 0; index--) {
                        holders.remove(index);
                    }
                    Shuffle shuffleOrder = player.shuffle;
                    int[] order = shuffleOrder.order;
                    int[] remaining = new int[order.length - size];
                    int removed = 0;
                    // Drops the removed indices from the shuffle order and shifts the rest down by
                    // size. Example: size 2 and order [3,0,2,1] become [1,0].
                    for (int index = 0; index < order.length; index++) {
                        int value = order[index];
                        if (value < 0 || value >= size) {
                            remaining[index - removed] = value >= 0 ? value - size : value;
                        } else {
                            removed++;
                        }
                    }
                    // The new shuffle is seeded from the old random, so the sequence stays
                    // deterministic for a given seed.
                    player.shuffle = new Shuffle(remaining, new Random(shuffleOrder.random.nextLong()));
                }
                ArrayList newHolders = new ArrayList();
                for (int index = 0; index < sources.size(); index++) {
                    SourceHolder sourceHolder = new SourceHolder((Source) sources.get(index), player.lazyPreparation);
                    newHolders.add(sourceHolder);
                    holders.add(index, new HolderSnapshot(sourceHolder.uid, sourceHolder.mediaSource));
                }
                player.shuffle = player.shuffle.withInserted(newHolders.size());
                Playlist timeline = new Playlist(holders, player.shuffle);
                // This start index is never below -1, so the check only guards an impossible
                // window count.
                if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                    throw new InvalidPositionException();
                }
                int firstIndex = timeline.firstWindowIndex(player.shuffleMode);
                PlaybackSnapshot playbackInfo = player.maskTimeline(player.playbackInfo, timeline, player.getPeriodPosition(timeline, firstIndex, -9223372036854775807L));
                int playbackState = playbackInfo.state;
                // A state of 1 (idle) is kept. Otherwise it becomes 4 (ended) when there is no
                // window to start in, or 2 (buffering).
                if (firstIndex != -1 && playbackState != 1) {
                    playbackState = (timeline.isEmpty() || firstIndex >= timeline.windowCount) ? 4 : 2;
                }
                PlaybackSnapshot playbackInfo2 = playbackInfo.withState(playbackState);
                long startPositionUs = Units.msToUs(-9223372036854775807L);
                Shuffle shuffleOrder = player.shuffle;
                // Message 17 hands the new source list to the internal player thread; it must
                // follow the masked update above it.
                player.internalPlayer.handler.obtainMessage(17, new SourceListUpdate(newHolders, shuffleOrder, firstIndex, startPositionUs)).sendToTarget();
                player.updatePlaybackInfo(playbackInfo2, 0, 1, !player.playbackInfo.periodId.periodUid.equals(
                        playbackInfo2.periodId.periodUid) && !player.playbackInfo.timeline.isEmpty(), 4, player.getPositionUs(
                        playbackInfo2), -1, false);
                player.prepare();
                ((ImageView) ((mu) binding.thirdView).l)
                        .setImageResource(mediaModel.saved ? 2131230974 : 2131230973);
                ((LinearLayout) ((mu) binding.thirdView).k)
                        .setOnClickListener(new MediaClickListener(adapter, mediaModel, binding, 3));
                return;
            }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(2131558467, recyclerView, false);
                // missingId always holds the ID being checked, so the exception names the first
                // view that was not found.
                int missingId = 2131362400;
                View saveView = Views.findChildViewById(inflate, 2131362400);
                if (saveView != null) {
                    mu saveBinding = mu.a(saveView);
                    missingId = 2131362401;
                    if ((LinearLayout) Views.findChildViewById(inflate, 2131362401) != null) {
                        missingId = 2131362442;
                        ZoomageView zoomageView = (ZoomageView) Views.findChildViewById(inflate, 2131362442);
                        if (zoomageView != null) {
                            return new ImageViewHolder(this, new ImageItemBinding((ConstraintLayout) inflate, saveBinding, zoomageView, 26));
                        }
                    }
                }
                // A layout without the expected child views fails fast here rather than later with
                // a cast or null error.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(2131558468, recyclerView, false);
                int missingId = 2131361910;
                MaterialCardView materialCardView = (MaterialCardView) Views.findChildViewById(inflate, 2131361910);
                if (materialCardView != null) {
                    missingId = 2131362348;
                    ImageView saveView = (ImageView) Views.findChildViewById(inflate, 2131362348);
                    if (saveView != null) {
                        missingId = 2131362349;
                        ImageView thumbnailView = (ImageView) Views.findChildViewById(inflate, 2131362349);
                        if (thumbnailView != null) {
                            missingId = 2131362350;
                            ImageView playIconView = (ImageView) Views.findChildViewById(inflate, 2131362350);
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
                int missingId = 2131362264;
                PlayerView playerView = (PlayerView) Views.findChildViewById(inflate, 2131362264);
                if (playerView != null) {
                    missingId = 2131362400;
                    View saveView = Views.findChildViewById(inflate, 2131362400);
                    if (saveView != null) {
                        mu saveBinding = mu.a(saveView);
                        if ((LinearLayout) Views.findChildViewById(inflate, 2131362401) != null) {
                            return new PlayerViewHolder(this, new ImageItemBinding((ConstraintLayout) inflate, playerView, saveBinding, 28));
                        }
                        // Set only after the LinearLayout check fails, because that is the view
                        // reported as missing.
                        missingId = 2131362401;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
