/*
 * Composable body, kept as one shared instance, that shows a single string resource looked up by
 * integer id as Material 3 text. FillUpComposablesSingletons wraps INSTANCE as its third lambda
 * under the same integer key passed to traceEventStart here.
 */
package app.fillup.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TextKt;

final class FillUpComposablesSingletonLambda3 implements Function2 {
    public static final FillUpComposablesSingletonLambda3 INSTANCE = new FillUpComposablesSingletonLambda3();

    FillUpComposablesSingletonLambda3() {
    }

    public final void renderLabel(Composer composer, int i) {
        // The body runs unless the low two bits of i equal 2 and the composer is skipping. For
        // example, i = 2 while skipping jumps to the group end, while i = 1 renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Each trace call is guarded separately, so nothing is traced unless tracing is
            // already in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2024272770, i, -1, "ixdavel.andriod.lanteza.screens.fillup.addEditFillup.ComposableSingletons$FillUpComposablesKt.lambda-3.<anonymous> (FillUpComposables.kt:173)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(2131755198, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
        // Unboxes the Number into the int flags and returns Unit, since Function2 must return a
        // value.
        renderLabel((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
