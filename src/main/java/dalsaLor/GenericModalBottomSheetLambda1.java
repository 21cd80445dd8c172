package dalsaLor;

import C0.Composer;
import C0.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y0.g_2;

final class GenericModalBottomSheetLambda1 implements Function2 {
    public static final GenericModalBottomSheetLambda1 INSTANCE = new GenericModalBottomSheetLambda1();

    public final void render(Composer __composer, int $changed) {
        // Draws when the low two bits of $changed are not 2, or when s() is false. Otherwise it
        // calls B() and draws nothing.
        if ((($changed & 3) != 2) || !__composer.s()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(415586871, $changed, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.ComposableSingletons$GenericModalBottomSheetKt.lambda-1.<anonymous> (GenericModalBottomSheet.kt:32)");
            }
            g_2.a.a(null, 0.0f, 0.0f, null, 0, __composer, 196608, 31);
            if (ComposerKt.H()) {
                ComposerKt.P();
                return;
            }
            return;
        }
        __composer.B();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number, and its int value becomes $changed.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
