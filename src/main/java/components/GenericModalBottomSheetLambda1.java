/*
 * Draws the Material 3 bottom sheet drag handle as a composable content block taking a Composer
 * and a changed int. GenericModalBottomSheetSingletons wraps the single INSTANCE for reuse.
 */
package components;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


final class GenericModalBottomSheetLambda1 implements Function2 {
    public static final GenericModalBottomSheetLambda1 INSTANCE = new GenericModalBottomSheetLambda1();

    /**
     * Draws BottomSheetDefaults.DragHandle, bracketed by trace start and end calls only while
     * tracing is active.
     */
    public final void render(Composer __composer, int $changed) {
        // Skips only when the low two bits equal 2 and the composer reports skipping. For example,
        // changed 2 while skipping jumps to skipToGroupEnd, but changed 0 always draws.
        if ((($changed & 3) != 2) || !__composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(415586871, $changed, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.ComposableSingletons$GenericModalBottomSheetKt.lambda-1.<anonymous> (GenericModalBottomSheet.kt:32)");
            }
            BottomSheetDefaults.INSTANCE.DragHandle(null, 0.0f, 0.0f, null, 0, __composer, 196608, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        __composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number and returns Unit, since drawing produces no value.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
