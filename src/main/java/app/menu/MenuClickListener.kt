/*
 * Handles taps for two kinds of row, chosen by the constructor that built the listener: a menu
 * entry or an info-screen item. For a menu entry, the tapped entry is selected only if it differs
 * from the current selection, and the sheet is then dismissed. For an info item, the row index
 * either shows a guide dialog or a disclaimer, or starts a view or share intent. Any other index
 * does nothing.
 */
package app.menu

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.preview.adapters.InfoAdapter
import com.fenvanor.status_saver.R
import com.fenvanor.status_saver.databinding.ManageGuideLayoutBinding

class MenuClickListener : View.OnClickListener {

    /**
     * This is 0 for a MenuModel target and 1 for an InfoAdapter target; onClick casts target based
     * on it, so the two must match.
     */
    val mode: Int
    val index: Int
    val target: Any

    constructor(index: Int, target: InfoAdapter) {
        this.mode = 1
        this.index = index
        this.target = target
    }

    constructor(target: MenuModel, index: Int) {
        this.mode = 0
        this.index = index
        this.target = target
    }

    override fun onClick(v: View?) {
        val intent: Intent
        when(mode){
            0 -> {
                with(target as MenuModel) {
                    val previousSelection = selected
                    // This is qualified so that the listener's index is used and not a member of
                    // the MenuModel receiver.
                    val index = this@MenuClickListener.index
                    val bottomSheet = this.dialog
                    // Re-selecting the current entry is skipped: with selected 2 and index 2, the
                    // sheet only closes.
                    if(index!=previousSelection){
                        MenuDialog.select(bottomSheet,models[index])
                    }
                    // Dismissal runs on both paths, so tapping the current entry still closes the
                    // sheet.
                    bottomSheet.sheet.dismiss()
                }
            }

            1 -> {
                with(target as InfoAdapter) {
                    when (index) {
                        // Index 0 shows the guide layout in a full-width dialog whose button
                        // closes it.
                        0 -> {
                            val dialog = Dialog(context)
                            // The context must be an Activity here, because its layoutInflater is
                            // needed for the binding.
                            val viewResponse = ManageGuideLayoutBinding.inflate((context as Activity).layoutInflater)
                            val view = viewResponse.root
                            viewResponse.btnOkay.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.setContentView(view)
                            dialog.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            dialog.show()
                            // This returns early because no intent is built on this path.
                            return
                        }
                        2 -> {
                            // Index 2 shows a cancelable disclaimer message with a single
                            // acknowledge button.
                            val builder = context.dialog()
                            builder.cancelable()
                            builder.message = "IMPORTANT\nThis App is not affiliated with WhatsApp. " +
                                    "It helps to save WhatsApp status images and videos.\nAll the trademarks are the rights of their respective owners." +
                                    "\nWe respect the copyright of the owners. So please DO NOT download or repost the videos, photos and media clips" +
                                    " without owners permission"
                            builder.positive("Okay")
                            builder.show()
                            return
                        }

                        // Index 3 opens the privacy policy page in a viewer app.
                        3 -> {
                            intent =
                                Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/privacy-policy"))
                        }

                        // Index 4 shares plain text, using the app name as the subject and a store
                        // link built from the package name.
                        4 -> {
                            intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                            intent.putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "This App is soo cool for Status Download :https://play.google.com/store/apps/details?id=${context.packageName}"
                            )
                        }

                        // Index 5 opens this app's store page, built from the package name.
                        5 -> {
                            intent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                            )
                        }

                        else -> return
                    }
                    // This is reached only from cases 3, 4 or 5, which each assign intent; index 1
                    // and any other index return in the else branch.
                    context.startActivity(intent)
                }
            }
        }
    }
}
