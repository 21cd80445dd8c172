/*
 * Holds ready-made composable lambdas for a parts form: field labels, button contents and icons.
 * Each is created once, when the object is first accessed, so every caller shares the same lambda
 * instance.
 */
package app.inventory.partscompose

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import app.format.ComposeUtils.outlinedTextTrailingIconColor
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.draw.scale

object PartsComposeSingletons {
	/**
	 * The RowScope receiver matches the content slot of Material 3 buttons; the icon description
	 * is a literal string, while the label comes from resources.
	 */
	val editImageTextButton: @Composable RowScope.() -> Unit = {
		Icon(Icons.Outlined.AddPhotoAlternate, "Edit image")
		Text(stringResource(R.string.edit_image))
	}

	val buttonLabel: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.new_parts))
	}

	val editImageIcon: @Composable () -> Unit = {
		Icon(
			Icons.Outlined.Edit,
			"Edit image",
			tint = outlinedTextTrailingIconColor(true)
		)
	}

	/**
	 * The label is read through stringResource during composition, so it follows the current
	 * configuration's locale.
	 */
	val labelText3: @Composable () -> Unit = {
		Text(stringResource(R.string.forms_name))
	}

	val labelText4: @Composable () -> Unit = {
		Text(stringResource(R.string.forms_description))
	}

	val labelText5: @Composable () -> Unit = {
		Text(stringResource(R.string.part_number))
	}

	val scannerIcon: @Composable () -> Unit = {
		val size = Modifier.size(24.dp).scale(1.2f)

		val painter =
			if (isSystemInDarkTheme()) {
				painterResource(R.drawable.ic_flashlight_off)
			}
			else {
				painterResource(R.drawable.ic_flashlight_on)
			}

		Image(
			painter,
			"Scanner",
			size
		)
	}

	val labelText7: @Composable () -> Unit = {
		Text(stringResource(R.string.forms_quantity))
	}

	val textButtonLabel: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.confirm))
	}

	val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
		Text(
			stringResource(R.string.cancel)
		)
	}

}
