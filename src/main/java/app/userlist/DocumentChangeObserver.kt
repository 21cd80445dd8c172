/*
 * Wraps a function as a LiveData Observer that forwards each value, including null.
 */
package app.userlist

import androidx.lifecycle.Observer

class DocumentChangeObserver(val function: (String?) -> Unit) : Observer<String?> {
    override fun onChanged(t: String?) {
        function.invoke(t)
    }

}
