/*
 * Draws a check-mark icon sized for a button, as a shared composable body. invoke unpacks the
 * composer and flags and calls render, which either draws the icon inside optional trace markers
 * or skips the group.
 */
package app.ui.assignvehicle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UserComposeLambda9 implements Function2 {
   public static final UserComposeLambda9 render = new UserComposeLambda9();

   UserComposeLambda9() {
   }

   public final void render(Composer it, int $changed) {
      if ((($changed & 3) != 2 || !it.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2059144132, $changed, -1, "ixdavel.andriod.lanteza.screens.user.addEditUser.ComposableSingletons$UserComposeKt.lambda-9.<anonymous> (UserCompose.kt:562)");
         }

         // The icon uses the filled Done vector and gives "Done icon" as its content description
         // for accessibility services. It takes its size from ButtonDefaults, so it matches the
         // button icon size instead of a fixed number.
         IconKt.Icon(DoneKt.getDone(Icons.Filled.INSTANCE), "Done icon", SizeKt.size(Modifier.Companion, ButtonDefaults.INSTANCE.getIconSize()), 0L, it, 48, 8);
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
