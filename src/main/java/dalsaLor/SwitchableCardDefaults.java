package dalsaLor;

import C0.Composer;
import C0.ComposerKt;

import y0.CardColors;
import y0.CardDefaults;
import y0.MaterialTheme;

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
        composer.S(1353021053);
        // Q and P both run only when ComposerKt.H() is true, so the tracing calls stay paired.
        if (ComposerKt.H()) {
            ComposerKt.Q(1353021053, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.defaultCardColors (SwitchableCard.kt:27)");
        }
        CardColors c = CardDefaults.a.a(composer, CardDefaults.b);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.H();
        return c;
    }

    /**
     * Starts from the default card colors and passes the theme's a0() color through CardColors.d.
     * whiteCardColors makes the same call with a().
     */
    public final CardColors surfaceVariantCardColors(Composer composer, int i) {
        composer.S(-1036802774);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1036802774, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.surfaceVariantCardColors (SwitchableCard.kt:22)");
        }
        CardColors surfaceColor = CardColors.d(CardDefaults.a.a(composer, CardDefaults.b), MaterialTheme.a.a(composer, MaterialTheme.b).a0(), 0L, 0L, 0L, 14, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.H();
        return surfaceColor;
    }

    public final CardColors whiteCardColors(Composer composer, int i) {
        composer.S(-1327661803);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1327661803, i, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.SwitchableCardDefaults.whiteCardColors (SwitchableCard.kt:17)");
        }
        CardColors surfaceColor = CardColors.d(CardDefaults.a.a(composer, CardDefaults.b), MaterialTheme.a.a(composer, MaterialTheme.b).a(), 0L, 0L, 0L, 14, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.H();
        return surfaceColor;
    }
}
