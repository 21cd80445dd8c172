/*
 * Shows one text label taken from a string resource as a shared composable body. invoke casts its
 * arguments and calls render, which draws the label or skips.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda3 implements Function2 {
   /**
    * Single instance referenced by UserComposeLambdas when building lambda3.
    */
   public static final UserComposeLambda3 render = new UserComposeLambda3();

   UserComposeLambda3() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2059258502, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-3.<anonymous> (UserCompose.kt:292)");
         }

         // The label text is resolved through the composer each time the body runs, so it follows
         // the current resources.
         TextKt.Text(StringResources_androidKt.stringResource(2131755078, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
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
