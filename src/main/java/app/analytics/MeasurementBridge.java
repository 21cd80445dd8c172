package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.X3_2;

/**
 * Thin wrapper that passes events, a listener and user properties straight to zzdy.
 */
public class MeasurementBridge {
	private final zzdy delegate;

	public interface EventListener extends X3_2 {}

	public MeasurementBridge(zzdy delegate) {
		this.delegate = delegate;
	}

	public void logEvent(String name, String origin, Bundle bundle) {
		this.delegate.zzb(name, origin, bundle);
	}

	public void setEventListener(EventListener listener) {
		this.delegate.zza(listener);
	}

	public void setUserProperty(String name, String origin, Object value) {
		// The trailing true is fixed for every user property set through this method.
		this.delegate.zza(name, origin, value, true);
	}
}
