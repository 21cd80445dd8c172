package app.camera

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Displays an overlay when credits have expired with the app logo and a message.
 *
 * @param visible Controls whether the overlay is visible
 * @param modifier Modifier for styling the composable
 * @param isMonthly Whether the credits are from a monthly subscription
 */
@Composable
fun CreditsExpiredOverlay(
    visible: Boolean,
    modifier: Modifier = Modifier,
    isMonthly: Boolean
) {
    // Content leaves composition once the exit animation ends; the caller's modifier sits on the
    // animated container, not on the column.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.app_logo),
                contentDescription = "App Logo",
                modifier = Modifier.size(80.dp)
            )

            // Select the string resource for the subscription period
            val stringResId = if (isMonthly) R.string.credits_monthly_expired else R.string.credits_weekly_expired
            // A false isMonthly selects the weekly wording; this text is resolved first because it
            // is passed as a format argument below.
            val expirationText = stringResource(id = stringResId)

            // The message resource needs a format placeholder for the period text, otherwise the
            // argument does not appear.
            Text(
                text = stringResource(id = R.string.credits_expired_message, expirationText),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }

    }
}
