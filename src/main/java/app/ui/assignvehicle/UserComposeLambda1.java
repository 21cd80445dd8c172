/*
 * Draws a single text label, looked up from a string resource, as a reusable composable body. The
 * composer calls invoke, which unpacks its two arguments and calls render. render either draws the
 * text, wrapped in trace start and end calls while tracing is on, or skips the whole group.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda1 implements Function2 {
   /**
    * Shared instance that UserComposeLambdas wraps into its lambda1 field.
    */
   public static final UserComposeLambda1 render = new UserComposeLambda1();

   UserComposeLambda1() {
   }

   public final void render(Composer it, int $changed) {
      // Skip only when nothing changed and the composer allows skipping.
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-250194128, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-1.<anonymous> (UserCompose.kt:263)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131755357, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         it.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A changed argument that is not a Number fails with ClassCastException, and a null one
      // fails on intValue.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
