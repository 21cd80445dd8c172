/*
 * Groups vehicle-list calls: showing vehicles for a list of role numbers or one VehicleListItem,
 * and setting a search query. It also exposes getters for a paging flow, a base-URL StateFlow and
 * a Coil ImageLoader.
 */
package app.config2;

import androidx.paging.PagingData;
import coil.ImageLoader;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;


import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem;

public interface VehicleListContract {
    void showVehicles(List<Integer> roles);

    void showVehicle(VehicleListItem vehicle);

    void setSearchQuery(String searchQuery);

    Flow<PagingData<Object>> getUserListSource();

    StateFlow<String> getBaseUrl();

    ImageLoader getVehicleSource();
}
