/*
 * Backs a two-page ViewPager2 where each page is a MediaPickerFragment told which media type to
 * list. Page 0 gets imagesType and page 1 gets videosType.
 */
package app.preview.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.media.MediaPickerFragment;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final String imagesType;
    public final String videosType;

    public MediaPagerAdapter(FragmentActivity activity, String imagesType, String videosType) {
        super(activity);
        Intrinsics.checkNotNullParameter(imagesType, "imagesType");
        Intrinsics.checkNotNullParameter(videosType, "videosType");
        this.imagesType = imagesType;
        this.videosType = videosType;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages, so positions are only 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        // Position 0 gets imagesType, and every other position gets videosType.
        arguments.putString("MEDIA_TYPE", position == 0 ? imagesType : videosType);
        MediaPickerFragment fragment = new MediaPickerFragment();
        // The type goes through the fragment's arguments rather than a constructor, so the
        // fragment still has it when recreated.
        fragment.setArguments(arguments);
        return fragment;
    }
}
