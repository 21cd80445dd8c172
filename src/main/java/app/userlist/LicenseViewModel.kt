/*
 * Restores a LicenseInfo and an image URL from navigation arguments in SavedStateHandle and
 * exposes them as StateFlows. The init block observes both argument keys and routes each update to
 * a handler that ignores null. The license JSON is URL-decoded, parsed with Moshi, and then marks
 * uploaded true. The image argument is copied into imageUrl unless it is the NO_IMAGE marker.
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
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo

class LicenseViewModel(
    savedStateHandle: SavedStateHandle,
    private val moshi: Moshi,
) : ViewModel() {

    private val licenseMutable = MutableStateFlow(LicenseInfo())
    val license: StateFlow<LicenseInfo> = licenseMutable.asStateFlow()

    private val imageUrlMutable = MutableStateFlow("")
    val imageUrl: StateFlow<String> = imageUrlMutable.asStateFlow()

    private val uploadedMutable = MutableStateFlow(false)
    val uploaded: StateFlow<Boolean> = uploadedMutable.asStateFlow()


    init {
        savedStateHandle
            .getLiveData<String>(UserRoute.UserLicenseRoute.licenseName)
            .observeForever(LicenseChangeObserver(::applyImageUrl))

        savedStateHandle
            .getLiveData<String>(UserRoute.UserLicenseRoute.licenseArgName)
            .observeForever(LicenseChangeObserver(::applyLicenseArg))
    }

    private fun applyImageUrl(imageArg: String?) {
        // A null argument, or one equal to NO_IMAGE, leaves imageUrl at its previous value instead
        // of clearing it.
        imageArg?.takeIf { it != "NO_IMAGE" }?.also {
            imageUrlMutable.value = it
        }
    }

    private fun applyLicenseArg(licenseArg: String?) {
        licenseArg?.let { parseLicense(it) }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun parseLicense(licenseJson: String) {
        val decodedJson = URLDecoder.decode(
            licenseJson,
            StandardCharsets.UTF_8.toString()
        )
        // Throws if Moshi yields null, which leaves uploaded false.
        licenseMutable.value = moshi.adapter(LicenseInfo::class.java).fromJson(decodedJson)!!
        uploadedMutable.value = true
    }
}
