/*
 * Holds reusable Compose content lambdas for the service add/edit screens, mostly text labels read
 * from string resources and some paired with icons. Lambdas of type RowScope.() -> Unit fit
 * row-based slots such as button content. Lambdas of type () -> Unit fit any plain composable
 * slot. Keeping them as object properties means each lambda instance is created once and then
 * shared.
 */
package app.service.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.AddPhotoAlternate

object ServiceComposableSingletons {
   /**
    * weight(1f) gives the text all remaining row width, which pushes the add icon to the row's
    * end.
    */
   private val lambda1: @Composable RowScope.() -> Unit =
      {
         Text(
            text = stringResource(R.string.add_new_task),
            Modifier.weight(1f)
         )
         Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Task Add"
         )
      }

   private val lambda2: @Composable RowScope.() -> Unit =
      {
         Text(text = stringResource(R.string.submit_order_btn))
      }

   /**
    * With a null contentDescription, accessibility services skip the icon and read only the text
    * label.
    */
   val lambda3: @Composable RowScope.() -> Unit =
      {
         Icon(
            imageVector = Icons.Outlined.AddPhotoAlternate,
            contentDescription = null
         )
         Text(
            text = stringResource(R.string.submit_order_btn),
            Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.Center
         )
      }

   val lambda4: @Composable () -> Unit =
      {
         Text(text = stringResource(R.string.schedule_services))
      }

   val lambda5: @Composable () -> Unit =
      {
         Text(text = stringResource(R.string.settings_apply))
      }

   val lambda6: @Composable () -> Unit =
      {
         Text(text = stringResource(R.string.settings_use))
      }

   /**
    * uppercase() runs on the resolved string and uses the invariant locale rather than the device
    * locale, so translated labels are uppercased too.
    */
   val lambda7: @Composable RowScope.() -> Unit =
      {
         Text(text = stringResource(R.string.upload_txt).uppercase())
      }

   val lambda8: @Composable RowScope.() -> Unit =
      {
         Text(text = stringResource(R.string.use_txt).uppercase())
      }
}
