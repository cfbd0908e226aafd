/*
 * Handles taps from MediaAdapter rows, choosing behavior by mode. Modes 0, 2 and 3 save the bound
 * MediaItem through StatusSaver.save and show a short toast; on success they mark the item saved
 * and switch its icon. Mode 1 opens ImagesPreview or VideosPreview with the adapter's whole list
 * and the tapped position. owner and target are stored untyped and cast in onClick, so each mode
 * depends on its caller passing the matching target type.
 */
package app.preview.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bindings.ImageItemBinding;

import cards.VideoItemBinding;

import com.fenvanor.status_saver.views.activities.ImagesPreview;
import com.fenvanor.status_saver.views.activities.VideosPreview;
import bindings.SaveButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import data.StatusSaver;

import models.MediaItem;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaClickListener implements View.OnClickListener {

    /**
     * 0 means save from an ImageItemBinding image row, 1 means open a preview, 2 means save from a
     * VideoItemBinding card, and anything else means save from an ImageItemBinding player row.
     */
    public final int mode;
    public final MediaItem mediaModel;
    /**
     * Cast to MediaAdapter in every branch, to reach its context and mediaList.
     */
    public final RecyclerView.Adapter owner;
    /**
     * An ImageItemBinding for modes 0 and 3, a VideoItemBinding for mode 2, and a VideoViewHolder
     * for mode 1.
     */
    public final Object target;

    /**
     * A target that does not match the mode throws ClassCastException only when clicked, not here.
     */
    public MediaClickListener(RecyclerView.Adapter owner, MediaItem mediaModel, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.mediaModel = mediaModel;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaAdapter adapter = (MediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaItem mediaModel = this.mediaModel;
                Intrinsics.checkNotNullParameter(mediaModel, "$mediaModel");
                ImageItemBinding binding = (ImageItemBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Context context = adapter.context;
                // Only a true result changes state. The saved flag persists in the shared list, so
                // later binds show the saved icon; the icon is also set now because no rebind
                // happens. On false, only the toast appears.
                if (StatusSaver.save(context, mediaModel)) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Saved", 0).show();
                    mediaModel.saved = true;
                    ((SaveButtonBinding) binding.secondView).icon.setImageResource(2131230974);
                } else {
                    Toast.makeText(context, "Unable to Save", 0).show();
                }
                return;
            }
            case 1: {
                MediaItem mediaModel = this.mediaModel;
                Intrinsics.checkNotNullParameter(mediaModel, "$mediaModel");
                MediaAdapter adapter = (MediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                RecyclerView.ViewHolder viewHolder = (VideoViewHolder) this.target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The comparison is null-tolerant. Any type other than exactly "image", null
                // included, opens VideosPreview.
                boolean isImage = Intrinsics.areEqual(mediaModel.type, "image");
                ArrayList mediaList = adapter.mediaList;
                Context context = adapter.context;
                Intent intent;
                Class previewClass;
                if (isImage) {
                    intent = new Intent();
                    // The full list travels with the position so the preview can start at the
                    // tapped item.
                    intent.putExtra("MEDIA_LIST", mediaList);
                    // The holder's position is read at click time, not at bind time.
                    intent.putExtra("MEDIA_SCROLL", viewHolder.getPosition());
                    previewClass = ImagesPreview.class;
                } else {
                    intent = new Intent();
                    intent.putExtra("MEDIA_LIST", mediaList);
                    intent.putExtra("MEDIA_SCROLL", viewHolder.getPosition());
                    previewClass = VideosPreview.class;
                }
                // The target class is set on the already filled intent, then started from the
                // adapter's context.
                intent.setClass(context, previewClass);
                context.startActivity(intent);
                return;
            }
            case 2: {
                MediaAdapter adapter = (MediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaItem mediaModel = this.mediaModel;
                Intrinsics.checkNotNullParameter(mediaModel, "$mediaModel");
                VideoItemBinding binding = (VideoItemBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Context context = adapter.context;
                // Same save flow as mode 0, but the icon is the card's saveButton ImageView.
                if (StatusSaver.save(context, mediaModel)) {
                    Toast.makeText(context, "Saved", 0).show();
                    mediaModel.saved = true;
                    ((ImageView) binding.saveButton).setImageResource(2131230974);
                } else {
                    Toast.makeText(context, "Unable to Save", 0).show();
                }
                return;
            }
            default: {
                MediaAdapter adapter = (MediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaItem mediaModel = this.mediaModel;
                Intrinsics.checkNotNullParameter(mediaModel, "$mediaModel");
                ImageItemBinding binding = (ImageItemBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Context context = adapter.context;
                // Same save flow, with the icon inside the save binding held in thirdView.
                if (StatusSaver.save(context, mediaModel)) {
                    Toast.makeText(context, "Saved", 0).show();
                    mediaModel.saved = true;
                    ((SaveButtonBinding) binding.thirdView).icon.setImageResource(2131230974);
                } else {
                    Toast.makeText(context, "Unable to Save", 0).show();
                }
                return;
            }
        }
    }

    /**
     * Fixes mode 1 for card taps. The holder is kept so its position can be read when clicked.
     */
    public MediaClickListener(MediaItem mediaModel, MediaAdapter adapter, VideoViewHolder viewHolder) {
        this.mode = 1;
        this.mediaModel = mediaModel;
        this.owner = adapter;
        this.target = viewHolder;
    }
}
