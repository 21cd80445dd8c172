/*
 * Holds composable lambdas as object fields, so each is built once when the object initializes and
 * then reused: an edit icon, row-scoped text and empty slots.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.appBarIconColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

/* ---------------------- Add trip screen ---------------------- */

@Suppress("KotlinNameConvention")
object AddTripComposableSingletons {
	val `lambda-1`: @Composable () -> Unit = {
		Icon(Icons.Filled.Edit, contentDescription = null, tint = appBarIconColor(true))
	}

	/**
	 * RowScope receiver fits a row slot; lambda-4 shows this same string resource.
	 */
	val `lambda-2`: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131755557))
	}

	/**
	 * Renders nothing, like lambda-5.
	 */
	val `lambda-3`: @Composable () -> Unit = {
	}

	val `lambda-4`: @Composable RowScope.() -> Unit = {
		Text(stringResource(2131755557))
	}

	val `lambda-5`: @Composable () -> Unit = {
	}
}
