package dalsaLor;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



public abstract class DueProgressBarKt {
    public static final void DueProgressBar(Modifier modifier, int progress, Composer composer, int $changed, int $default) {
        int dirty = $changed;
        Composer restartComposer = composer.startRestartGroup(-767510924);
        // Bit 1 of $default means no modifier was given. Its change bits are then forced to 6, and
        // it becomes Modifier.Companion before use.
        int modifierIsDefault = $default & 1;
        Modifier other;
        if (modifierIsDefault != 0) {
            dirty = $changed | 6;
            other = modifier;
        } else if (($changed & 6) == 0) {
            other = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            other = modifier;
        }
        // Bit 2 of $default sets progress's change bits to 48 without checking the value.
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 112) == 0) {
            dirty |= restartComposer.changed(progress) ? 32 : 16;
        }
        // Skips the body when (dirty & 19) == 18 and s() is true. The restart hook below is
        // registered in both cases.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierIsDefault != 0) {
                other = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-767510924, dirty, -1, "ixdavel.andriod.lanteza.screens.dalsaLor.DueProgressBar (DueProgressBar.kt:12)");
            }
            // Examples: progress 100 or above takes the first color, 90 to 99 the second, and
            // anything lower, including negatives, the third.
            long color;
            // Bar color switches at 100 and at 90 percent
            if (progress >= 100) {
                restartComposer.startReplaceGroup(-1946639147);
                color = ColorResources_androidKt.colorResource(2131100149, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else if (progress >= 90) {
                restartComposer.startReplaceGroup(-1946636680);
                color = ColorResources_androidKt.colorResource(2131100176, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1946635145);
                color = ColorResources_androidKt.colorResource(2131099744, restartComposer, 6);
                restartComposer.endReplaceGroup();
            }
            restartComposer.startReplaceGroup(-1946641399);
            // The provider captures progress, so it is rebuilt when the progress bits equal 32 or
            // the stored slot is Composer.Companion.getEmpty(). Otherwise the stored provider, with its old
            // progress, is reused.
            int progressChanged = (dirty & 112) == 32 ? 1 : 0;
            Object progressProvider = restartComposer.rememberedValue();
            if (progressChanged != 0 || progressProvider == Composer.Companion.getEmpty()) {
                progressProvider = new Function0() {
                    @Override
                    public final Object invoke() {
                        return Float.valueOf(DueProgressBarKt.DueProgressBar$lambda$1(progress));
                    }
                };
                restartComposer.updateRememberedValue(progressProvider);
            }
            restartComposer.endReplaceGroup();
            // The modifier is a1_2.b's second argument, so its bits move from mask 6 to mask 112:
            // (6 << 3) & 112 = 48.
            ProgressIndicatorKt.LinearProgressIndicator((Function0) progressProvider, other, color, 0L, 0, 0.0f, null, restartComposer, (dirty << 3) & 112, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda calls DueProgressBar again with the resolved modifier, the same
        // progress and $default, and $changed with bit 1 set through updateChangedFlags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier scopeModifier = other;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DueProgressBarKt.DueProgressBar$lambda$2(scopeModifier, progress, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Converts percent to a fraction without clamping: 45 gives 0.45f, and 150 gives 1.5f.
     */
    private static final float DueProgressBar$lambda$1(int progress) {
        return progress / 100.0f;
    }

    private static final Unit DueProgressBar$lambda$2(Modifier modifier, int progress, int $changed, int $default, Composer composer, int $composer) {
        DueProgressBar(modifier, progress, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
