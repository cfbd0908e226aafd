/*
 * Builds a bottom sheet with one text row per entry of LABELS. Each row gets a MenuClickListener
 * holding a MenuModel and the row's index. The choice is kept in the "menu" preferences under the
 * key "source". select stores a package there and has the activity put in a new tab fragment. That
 * fragment then reads the choice again through selected.
 */
package app.menu

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvanor.status_saver.R
import com.fenvanor.status_saver.views.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

// The bottom sheet that chooses whose statuses the tabs show: WhatsApp or WhatsApp Business.
class MenuDialog(val activity: MainActivity) {
    val sheet = BottomSheetDialog(activity)

    init {
        // indexOf gives -1 when the stored package is not one of PACKAGES.
        val menu = MenuModel(this, PACKAGES, PACKAGES.indexOf(selected(activity)))
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        for ((index, label) in LABELS.withIndex()) {
            val entry = TextView(activity)
            entry.setText(label)
            entry.setPadding(48, 48, 48, 48)
            entry.setOnClickListener(MenuClickListener(menu, index))
            list.addView(entry)
        }
        sheet.setContentView(list)
    }

    companion object {
        /**
         * LABELS follows the same order as PACKAGES, so a row's index in the model points at the
         * package of the same index.
         */
        val PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")
        val LABELS = listOf(R.string.whatsapp, R.string.whatsapp_business)

        fun select(dialog: MenuDialog, model: String) {
            preferences(dialog.activity).edit().putString("source", model).apply()
            // The new tab fragment calls selected() in onCreateView, so it picks up the package
            // just stored.
            dialog.activity.showStatuses()
        }

        /**
         * Before anything is stored, this falls back to the first package.
         */
        fun selected(context: Context): String = preferences(context).getString("source", PACKAGES[0])!!

        private fun preferences(context: Context) = context.getSharedPreferences("menu", Context.MODE_PRIVATE)
    }
}
