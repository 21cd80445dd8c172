package app.trip.addedit;

import C0.n_2;
import C0.q_2;

import K0.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditTripComposableSingletons {
    public static final EditTripComposableSingletons INSTANCE = new EditTripComposableSingletons();
    /**
     * Created once when the class loads and shared by every caller of getLambda_1$app. -664121237
     * is the same key that render passes to q_2.Q.
     */
    private static Function2 lambda_1 = c_2.c(-664121237, false, EditTripLambda.INSTANCE);

    public final Function2 getLambda_1$app() {
        return lambda_1;
    }

    static final class EditTripLambda implements Function2 {
        public static final EditTripLambda INSTANCE = new EditTripLambda();

        EditTripLambda() {
        }

        // Empty composable body; it only emits trace markers while tracing is active.
        public final void render(n_2 composer, int changed) {
            // Example: changed = 6 gives 6 & 3 = 2, so if composer.s() is also true, only
            // composer.B() runs before returning.
            if ((changed & 3) == 2 && composer.s()) {
                composer.B();
                return;
            }
            if (q_2.H()) {
                q_2.Q(-664121237, changed, -1, "ixdavel.andriod.lanteza.screens.trip.addEditTrip.ComposableSingletons$EditTripComposeKt.lambda-1.<anonymous> (EditTripCompose.kt:364)");
            }
            if (q_2.H()) {
                q_2.P();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            render((n_2) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
