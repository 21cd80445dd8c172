/*
 * Restores a DocumentVehicle and a vehicle id from navigation arguments held in SavedStateHandle.
 * init observes the LiveData for both keys with observeForever, so each value stored under those
 * keys reaches the handlers, and onCleared removes both observers. The document argument is
 * URL-decoded and parsed with Moshi into documentVehicle, after which loaded becomes true. Until
 * then documentVehicle holds a placeholder.
 */
package ui.vehicle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.vehicle.Routes
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class VehicleDocumentViewModel( savedStateHandle: SavedStateHandle,
                                private val moshi : Moshi,
) :ViewModel(){

    /**
     * Null until the id argument arrives; it is then parsed from its string form with toInt.
     */
    var vehicleId: Int? = null
        private set

    private val mutableDocumentVehicle = MutableStateFlow(
        DocumentVehicle(documentName = "1")
    )
    val documentVehicle = mutableDocumentVehicle.asStateFlow()
    /**
     * Starts false, becomes true after the first document is parsed, and is never reset.
     */
    private val mutableLoaded = MutableStateFlow(false)
    val loaded = mutableLoaded.asStateFlow()


    private val documentJsonLiveData: LiveData<String> =
        savedStateHandle.getLiveData<String>(Routes.DocumentRoute.documentJsonKey())
    private val vehicleIdLiveData: LiveData<String> =
        savedStateHandle.getLiveData<String>(Routes.DocumentRoute.vehicleIdKey())
    /**
     * Kept in fields so the same observer instances can be passed to removeObserver in onCleared.
     */
    private val documentJsonObserver = Observer<String> { onDocumentJsonChanged(it) }
    private val vehicleIdObserver = Observer<String> { onVehicleIdChanged(it) }

    /**
     * observeForever has no lifecycle owner, so these observers stay active until they are removed
     * explicitly.
     */
    init {
        // Follow the document and vehicle id arguments held in the saved state
        documentJsonLiveData.observeForever(documentJsonObserver)
        vehicleIdLiveData.observeForever(vehicleIdObserver)
    }
    private fun onDocumentJsonChanged( documentJson: String?) {
        if (documentJson != null) {
            updateDocument(documentJson)
        }
    }

    private fun onVehicleIdChanged(newValue: String?) {
       newValue?.let {
           vehicleId = it.toInt()
       }
    }

    private fun updateDocument(document: String) {
        // URLDecoder turns '+' into a space, so a literal plus sign in the JSON must arrive
        // encoded as %2B.
        val decodedJson = URLDecoder.decode(document, StandardCharsets.UTF_8.toString())
        mutableDocumentVehicle.update {
            moshi.adapter(DocumentVehicle::class.java).fromJson(decodedJson)!!
        }
        // Set after the document update, so anything waiting on loaded reads the parsed document.
        mutableLoaded.update { true }
    }

    /**
     * Detaches from the saved-state LiveData so it no longer holds references to this cleared view
     * model.
     */
    override fun onCleared() {
        documentJsonLiveData.removeObserver(documentJsonObserver)
        vehicleIdLiveData.removeObserver(vehicleIdObserver)
        super.onCleared()
    }

}
