package app.config2;

import B6.S_2;
import B6.h_2;

import java.util.List;

import g3.j_2;

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem;

/**
 * View callbacks for the vehicle list, plus three getters for the sources it reads from.
 */
public interface VehicleListContract {
    void showVehicles(List<VehicleListItem> vehicles);

    void showVehicle(VehicleListItem vehicle);

    void showError(String message);

    h_2 getSettingsSource();

    S_2 getBaseUrl();

    j_2 getVehicleSource();
}
