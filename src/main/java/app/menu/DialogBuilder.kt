/*
 * Context.dialog() starts a builder. Callers set message, may call cancelable and positive, then
 * call show. The message is applied only inside show, so it must be set before show.
 */
package app.menu

import android.content.Context
import androidx.appcompat.app.AlertDialog

fun Context.dialog() = DialogBuilder(this)

// A message dialog with one button that closes it.
class DialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)
    var message: CharSequence? = null

    fun cancelable() {
        builder.setCancelable(true)
    }

    fun positive(text: CharSequence) {
        builder.setPositiveButton(text, null)
    }

    fun show(): AlertDialog = builder.setMessage(message).show()
}
