/*
 * Composable body that shows one resource-backed text label. invoke forwards to render, which
 * draws the label or skips its group when nothing changed.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda2 implements Function2 {
   public static final UserComposeLambda2 render = new UserComposeLambda2();

   UserComposeLambda2() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            // Tracing happens only while a trace is active, and this start is matched by the
            // traceEventEnd after the text, under the same check.
            ComposerKt.traceEventStart(771975463, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-2.<anonymous> (UserCompose.kt:272)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131755889, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         it.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      // Returns Unit.INSTANCE because Function2 must return an object, while render itself returns
      // nothing.
      return Unit.INSTANCE;
   }
}
