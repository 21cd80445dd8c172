/*
 * Holds the state of a service-record form and sends its saves to use cases. On construction it
 * watches four navigation arguments in the saved state, and each non-null value seeds the form
 * item in one of three ways: by decoding URL-encoded JSON, by loading a stored record by ID, or by
 * building a single task from reminder arguments. Form edits and cost changes go through
 * serviceItemState, and each update publishes a whole new item. Add, edit and delete each launch
 * an IO coroutine whose RepoEvent values land in idealState. The base URL is mirrored from its use
 * case while viewModelScope is active.
 */
package app.service.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.service.ServiceDestinations
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.service.model.IssueServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceRecordUseCase

class ServiceViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getServiceBaseUrlUseCase: GetServiceBaseUrlUseCase,
    private val getServiceRecordUseCase: GetServiceRecordUseCase,
    private val addServiceUseCase: AddServiceUseCase,
    private val editServiceUseCase: EditServiceUseCase,
    private val deleteServiceUseCase: DeleteServiceUseCase,
    private val moshi: Moshi
) : ViewModel(), VehicleGroupListingViewModel {

    private val baseUrlState = MutableStateFlow("")
    val baseUrl = baseUrlState.asStateFlow()

    /**
     * Starts at RepoIdeal. Every save flow writes its events here, and writes RepoIdeal again if
     * that flow throws.
     */
    private val idealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    var idealFlow = idealState.asStateFlow()
        private set

    private val serviceItemState = MutableStateFlow(ServiceItem())
    val serviceItemFlow = serviceItemState.asStateFlow()

    init {
        // Each observer fires with the stored value, if any, and on later changes. A null value is
        // skipped, so a destination without that argument leaves the item unchanged.
        savedStateHandle.getLiveData<String>(ServiceDestinations.AddAiService.argName)
            .observeForever { ID ->
                if (ID != null) {
                    applyServiceItemJson(ID)
                }
            }
        savedStateHandle.getLiveData<String>(ServiceDestinations.EditService.argName)
            .observeForever { ID ->
                if (ID != null) {
                    loadServiceItem(ID)
                }
            }
        savedStateHandle.getLiveData<String>(ServiceDestinations.AddServiceForIssue.argName)
            .observeForever { ID ->
                if (ID != null) {
                    applyIssueServiceJson(ID)
                }
            }
        savedStateHandle.getLiveData<String>(ServiceDestinations.AddServiceViaReminder.argNames[0])
            .observeForever { ID ->
                if (ID != null) {
                    // Once the first reminder argument is present, the other two are read with !!,
                    // so all three must be present. The second argument is stored as taskId, while
                    // the first becomes vehId.
                    val vehicleID = savedStateHandle.get<String>(ServiceDestinations.AddServiceViaReminder.argNames[1])!!
                    val serviceName = savedStateHandle.get<String>(ServiceDestinations.AddServiceViaReminder.argNames[2])!!
                    // Copies the current item but replaces its whole task list with this single
                    // task.
                    val item = serviceItemState.value.copy(vehId = ID, serviceTaskInfos = listOf(
                        ServiceTaskInfo(
                            taskName = serviceName,
                            taskId = vehicleID
                        )
                    ))
                    updateServiceItem(item)
                }
            }

        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted URL replaces the previous value in baseUrlState.
            getServiceBaseUrlUseCase().collectLatest {
                baseUrlState.emit(it)
            }
        }
    }

    private fun loadServiceItem(ID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null record leaves the current item as it is.
            val item = getServiceRecordUseCase(ID)
            item?.let { updateServiceItem(it) }
        }
    }

    private fun applyServiceItemJson(
        serviceItemJson: String,
    ) {
        // The argument arrives URL-encoded, so a sequence such as "%7B" becomes "{" and "+"
        // becomes a space before parsing.
        val json = URLDecoder.decode(serviceItemJson, StandardCharsets.UTF_8.toString())
        // The lenient adapter accepts relaxed JSON such as unquoted names, while the issue path
        // below parses strictly.
        val adapter = moshi.adapter(ServiceItem::class.java)
            .lenient()
        serviceItemState.update {
            // Replaces the whole item. The !! throws if the JSON is the literal null.
            adapter.fromJson(json)!!
        }
    }

    private fun applyIssueServiceJson(serviceJson: String) {
        val json = URLDecoder.decode(serviceJson, StandardCharsets.UTF_8.toString())
        val adapter = moshi.adapter(IssueServiceItem::class.java)
        val issueServiceItem = adapter.fromJson(json)!!
        // The converted issue replaces the whole item, so no earlier form state is kept.
        updateServiceItem(issueServiceItem.toServiceItem())
    }

    fun addService(serviceItem: ServiceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted event is forwarded to idealState. If the flow throws, catch publishes
            // RepoIdeal instead, and the same pattern repeats in the three save methods below.
            addServiceUseCase(serviceItem)
                .catch { idealState.emit(RepoIdeal) }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }

    fun addServiceForIssue2(serviceItem: ServiceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same as addService, but goes through the addServiceForIssue route of the same use
            // case.
            addServiceUseCase.addServiceForIssue(serviceItem)
                .catch { idealState.emit(RepoIdeal) }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }

    fun deleteService(serviceItem: ServiceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteServiceUseCase(serviceItem)
                .catch { idealState.emit(RepoIdeal) }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }

    fun editService(serviceItem: ServiceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editServiceUseCase(serviceItem)
                .catch { idealState.emit(RepoIdeal) }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }


    /**
     * Replaces the item as given, without recomputing totals, unlike setServices.
     */
    fun updateServiceItem(serviceItem: ServiceItem) {
        serviceItemState.update {
            serviceItem
        }
    }

    override fun setServices(services: List<ServiceTaskInfo>) {
        serviceItemState.update {
            val item = it.copy(
                serviceTaskInfos = services
            )
            // The total is recalculated on the new copy before it is published, so observers see
            // the task list and its total together.
            item.updateTotalCost()
            item
        }
    }

    override fun updateTaxAndDiscount(tax: BigDecimal, discount: BigDecimal) {
        serviceItemState.update {
            // Copying serviceTotalCost first keeps the setters below off the object held by the
            // current state value. Mutating that shared object in place would change the old value
            // too, and StateFlow, which compares old and new with equals, could then skip the
            // emission.
            val item = it.copy(serviceTotalCost = it.serviceTotalCost.copy())
            item.serviceTotalCost.tax = tax
            item.serviceTotalCost.discount = discount
            item.updateTotalCost()
            item
        }
    }

    /**
     * Reads the current value without subscribing.
     */
    override fun getTotalCost(): ServiceTotalCost {
        return serviceItemState.value.serviceTotalCost
    }
}
