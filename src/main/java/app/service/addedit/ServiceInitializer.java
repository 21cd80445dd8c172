/*
 * Packs five values into a no-argument Function0 whose invoke calls
 * AddAiServiceScreen.checkVehicleThenAdd with them and returns its result.
 */
package app.service.addedit;

import androidx.compose.runtime.State;

import android.content.Context;

import app.auth.ui.DashboardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceInitializer implements Function0 {
	public ServiceInitializer(DashboardViewModel dashboardViewModel, Context context, Function2 action, State selectedVehicle, State isReady) {
		this.dashboardViewModel = dashboardViewModel;
		this.context = context;
		this.action = action;
		this.selectedVehicle = selectedVehicle;
		this.isReady = isReady;
	}

	public final DashboardViewModel dashboardViewModel;
	public final Context context;
	public final Function2 action;
	/**
	 * selectedVehicle and isReady are Compose State objects. Their references are fixed here, but
	 * the values they hold can differ from one invocation to the next.
	 */
	public final State selectedVehicle;
	public final State isReady;

	@Override
	public final Object invoke() {
		return AddAiServiceScreen.checkVehicleThenAdd(this.dashboardViewModel, this.context, this.action, this.selectedVehicle, this.isReady);
	}
}
