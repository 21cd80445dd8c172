/*
 * Holds ready-made composable lambdas for an about screen: underlined labels and an export-log
 * label, whose RowScope receiver fits a button's content slot, plus receiver-free social icons.
 */
package app.about

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextDecoration

internal object AboutAppComposables {
	/**
	 * The four text-button lambdas render the same way, differing only in which string resource
	 * they read; the underline makes them look like links.
	 */
	val textButtonOne: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.text_button_one),
				textDecoration = TextDecoration.Underline,
			)
		}
	
	val textButtonTwo: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.text_button_two),
				textDecoration = TextDecoration.Underline,
			)
		}
	
	val textButtonThree: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.text_button_three),
				textDecoration = TextDecoration.Underline,
			)
		}
	
	val textButtonFour: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.text_button_four),
				textDecoration = TextDecoration.Underline,
			)
		}
	
	/**
	 * Unlike the other labels, this one shows fixed text with no underline and no string resource
	 * lookup.
	 */
	val exportLogButton: @Composable RowScope.() -> Unit =
		{
			Text("Export Log")
		}
	
	/**
	 * The second argument is the image's content description, which accessibility services read
	 * aloud for the icon.
	 */
	val facebookIcon: @Composable () -> Unit =
		{
			Image(
				painterResource(R.drawable.facebook_f),
				"Facebook",
			)
		}
	
	val twitterIcon: @Composable () -> Unit =
		{
			Image(
				painterResource(R.drawable.twitter),
				"Twitter",
			)
		}
	
	val instagramIcon: @Composable () -> Unit =
		{
			Image(
				painterResource(R.drawable.instagram),
				"Instagram",
			)
		}
	
	val linkedInIcon: @Composable () -> Unit =
		{
			Image(
				painterResource(R.drawable.linkedin_in),
				"LinkedIn",
			)
		}
}
