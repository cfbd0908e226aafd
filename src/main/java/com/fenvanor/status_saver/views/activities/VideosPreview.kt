package com.fenvanor.status_saver.views.activities

import android.os.Bundle

import P4.A_2
import P4.s_2

import androidx.lifecycle.K_2

import com.fenvanor.status_saver.models.MediaModel
import com.google.android.material.datepicker.k_2

import f.i_2

import app.preview.adapters.MediaAdapter
import databinding.VideosPreviewBinding
import listeners.RecyclerViewListener
import app.preview.OpenVideosPreview

class VideosPreview : i_2() {
    private val activity = this
    private val binding by lazy(K_2(this, 4))
    private val tag = "VideosPreview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView((binding as VideosPreviewBinding).root)
        val viewBinding = binding as VideosPreviewBinding

        val mediaList = intent.getSerializableExtra("MEDIA_LIST") as ArrayList<MediaModel>
        val position = intent.getIntExtra("MEDIA_SCROLL", INITIAL_INDEX)

        val mediaAdapter = MediaAdapter(mediaList, activity)
        viewBinding.recyclerView.adapter = mediaAdapter

        // The snap helper makes the list settle on a single item at a time, page-like.
        val snapHelper = v1.s_2()
        snapHelper.a(viewBinding.recyclerView)
        // The start position is applied after the adapter is set, so it has items to scroll to.
        viewBinding.recyclerView.e0(position)

        viewBinding.recyclerView.h(RecyclerViewListener(this, 1))

        viewBinding.toolbar.setNavigationOnClickListener(k_2(this, 8))
    }

    /**
     * The job is launched both here and in onDestroy, so finishing the screen runs it twice: once
     * on pause and again on destroy.
     */
    override fun onPause() {
        super.onPause()
        launchJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        launchJob()
    }


    fun launchJob() {
        // A new OpenVideosPreview coroutine is started on each call; nothing here keeps or cancels
        // earlier ones.
        s_2.g(s_2.a(A_2.b), OpenVideosPreview(this, null))
    }


    companion object {
        const val INITIAL_INDEX = 0
    }
}
