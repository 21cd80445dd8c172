package dalsaLor;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


/**
 * Card color sets read from the theme. Each getter takes the Composer, so it can only be called
 * where one is available.
 */
public final class SwitchableCardDefaults {
    public static final SwitchableCardDefaults INSTANCE = new SwitchableCardDefaults();

    private SwitchableCardDefaults() {
    }

    /**
     * Returns the default card colors unchanged.
     */
    public final CardColors defaultCardColors(Composer composer, int i) {
        composer.startReplaceGroup(1353021053);
        // Q and P both run only when ComposerKt.H() is true, so the tracing calls stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1353021053, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.defaultCardColors (SwitchableCard.kt:27)");
        }
        CardColors c = CardDefaults.INSTANCE.cardColors(composer, CardDefaults.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return c;
    }

    /**
     * Starts from the default card colors and passes the theme's a0() color through CardColors.d.
     * whiteCardColors makes the same call with a().
     */
    public final CardColors surfaceVariantCardColors(Composer composer, int i) {
        composer.startReplaceGroup(-1036802774);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1036802774, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.surfaceVariantCardColors (SwitchableCard.kt:22)");
        }
        CardColors surfaceColor = CardColors.d(CardDefaults.INSTANCE.cardColors(composer, CardDefaults.$stable), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).a0(), 0L, 0L, 0L, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return surfaceColor;
    }

    public final CardColors whiteCardColors(Composer composer, int i) {
        composer.startReplaceGroup(-1327661803);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1327661803, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.whiteCardColors (SwitchableCard.kt:17)");
        }
        CardColors surfaceColor = CardColors.d(CardDefaults.INSTANCE.cardColors(composer, CardDefaults.$stable), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).a(), 0L, 0L, 0L, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return surfaceColor;
    }
}
