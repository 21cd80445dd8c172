/*
 * Backs an issue screen by loading the issue whose id arrives through saved navigation state and
 * exposing it, plus a per-issue base URL and repository event results, as StateFlows. The add,
 * edit, close, validate-and-close and delete actions each run a use-case flow on the IO dispatcher
 * and push every emission into `ideal`, while validation results go to the separate `validation`
 * flow. In both cases an upstream exception resets the target flow to RepoIdeal. The current
 * `_issue` value is the shared state that the payload builders and location helpers read. They
 * turn it into URL-encoded Moshi JSON for the service-record and work-order screens, or rewrite
 * its issueDesc from the device's last known location.
 */
package app.issue.viewmodel

import ixdavel.andriod.lanteza.R
import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.DateTimeUtils
import screens.issue.IssueRoute
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.workmanager.TripTrackHelper.hasLocationPermission
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.usecase.AddIssueUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CloseIssueUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.DeleteIssueUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueRecordUseCase
import ixdavel.andriod.lanteza.core.domain.issue.usecase.ValidateIssueUseCase
import ixdavel.andriod.lanteza.core.domain.service.model.IssueServiceItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.IssueWorkOrderItem
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

class IssueViewModel(
    savedStateHandle: SavedStateHandle,
    val context: Context,
    private val getIssueBaseUrlUseCase: GetIssueBaseUrlUseCase,
    private val getIssueRecordUseCase: GetIssueRecordUseCase,
    private val addIssueUseCase: AddIssueUseCase,
    private val editIssueUseCase: EditIssueUseCase,
    private val validateIssueUseCase: ValidateIssueUseCase,
    private val closeIssueUseCase: CloseIssueUseCase,
    private val deleteIssueUseCase: DeleteIssueUseCase,
    private val moshi: Moshi
) : ViewModel() {

    /**
     * Stays empty until updateBaseUrl emits for a non-null id.
     */
    private val _baseUrl = MutableStateFlow("")
    val baseUrl: StateFlow<String> = _baseUrl.asStateFlow()

    private val _ideal = MutableStateFlow<RepoEvent>(RepoIdeal)
    val ideal: StateFlow<RepoEvent> = _ideal.asStateFlow()

    private val _validation = MutableStateFlow<RepoEvent>(RepoIdeal)
    val validation: StateFlow<RepoEvent> = _validation.asStateFlow()

    /**
     * Starts as a default IssueItem, so payload builders and setDefaultLocationText called before
     * loadIssueRecord finishes work on default fields.
     */
    private val _issue = MutableStateFlow<IssueItem>(IssueItem())
    val issue: StateFlow<IssueItem> = _issue.asStateFlow()

    /**
     * Compose state rather than a flow, and it is read through getShowDialog.
     */
    private val _showDialog = mutableStateOf<Boolean>(false)

    private val _showProgress = mutableStateOf<Boolean>(false)

    init {
        val handleId = { id: String? ->
            if (id != null) {
                loadIssueRecord(id)
                updateBaseUrl(id)
            }
        }
        // Every non-null id value, including later changes, reruns both the record load and the
        // base URL lookup, while a null id is ignored.
        savedStateHandle.getLiveData<String>(IssueRoute.EditIssue.idArgName()).observeForever(handleId)
    }

    private fun updateBaseUrl(it: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // No separator is inserted, so for a url of "base/" and id "42" the emitted value is
            // "base/42/". Each new url from the use case produces a fresh emission.
            getIssueBaseUrlUseCase.invoke().collectLatest { url ->
                _baseUrl.emit("$url${it}/")
            }
        }
    }

    private fun loadIssueRecord(it: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null record leaves `_issue` unchanged instead of clearing it.
            getIssueRecordUseCase.invoke(it)?.let { record -> _issue.emit(record) }
        }
    }

    fun addIssue(issueRecord: IssueItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // `catch` sits upstream of collectLatest, so it handles only exceptions thrown by the
            // use-case flow and replaces them with RepoIdeal rather than an error event.
            addIssueUseCase.invoke(issueRecord)
                .catch {
                    _ideal.emit(RepoIdeal)
                }.collectLatest {
                    _ideal.emit(it)
                }
        }
    }

    fun closeIssue(issueRecord: IssueItem) {
        viewModelScope.launch(Dispatchers.IO) {
            closeIssueUseCase.invoke(issueRecord)
                .catch {
                    _ideal.emit(RepoIdeal)
                }.collectLatest {
                    _ideal.emit(it)
                }
        }
    }

    fun validateAndCloseIssue(issueRecord: IssueItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Follows the same event pattern as closeIssue but calls the use case's
            // validateAndClose entry point.
            closeIssueUseCase.validateAndClose(issueRecord)
                .catch {
                    _ideal.emit(RepoIdeal)
                }.collectLatest {
                    _ideal.emit(it)
                }
        }
    }

    fun deleteIssue(issue: IssueItem, isHistory: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteIssueUseCase.invoke(issue, isHistory)
                .catch {
                    _ideal.emit(RepoIdeal)
                }.collectLatest {
                    _ideal.emit(it)
                }
        }

    }

    fun editIssue(issueRecord: IssueItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editIssueUseCase.invoke(issueRecord)
                .catch {
                    _ideal.emit(RepoIdeal)
                }.collectLatest {
                    _ideal.emit(it)
                }
        }

    }

    /**
     * Builds the service-record payload from the current issue, and its comment text combines the
     * issue title with its reported date in medium format.
     */
    fun getServicePayload(): String {
        val item = _issue.value
        val serviceContent = context.getString(
            R.string.service_record_generated_from_issue,
            item.issue,
            DateTimeUtils.formatDateMedium(item.reportedDate)
        )
        val itemName = IssueServiceItem(
            item.vehId,
            item.primaryMeter,
            item.reportedBy,
            odo = item.odo,
            odoDisp = DateTimeUtils.toStringOrEmpty(item.odo),
            comments = serviceContent
        )

        val jsonAdapter = moshi.adapter(IssueServiceItem::class.java)
        val jsonString = jsonAdapter.toJson(itemName)
        // URLEncoder uses form encoding (spaces become '+'), so the JSON can be carried as a
        // single route argument.
        return URLEncoder.encode(jsonString, StandardCharsets.UTF_8.toString())
    }

    fun getShowDialog(): Boolean {
        return _showDialog.value
    }

    fun getShowProgress(): Boolean {
        return _showProgress.value
    }

    /**
     * Once set, this flag blocks both further geocoding and setDefaultLocationText for the life of
     * this ViewModel. It is never reset.
     */
    private var addressResolved: Boolean = false

    fun fillAddressFromLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without location permission nothing happens at all, and the default text is not set
            // either.
            if (hasLocationPermission(context) && !addressResolved) {
                try {
                    val fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(context)
                    val result = fusedLocationClient
                        .lastLocation
                        .await()
                    // Location accuracy is a radius in metres. A fix coarser than 500 m is
                    // silently skipped, with no fallback text.
                    if (result.accuracy <= 500) {
                        val geocoder = Geocoder(context, Locale.getDefault())
                        // This Geocoder call blocks, which is why the work runs on Dispatchers.IO,
                        // and it asks for at most one result.
                        val addresses =
                            geocoder.getFromLocation(result.latitude, result.longitude, 1)
                        if (!addresses.isNullOrEmpty()) {
                            var addressLine = addresses[0].getAddressLine(0)
                            // Keep only the leading comma-separated parts, until more than 4 characters are collected
                            if (!addressLine.isNullOrEmpty() && addressLine.contains(",")) {
                                var addressString = ""
                                // Each pass searches for the next comma starting one past the
                                // collected length, then appends up to it, or appends the rest
                                // when no comma remains. For "A, B, C" the collected text goes
                                // "A", then "A, B" (length 4 still qualifies), then "A, B, C", and
                                // the loop stops once it exceeds 4 characters or covers the whole
                                // line.
                                while (addressString.length <= 4 && addressString.length < addressLine.length) {
                                    val index = addressLine.indexOf(
                                        ",",
                                        addressString.length + 1
                                    )
                                    // The search starts at index 1 or later, so index 0 cannot
                                    // occur and this effectively tests for a found comma.
                                    if (index > 0) {
                                        addressString = "$addressString${
                                            addressLine.substring(
                                                startIndex = addressString.length,
                                                endIndex = index
                                            )
                                        }"

                                    } else {
                                        addressString = "$addressString${
                                            addressLine.substring(
                                                startIndex = addressString.length
                                            )
                                        }"
                                    }
                                }
                                // Turns ", " into a single space, so "A, B, C" becomes "A B C".
                                // This is a single pass, so longer runs of spaces are only partly
                                // collapsed.
                                addressLine = addressString
                                    .replace(",", " ")
                                    .replace("  ", " ")
                            }
                            val currentState = _issue.value
                            updateIssue(currentState.copy(issueDesc = context.getString(R.string.issue_add_location, addressLine)))
                            // Set only after a usable address has been written, so failed or
                            // skipped attempts can be retried.
                            addressResolved = true
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from the location, geocoder or string steps falls back to the
                    // "reported by" text, which is still subject to the addressResolved guard.
                    setDefaultLocationText()
                }
            }
        }
    }

    /**
     * Builds the work-order payload, copying only id, title and receipts into a trimmed IssueItem
     * so the other issue fields are left out of the JSON.
     */
    fun getWorkOrderPayload(): String {
        val item = _issue.value
        val workOrderItem = IssueItem(
            issueId = item.issueId,
            issue = item.issue,
            receiptsList = item.receiptsList
        )
        val itemName = IssueWorkOrderItem(
            workOrderItem,
            item.vehId,
            item.primaryMeter,
            context.getString(R.string.work_order_title, item.issue)
        )
        val jsonAdapter = moshi.adapter(IssueWorkOrderItem::class.java)
        val jsonString = jsonAdapter.toJson(itemName)

        return URLEncoder.encode(jsonString, StandardCharsets.UTF_8.toString())

    }

    fun setDefaultLocationText() {
        if (!addressResolved)
            // Reads `_issue.value` twice, and the user name comes from reportedByInfo, which may
            // be null.
            updateIssue(_issue.value.copy(issueDesc = context.getString(R.string.issue_add_location_reported_by, _issue.value.reportedByInfo?.userName)))

    }

    fun setShowDialog(value: Boolean) {
        _showDialog.value = value
    }

    fun setShowProgress(value: Boolean) {
        _showProgress.value = value
    }

    fun updateIssue(issueItem: IssueItem) {
        // Replaces the whole issue with the given item rather than merging fields into the current
        // value.
        _issue.update { issueItem }
    }

    fun validateIssue(issueItem: IssueItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Validation results use their own flow so they never overwrite the action results in
            // `ideal`.
            validateIssueUseCase.invoke(issueItem)
                .catch {
                    _validation.emit(RepoIdeal)
                }.collectLatest {
                    _validation.emit(it)
                }
        }
    }
}
