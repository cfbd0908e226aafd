/*
 * Shows a swipeable pager of image items passed in the launching intent, opened at the requested
 * position, with a toolbar whose navigation button goes back.
 */
package com.fenvanor.status_saver.views.activities

import android.os.Bundle

import androidx.lifecycle.LazyInitializer

import models.MediaItem as MediaModel
import listeners.BackClickListener

import androidx.appcompat.app.AppCompatActivity

import app.preview.adapters.MediaAdapter
import databinding.ImagesPreviewBinding

class ImagesPreview : AppCompatActivity() {
    private val activity = this
    /**
     * LazyInitializer code 2 inflates the layout on first access, so the setContentView call is
     * what triggers it.
     */
    private val binding by lazy(LazyInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding as ImagesPreviewBinding).root)
        val viewBinding = binding as ImagesPreviewBinding

        val mediaList = intent.getSerializableExtra("MEDIA_LIST") as ArrayList<MediaModel>
        // When the extra is absent the pager starts at INITIAL_INDEX, which is 0.
        val position = intent.getIntExtra("MEDIA_SCROLL", INITIAL_INDEX)

        viewBinding.pager.adapter = MediaAdapter(mediaList, activity)
        viewBinding.pager.setCurrentItem(position)

        viewBinding.toolbar.setNavigationOnClickListener(BackClickListener(this, 6))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
