/*
 * Passes a URI to the host's resolver to be processed.
 */
package app.links

import android.net.Uri

suspend fun LinkHost.ProcessUri(uri: Uri) {
    resolver.process(uri)
}
