package app.preview.adapters;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import compat.CompatActivity;

import intrinsics.Intrinsics;

/**
 * Two fixed pages, one per media type string.
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final String imagesType;
    public final String videosType;

    public MediaPagerAdapter(CompatActivity activity, String imagesType, String videosType) {
        super(activity);
        // Both type strings are checked and must be non-null.
        Intrinsics.checkNotNullParameter(imagesType, "imagesType");
        Intrinsics.checkNotNullParameter(videosType, "videosType");
        this.imagesType = imagesType;
        this.videosType = videosType;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
