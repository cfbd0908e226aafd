/*
 * Forwards a URI and its optional input event to the host's resolver.
 */
package app.links

import android.net.Uri
import android.view.InputEvent

suspend fun LinkHost.DispatchUriEvent(uri: Uri, event: InputEvent?) {
    resolver.dispatch(uri, event)
}
