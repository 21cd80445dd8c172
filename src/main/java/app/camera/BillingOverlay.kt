package app.camera

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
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
 * Same logo-and-message layout as the credits overlay; onClick defaults to a no-op so callers may
 * leave it out.
 */
@Composable
fun BillingOverlay(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier applies to the animated container, so placement given by the caller
    // holds through enter and exit animations.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo
            Image(
                painter = painterResource(id = R.drawable.app_logo),
                contentDescription = "App Logo",
                modifier = Modifier
                    .size(80.dp)
            )
            // The two paddings add up: 20 dp above the text and 12 dp on each side.
            Text(
                text = stringResource(id = R.string.sry_your_billing_account_has_been_flagged_for_suspicious_activity_this_may_be_a_false_alarm_please_connect_to_a_new_network_and_restart_the_apphttpsplaygooglecomstoreaccountpaymentmethod),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Button(
                modifier = Modifier.padding(top = 20.dp),
                onClick = onClick,
                enabled = false,
                shape = MaterialTheme.shapes.medium
            ) {
                Text(
                    text = "Open App Store",
                )
            }
        }

    }
}
