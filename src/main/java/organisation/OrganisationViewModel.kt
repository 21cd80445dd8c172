/*
 * Holds the screen state for viewing and editing an organisation as three StateFlows. The init
 * block launches one load of the stored organisation and a collection of the image base URL, both
 * on the main dispatcher. Edits go through updateOrganisation, which sends each result event to
 * idealState. setOrganisationItem only replaces the in-memory item.
 */
package organisation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.organisation.model.toOrganisationItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase

class OrganisationViewModel(
	savedStateHandle: SavedStateHandle,
	private val getOrganisationUseCase: GetOrganisationUseCase,
	private val editOrganisationUseCase: EditOrganisationUseCase,
	private val getRootImageURLUseCase: GetRootImageURLUseCase,
	val imageLoader: ImageLoader
) : ViewModel() {

	/**
	 * Starts at RepoIdeal, and failed edits return to RepoIdeal.
	 */
	private val idealMutable = MutableStateFlow<RepoEvent>(RepoIdeal)
	val idealState = idealMutable.asStateFlow()

	/**
	 * Starts as an empty OrganisationItem until the init load finishes.
	 */
	private val organisationItemMutable = MutableStateFlow<OrganisationItem>(OrganisationItem())
	val organisationItemState: StateFlow<OrganisationItem> = organisationItemMutable.asStateFlow()

	private val baseUrlMutable = MutableStateFlow("")
	val baseUrl = baseUrlMutable.asStateFlow()

	init {
		viewModelScope.launch(Dispatchers.Main) {
			// A null result from the use case becomes an empty OrganisationItem, so the state
			// never holds null.
			organisationItemMutable.emit(getOrganisationUseCase()?.toOrganisationItem() ?: OrganisationItem())
		}
		viewModelScope.launch(Dispatchers.Main) {
			getRootImageURLUseCase().collectLatest {
				// Each new root URL "root" becomes "root/logo/".
				baseUrlMutable.emit(it + "/logo/")
			}
		}
	}

	fun updateOrganisation(
		organisationItem: OrganisationItem
	) {
		// Each call launches its own collection, so overlapping calls can interleave their events.
		viewModelScope.launch(Dispatchers.Main) {
			editOrganisationUseCase(organisationItem)
				.catch { idealMutable.emit(RepoIdeal) }
				.collectLatest { idealMutable.emit(it) }
		}
	}

	/**
	 * Changes only local state and does not persist the item; persisting it requires
	 * updateOrganisation.
	 */
	fun setOrganisationItem(organisationItem: OrganisationItem) {
		organisationItemMutable.update {
			organisationItem
		}
	}
}
