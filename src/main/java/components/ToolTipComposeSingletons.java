/*
 * Exposes one shared composable wrapper around the info icon block.
 */
package components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ToolTipComposeSingletons {
    public static final ToolTipComposeSingletons INSTANCE = new ToolTipComposeSingletons();
    /**
     * Built once at class load, using the same key that render passes to traceEventStart, with
     * tracking off.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1139998990, false, ToolTipComposeLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
