/*
 * Loads business-app statuses: the source is asked for them under the business package name only
 * if no request was made yet. Then, on the main dispatcher, two observers are attached to the
 * business statuses, tied to the activity's lifecycle, with callbacks 0 and 1.
 */
package app.statuses

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StatusesHost.LoadBusinessStatuses() {
    // The requested flag skips a repeat request, but observers are still added on every call.
    if (!this.requested) {
        Log.d(this.tag, "getWhatsAppStatuses: Requesting WP Business Statuses")
        this.source.requestStatuses("com.whatsapp.w4b")
    }
    withContext(Dispatchers.Main) {
        source.businessStatuses.observe(
            source.activity as LifecycleOwner,
            statusObserver(this@LoadBusinessStatuses.statusCallback(0))
        )
        source.businessStatuses.observe(
            source.activity as LifecycleOwner,
            statusObserver(this@LoadBusinessStatuses.statusCallback(1))
        )
    }
}
