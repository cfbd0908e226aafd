/*
 * Calls loadVideos on the main dispatcher and suspends the caller until it finishes.
 */
package app.preview

import com.fenvanor.status_saver.views.activities.VideosPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideosPreview.OpenVideosPreview() {
    withContext(Dispatchers.Main) {
        loadVideos()
    }
}
