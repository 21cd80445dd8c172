/*
 * Restores a DocumentUser and its index from navigation arguments in SavedStateHandle and exposes
 * them to the UI. The init block observes both argument keys and routes each value to a handler
 * that ignores null, so a later change to a key runs the handler again. The document arrives as
 * URL-encoded JSON. It is decoded and parsed with Moshi, after which uploaded becomes true.
 */
package app.userlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.user.UserRoute
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser

class DocumentViewModel(
    savedStateHandle: SavedStateHandle,
    private val moshi: Moshi,
) : ViewModel() {

    private val documentMutable = MutableStateFlow(DocumentUser())
    val document: StateFlow<DocumentUser> = documentMutable.asStateFlow()

    private val uploadedMutable = MutableStateFlow(false)
    val uploaded: StateFlow<Boolean> = uploadedMutable.asStateFlow()

    /**
     * Stays null until the index argument arrives. toInt throws on text that is not a number.
     */
    var parsedId: Int? = null
        private set

    init {
        savedStateHandle
            .getLiveData<String>(UserRoute.EditUserDocumentRoute.documentJsonArgName)
            .observeForever(DocumentChangeObserver(::applyDocumentJson))

        savedStateHandle
            .getLiveData<String>(UserRoute.EditUserDocumentRoute.indexArgName)
            .observeForever(DocumentChangeObserver(::applyIdArg))
    }

    private fun applyDocumentJson(documentJson: String?) {
        documentJson?.let { loadDocument(it) }
    }

    private fun applyIdArg(idText: String?) {
        idText?.let { parsedId = it.toInt() }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun loadDocument(documentJson: String) {
        val decodedJson = URLDecoder.decode(
            documentJson,
            StandardCharsets.UTF_8.toString()
        )
       // The non-null assertion throws if Moshi returns null, for example for the JSON literal
       // null. Because of that, uploaded is set only after a successful parse.
       documentMutable.value =
            moshi.adapter(DocumentUser::class.java).fromJson(decodedJson)!!
        uploadedMutable.value = true
    }
}
