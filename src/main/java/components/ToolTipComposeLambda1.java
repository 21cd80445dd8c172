/*
 * Draws an outlined info icon tinted with the theme's icon colour as a composable content block
 * taking a Composer and a changed int. ToolTipComposeSingletons wraps the single INSTANCE for
 * reuse.
 */
package components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.palette.AppColorsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;




final class ToolTipComposeLambda1 implements Function2 {
    public static final ToolTipComposeLambda1 INSTANCE = new ToolTipComposeLambda1();

    /**
     * Draws the icon, bracketed by trace start and end calls only while tracing is active.
     */
    public final void render(Composer __composer, int $changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 while skipping goes to skipToGroupEnd, while changed 0 always draws.
        if ((($changed & 3) != 2) || !__composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1139998990, $changed, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.ComposableSingletons$ToolTipComposeKt.lambda-1.<anonymous> (ToolTipCompose.kt:68)");
            }
            // The content description is null, and the tint comes from AppColorsKt.getIconColor
            // applied to the current MaterialTheme colour scheme.
            IconKt.Icon(InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, AppColorsKt.getIconColor(MaterialTheme.INSTANCE.getColorScheme(__composer, MaterialTheme.$stable), __composer, 0), __composer, 48, 4);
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
        // Unboxes changed through Number, then returns Unit because drawing yields no value.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
