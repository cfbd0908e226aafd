/*
 * Joins the view model to the store. statusCallback builds a MediaFilterLambda for a variant, and
 * statusObserver wraps such a callback as a LiveData observer. load starts an IO coroutine in
 * viewModelScope, and the package name picks which loader runs there.
 */
package app.statuses

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import data.StatusStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads one app's statuses from the store into the view model's lists.
class StatusesHost(val viewModel: StatusViewModel, val source: StatusStore) {
    val tag = "StatusesHost"
    var requested = false

    fun statusCallback(variant: Int): (Any?) -> Any? = MediaFilterLambda(viewModel, variant)

    fun statusObserver(callback: (Any?) -> Any?): Observer<Any?> = ObserverWrapper(callback, 0)

    fun load(packageName: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (packageName == "com.whatsapp.w4b") LoadBusinessStatuses() else LoadStatuses()
        }
    }
}
