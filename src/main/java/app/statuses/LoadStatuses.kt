/*
 * Loads regular-app statuses: they are requested under the regular package name unless already
 * requested. Then two lifecycle-bound observers are attached on the main dispatcher, using
 * callbacks 2 and 3.
 */
package app.statuses

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StatusesHost.LoadStatuses() {
    // Only the request is guarded, so each call adds two more observers.
    if (!this.requested) {
        Log.d(this.tag, "getWhatsAppStatuses: Requesting WP Statuses")
        this.source.requestStatuses("com.whatsapp")
    }
    withContext(Dispatchers.Main) {
        source.statuses.observe(
            source.activity as LifecycleOwner,
            statusObserver(this@LoadStatuses.statusCallback(2))
        )
        source.statuses.observe(
            source.activity as LifecycleOwner,
            statusObserver(this@LoadStatuses.statusCallback(3))
        )
    }
}
