/*
 * Draws a single resource-backed text label in the user form. invoke unpacks the composer and
 * flags for render, which draws inside optional trace markers or skips the group.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda5 implements Function2 {
   public static final UserComposeLambda5 render = new UserComposeLambda5();

   UserComposeLambda5() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            // Uses the same key as the lambda5 composableLambdaInstance call in
            // UserComposeLambdas, so changing one without the other makes the two disagree.
            ComposerKt.traceEventStart(-702937595, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-5.<anonymous> (UserCompose.kt:407)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131756368, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         // Skipping keeps what this group already composed instead of drawing the text again.
         it.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
