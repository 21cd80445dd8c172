package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import G1.k_2
import y0.f2_2

/**
 * Each slot is a val, so callers share one lambda instance rather than a new one per composition.
 */
internal object AboutAppComposables {
	val textButtonOne: @Composable RowScope.() -> Unit =
		{
			f2_2.b(
				stringResource(R.string.text_button_one),
				textDecoration = k_2.b.d(),
			)
		}
	
	val textButtonTwo: @Composable RowScope.() -> Unit =
		{
			f2_2.b(
				stringResource(R.string.text_button_two),
				textDecoration = k_2.b.d(),
			)
		}
	
	val textButtonThree: @Composable RowScope.() -> Unit =
		{
			f2_2.b(
				stringResource(R.string.text_button_three),
				textDecoration = k_2.b.d(),
			)
		}
	
	val textButtonFour: @Composable RowScope.() -> Unit =
		{
			f2_2.b(
				stringResource(R.string.text_button_four),
				textDecoration = k_2.b.d(),
			)
		}
	
	/**
	 * Unlike the four buttons above, this label sets no textDecoration and uses a literal, not a
	 * string resource, so it is not localized.
	 */
	val exportLogButton: @Composable RowScope.() -> Unit =
		{
			f2_2.b("Export Log")
		}
	
	/**
	 * The second Image argument is the content description that accessibility services read.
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
