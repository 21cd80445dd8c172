package app.trip.addedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditTripComposableSingletons {
    public static final EditTripComposableSingletons INSTANCE = new EditTripComposableSingletons();
    /**
     * Created once when the class loads and shared by every caller of getLambda_1$app. -664121237
     * is the same key that render passes to ComposerKt.traceEventStart.
     */
    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-664121237, false, EditTripLambda.INSTANCE);

    public final Function2 getLambda_1$app() {
        return lambda_1;
    }

    static final class EditTripLambda implements Function2 {
        public static final EditTripLambda INSTANCE = new EditTripLambda();

        EditTripLambda() {
        }

        // Empty composable body; it only emits trace markers while tracing is active.
        public final void render(Composer composer, int changed) {
            // Example: changed = 6 gives 6 & 3 = 2, so if composer.getSkipping() is also true, only
            // composer.skipToGroupEnd() runs before returning.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-664121237, changed, -1, "ixdavel.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons$EditTripComposeKt.lambda-1.<anonymous> (EditTripCompose.kt:364)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            render((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
