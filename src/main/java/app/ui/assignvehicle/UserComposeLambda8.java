/*
 * Shows a single text label read from a string resource. render draws it or skips its group, and
 * invoke adapts render to Function2 for the composer.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda8 implements Function2 {
   /**
    * Wrapped once into lambda8 by UserComposeLambdas.
    */
   public static final UserComposeLambda8 render = new UserComposeLambda8();

   UserComposeLambda8() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            // The key matches the lambda8 key in UserComposeLambdas. When no trace is active, this
            // branch costs only the isTraceInProgress check.
            ComposerKt.traceEventStart(-470406949, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-8.<anonymous> (UserCompose.kt:511)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131756578, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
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
      return Unit.INSTANCE;
   }
}
