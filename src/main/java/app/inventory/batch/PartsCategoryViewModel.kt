package app.inventory.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem

class PartsCategoryViewModel(
    private val partsCategoryRepository: PartsCategoryRepository
) : ViewModel() {

    // Holds the loaded list of categories
    private val _categories = MutableStateFlow<List<PartsCategoryItem>>(listOf())
    val categories = _categories.asStateFlow()

    // Builds a new category item with the given name
    fun createCategory(name: String): PartsCategoryItem {
        // Only builds the object. Nothing is stored in the repository here.
        return PartsCategoryItem("", name = name)
    }

    // Loads all categories from the repository and publishes them
    fun loadCategories() {
        // A failed load leaves the previous list in place, so callers can simply call this again
        // to retry.
        viewModelScope.launch {
            try {
                // Retrieve all categories
                val allCategories = partsCategoryRepository.getAllCategories()
                // Publish the loaded categories
                _categories.value = allCategories
            } catch (e: Exception) {
                // Errors are ignored; the list keeps its previous value
            }
        }
    }

    // Call the function to load categories when ViewModel is created
    init {
        // This runs after _categories is initialized above, so the assignment inside
        // loadCategories has a target.
        loadCategories()
    }
}
