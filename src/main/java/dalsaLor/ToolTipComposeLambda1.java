package dalsaLor;

import C0.Composer;
import C0.ComposerKt;

import theme.palette.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.d_2;

import v0.t_2;

import y0.IconKt;
import y0.MaterialTheme;

final class ToolTipComposeLambda1 implements Function2 {
    public static final ToolTipComposeLambda1 INSTANCE = new ToolTipComposeLambda1();

    public final void render(Composer __composer, int $changed) {
        // Skips drawing only when the low two bits of $changed equal 2 and s() is true.
        if ((($changed & 3) != 2) || !__composer.s()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1139998990, $changed, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.ComposableSingletons$ToolTipComposeKt.lambda-1.<anonymous> (ToolTipCompose.kt:68)");
            }
            // The icon color is read from the current MaterialTheme value on every run of render,
            // so it follows theme changes.
            IconKt.b(t_2.a(d_2.b_2.a), null, null, AppColors.getIconColor(MaterialTheme.a.a(__composer, MaterialTheme.b), __composer, 0), __composer, 48, 4);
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
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
