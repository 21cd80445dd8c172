/*
 * Composable body that draws one text label read from a string resource. render does the drawing
 * or skipping, and invoke adapts it to the Function2 shape.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda4 implements Function2 {
   public static final UserComposeLambda4 render = new UserComposeLambda4();

   UserComposeLambda4() {
   }

   public final void render(Composer it, int $changed) {
      // Runs the body unless the low two bits are 2 and skipping is allowed. For instance,
      // $changed = 3 draws because 3 & 3 is 3, not 2.
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2040831749, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-4.<anonymous> (UserCompose.kt:311)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131755997, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         it.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Both casts must succeed: the composer comes first and the change flags second.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
