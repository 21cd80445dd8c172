/*
 * The zzdv given to the constructor is the only state. Each call reaches it at once, with its
 * arguments unchanged and no checks of its own.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.internal.zzjj;

/**
 * Thin wrapper that passes events, a listener and user properties straight to zzdv.
 */
public class MeasurementBridge {
	private final zzdv delegate;

	public interface EventListener extends zzjj {}

	public MeasurementBridge(zzdv delegate) {
		this.delegate = delegate;
	}

	public void logEvent(String name, String origin, Bundle bundle) {
		this.delegate.zzb(name, origin, bundle);
	}

	public void setEventListener(EventListener listener) {
		this.delegate.zza(listener);
	}

	public void setUserProperty(String name, String origin, Object value) {
		// The fourth argument is fixed at true, and callers cannot choose it.
		this.delegate.zza(name, origin, value, true);
	}
}
