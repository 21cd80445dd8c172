/*
 * Draws a fixed text label written into the code rather than looked up from resources. invoke
 * forwards the composer and flags to render, which draws or skips.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda6 implements Function2 {
   public static final UserComposeLambda6 render = new UserComposeLambda6();

   UserComposeLambda6() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-896127524, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-6.<anonymous> (UserCompose.kt:422)");
         }

         // The literal is shown as-is in every locale, since no resource lookup is made here.
         TextKt.Text("Manager", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         it.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unit.INSTANCE is returned only to satisfy Function2, because render produces nothing.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
