package app.service.addedit;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.res.PainterResources_androidKt;




import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


final class AddServiceIconContent implements Function2 {
	public final void content(Composer composer, int $changed) {
		Composer $composer = composer;
		int i = $changed;
		// The body is skipped only when the low two bits of $changed equal 2 and $composer.getSkipping() is
		// true; then $composer.skipToGroupEnd() runs instead. For example, $changed 6 gives 6 & 3 = 2.
		if((i & 3) != 2 || !$composer.getSkipping()) {
			// traceEventStart and traceEventEnd run only when ComposerKt.isTraceInProgress() is true, and they bracket the body.
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1675767594, $changed, -1, "ixdavel.andriod.lanteza.screens.service.addEditService.ComposableSingletons$AddServiceComposeKt.lambda-1.<anonymous> (AddServiceCompose.kt:116)");
			}

			Modifier modifier = ScaleKt.scale(SizeKt.size(Modifier.Companion, 24F), 1.2F);
			ImageKt.Image(PainterResources_androidKt.painterResource(2131230801, $composer, 6), "Ai", modifier, null, null, 0.0F, null, composer, 432, 120);
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			$composer.skipToGroupEnd();
		}

	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.content((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public static final AddServiceIconContent INSTANCE = new AddServiceIconContent();
}
