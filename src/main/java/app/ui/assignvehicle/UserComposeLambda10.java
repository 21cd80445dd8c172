/*
 * Draws one text label from a string resource for the user form. invoke unpacks the composer and
 * change flags and passes them to render, which either draws the text or skips the group.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda10 implements Function2 {
   public static final UserComposeLambda10 render = new UserComposeLambda10();

   UserComposeLambda10() {
   }

   public final void render(Composer it, int $changed) {
      // The group is skipped only when the low two bits of $changed equal 2 and the composer can
      // skip. For example, $changed = 2 with skipping on jumps to the group end, while $changed =
      // 0 always draws.
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(118412283, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-10.<anonymous> (UserCompose.kt:643)");
         }

         TextKt.Text(StringResources_androidKt.stringResource(2131755216, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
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
