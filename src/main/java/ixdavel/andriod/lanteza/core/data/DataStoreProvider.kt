/*
 * Lets consumers obtain a Preferences DataStore without knowing how it is built.
 */
package ixdavel.andriod.lanteza.core.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

interface DataStoreProvider {

    fun getDataStore(): DataStore<Preferences>
}
