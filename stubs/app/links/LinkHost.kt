// Stands in for the ad measurement host the app's link calls go through.
package app.links

import android.net.Uri
import android.view.InputEvent

class LinkHost(val resolver: Resolver) {
    interface Resolver {
        suspend fun dispatch(uri: Uri, event: InputEvent?)

        suspend fun process(uri: Uri)

        suspend fun resolve(): Any?
    }
}
