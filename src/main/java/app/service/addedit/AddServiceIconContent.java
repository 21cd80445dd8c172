package app.service.addedit;

import C0.n_2;
import C0.q_2;

import I1.i_2;

import S0.k_2;

import V.F;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.e_2;

final class AddServiceIconContent implements Function2 {
	public final void content(n_2 composer, int $changed) {
		n_2 $composer = composer;
		int i = $changed;
		// The body is skipped only when the low two bits of $changed equal 2 and $composer.s() is
		// true; then $composer.B() runs instead. For example, $changed 6 gives 6 & 3 = 2.
		if((i & 3) != 2 || !$composer.s()) {
			// q_2.Q and q_2.P run only when q_2.H() is true, and they bracket the body.
			if(q_2.H()) {
				q_2.Q(-1675767594, $changed, -1, "ixdavel.andriod.lanteza.screens.service.addEditService.ComposableSingletons$AddServiceComposeKt.lambda-1.<anonymous> (AddServiceCompose.kt:116)");
			}

			Modifier modifier = k_2.a(r_2.s(Modifier.Companion, i_2.l(24)), 1.2F);
			F.a(e_2.c(2131230801, $composer, 6), "Ai", modifier, null, null, 0.0F, null, composer, 432, 120);
			if(q_2.H()) {
				q_2.P();
			}
		} else {
			$composer.B();
		}

	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.content((n_2) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public static final AddServiceIconContent INSTANCE = new AddServiceIconContent();
}
