package app.service.addedit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSingletons {
	public final Function2 getLambda() {
		return lambda;
	}

	/**
	 * Created once and shared. -1675767594 is also the key AddServiceIconContent passes to ComposerKt.traceEventStart.
	 */
	private static Function2 lambda = ComposableLambdaKt.composableLambdaInstance(-1675767594, false, AddServiceIconContent.INSTANCE);
	public static final ComposeSingletons INSTANCE = new ComposeSingletons();
}
