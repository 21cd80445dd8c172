/*
 * Holds ready-made composable lambdas as object properties, so each one is created once and the
 * same instance can be passed wherever a screen needs an image placeholder, list footer, label or
 * icon. Each lambda's receiver is the scope its caller provides (Coil's SubcomposeAsyncImageScope,
 * RowScope, LazyItemScope or AnimatedContentScope), which lets it use scope-only modifiers such as
 * align. The lambdas keep no state. Their texts are read with stringResource during composition,
 * so they follow the current locale.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R.drawable
import ixdavel.andriod.lanteza.R.string
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Static composable content blocks shared by the vehicle add/edit screens. */
internal object VehicleComposableSingletons {
  /**
   * Fills the loading slot of a Coil SubcomposeAsyncImage. The outer align centers the full-size
   * box in the image area, and the inner align centers the indeterminate bar inside that box.
   */
  val loadingImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
      LinearProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }

  /**
   * Shown when the image request fails, falling back to the bundled default car drawable.
   */
  val errorImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Image(painter = painterResource(id = drawable.ic_default_car), contentDescription = "Error Image")
  }

  val noDataAvailableText: @Composable () -> Unit = {
    Text(text = stringResource(id = string.no_data_available))
  }

  val deleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = string.delete))
  }

  /**
   * The Boolean is the target state that AnimatedContent passes in. True selects the edit-mode
   * text and false selects the add/edit subtitle, so each change of the flag animates between the
   * two texts.
   */
  val subtitleContent: @Composable AnimatedContentScope.(Boolean) -> Unit = {
    if (it) {
      Text(text = stringResource(id = string.edit_mode_active))
    } else {
      Text(text = stringResource(id = string.add_edit_vehicles_subtitle))
    }
  }

  /**
   * Meant to be a single LazyColumn item shown when the vehicle list is empty. The 60 dp vertical
   * padding and full width place the centered message inside the list area.
   */
  val vehicleListEmptyText: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(id = string.no_vehicle_found), modifier =
        Modifier.padding(vertical = 60.dp).fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge,  textAlign =
        TextAlign.Center)
  }

  /**
   * Adds 80 dp of scrollable space after the last row of the list.
   */
  val vehicleListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
  }

  /**
   * Has the same text and layout as vehicleListEmptyText but is a separate instance.
   */
  val secondListEmptyText: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(id = string.no_vehicle_found), modifier =
        Modifier.padding(vertical = 60.dp).fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge,  textAlign =
        TextAlign.Center)
  }

  val secondListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
  }

  val thirdListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
  }

  /**
   * Draws nothing and is passed where a composable slot must be filled but should stay blank.
   */
  val emptyContent: @Composable () -> Unit = {
  }

  /**
   * The tint is set to onSurface here, while the search and clear icons below keep Icon's default
   * content color.
   */
  val deleteFieldIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Delete field",
      tint = MaterialTheme.colorScheme.onSurface
    )
  }

  val feedbackTitleText: @Composable () -> Unit = {
    Text(text = stringResource(id = string.feedback_title))
  }

  val feedbackMessageText: @Composable () -> Unit = {
    Text(text = stringResource(id = string.feedback_message))
  }

  /**
   * Serves as a button label, because button content slots take a RowScope receiver.
   */
  val submitButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = string.submit))
  }

  val placeholderText: @Composable () -> Unit = {
    Text(text = stringResource(id = string.feedback_message_placeholder))
  }

  val searchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = "Search"
    )
  }

  val clearIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Clear"
    )
  }

  /**
   * Adds an 80 dp footer after the last search result, the same height as the other list footers.
   */
  val searchListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
  }
}
