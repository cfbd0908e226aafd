/*
 * Shows video items from the launching intent in a RecyclerView that snaps one page at a time,
 * starting at the requested position. The binding is inflated on first access in onCreate. Pausing
 * or destroying the activity launches OpenVideosPreview on the main scope, and loadVideos pauses
 * the players of the attached pages.
 */
package com.fenvanor.status_saver.views.activities

import android.os.Bundle

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import androidx.lifecycle.LazyInitializer

import models.MediaItem as MediaModel
import listeners.BackClickListener

import androidx.appcompat.app.AppCompatActivity

import app.preview.adapters.MediaAdapter
import app.preview.adapters.PlayerViewHolder
import androidx.media3.ui.PlayerView
import databinding.VideosPreviewBinding
import listeners.RecyclerViewListener
import app.preview.OpenVideosPreview

class VideosPreview : AppCompatActivity() {
    private val activity = this
    private val binding by lazy(LazyInitializer(this, 4))
    private val tag = "VideosPreview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView((binding as VideosPreviewBinding).root)
        val viewBinding = binding as VideosPreviewBinding

        val mediaList = intent.getSerializableExtra("MEDIA_LIST") as ArrayList<MediaModel>
        val position = intent.getIntExtra("MEDIA_SCROLL", INITIAL_INDEX)

        val mediaAdapter = MediaAdapter(mediaList, activity)
        viewBinding.recyclerView.adapter = mediaAdapter

        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(viewBinding.recyclerView)
        // Jumps to the page without animation; if MEDIA_SCROLL is missing, this is page 0.
        viewBinding.recyclerView.scrollToPosition(position)

        // Scroll events go to RecyclerViewListener with code 1, the same pattern of a target plus
        // a code.
        viewBinding.recyclerView.addOnScrollListener(RecyclerViewListener(this, 1))

        viewBinding.toolbar.setNavigationOnClickListener(BackClickListener(this, 8))
    }

    override fun onPause() {
        super.onPause()
        // Each call creates a new MainScope. A pause followed by destroy therefore launches two
        // coroutines.
        launchJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        launchJob()
    }


    fun launchJob() {
        MainScope().launch { OpenVideosPreview() }
    }


    // Pauses the player of every page still on screen.
    fun loadVideos() {
        val recyclerView = (binding as VideosPreviewBinding).recyclerView
        // Only child views currently attached are visited, and each holder must be a
        // PlayerViewHolder, or the cast throws.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as PlayerViewHolder
            (holder.binding.secondView as PlayerView).player?.pause()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
