/*
 * Exposes one shared composable wrapper around the drag handle block.
 */
package components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class GenericModalBottomSheetSingletons {
    public static final GenericModalBottomSheetSingletons INSTANCE = new GenericModalBottomSheetSingletons();
    /**
     * Built once when the class loads, with the same key that render passes to traceEventStart and
     * the false tracked flag.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(415586871, false, GenericModalBottomSheetLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
