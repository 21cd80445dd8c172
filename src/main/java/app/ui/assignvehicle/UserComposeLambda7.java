/*
 * Composable body that renders one text label from a string resource. invoke casts the composer
 * and flags and calls render, which draws the label or skips the group.
 */
package app.ui.assignvehicle;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda7 implements Function2 {
   public static final UserComposeLambda7 render = new UserComposeLambda7();

   UserComposeLambda7() {
   }

   public final void render(Composer it, int $changed) {
      // For example, $changed = 2 with getSkipping() true skips, while $changed = 2 with
      // getSkipping() false still draws.
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2005167921, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-7.<anonymous> (UserCompose.kt:452)");
         }

         // Resolving the string needs the composer, so the lookup happens inside the body rather
         // than when the instance is created.
         TextKt.Text(StringResources_androidKt.stringResource(2131756239, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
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
