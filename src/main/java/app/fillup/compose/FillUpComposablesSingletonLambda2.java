/*
 * Composable body, kept as one shared instance, that emits no composables between its trace
 * markers. FillUpComposablesSingletons wraps INSTANCE as its second lambda under the same key
 * passed to traceEventStart here.
 */
package app.fillup.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class FillUpComposablesSingletonLambda2 implements Function2 {
    public static final FillUpComposablesSingletonLambda2 INSTANCE = new FillUpComposablesSingletonLambda2();

    FillUpComposablesSingletonLambda2() {
    }

    public final void renderLabel(Composer composer, int i) {
        // Skipped only when the low two bits of i equal 2 and the composer is skipping. For
        // example, i = 2 while skipping ends the group at once.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1863043439, i, -1, "ixdavel.andriod.lanteza.screens.fillup.addEditFillup.ComposableSingletons$FillUpComposablesKt.lambda-2.<anonymous> (FillUpComposables.kt:84)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a Composer and an int, then returns Unit as Function2 requires.
        renderLabel((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
