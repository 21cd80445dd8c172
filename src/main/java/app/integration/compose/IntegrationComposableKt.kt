/*
 * Compose UI for integration cards. IntegrationType draws a card with a title, an optional
 * description and a horizontally scrolling row, composing one IntegrationItem for each entry of
 * its list. Each IntegrationItem shows a provider logo and name and a button chosen by the item's
 * status, and keeps its own saveable flags for two message dialogs. IntegrationContactUs renders a
 * standalone line of text that ends in the support e-mail address as a tappable link.
 */
package app.integration.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.format.simpleHorizontalScrollbar
import components.GenericDialog
import components.SwitchableCard
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.integration.model.INTEGRATION_STATUS
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem

/**
 * Builds one annotated string from the resource text in the primary colour, a space, and the
 * e-mail address in the secondary colour, so the whole line wraps as a single Text.
 */
@Composable
fun IntegrationContactUs(modifier: Modifier = Modifier, @StringRes textRes: Int) {

    val text = buildAnnotatedString {

        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
            append(stringResource(textRes))
        }
        // The separating space sits outside both spans, so it carries neither the primary colour
        // nor the link.
        append(" ")

        // The e-mail address is shown as a mailto link
        withLink(
            LinkAnnotation.Url(
                url = "mailto:" + stringResource(R.string.lanteza_email),
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.secondary
                    )
                )
            )
        ) {
            // The visible link text and the mailto target come from the same resource, so changing
            // the address in one place updates both.
            append(stringResource(R.string.lanteza_email))
        }


    }


    // The caller's modifier is applied before the 8dp horizontal and 12dp vertical padding, so the
    // padding lies inside anything the caller sets, such as a background.
    Text(
        text = text,
        modifier = Modifier
            .then(modifier)
            .padding(horizontal = 8.dp)
            .padding(vertical = 12.dp),
        style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Left),
    )

}


/**
 * Each item owns two flags, one for each dialog. The button for the current status raises one, and
 * that dialog's onDismiss lowers it again.
 */
@Composable
fun IntegrationItem(
modifier: Modifier = Modifier, integrationItem: IntegrationItem) {

    // rememberSaveable keeps these flags across recomposition and configuration changes such as
    // rotation, so a raised flag stays raised.
    var showConnectionDialog by rememberSaveable { mutableStateOf(false) }
    var showDisconnectDialog by rememberSaveable { mutableStateOf(false) }
    Column(
    modifier = Modifier
        .then(modifier),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // With a dark system theme and showLightBackgroundInDarkMode set, the logo gets a
        // surface-coloured rounded backdrop. In both branches the 60dp box includes 4dp padding on
        // each side, leaving 60 - 2*4 = 52dp for the image.
        Image(
            painter = painterResource(integrationItem.providerImageRes),
            contentDescription = "",
            modifier = if (isSystemInDarkTheme() && integrationItem.showLightBackgroundInDarkMode)
                Modifier
                    .size(60.dp)
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                    .padding(4.dp)
                    .clipToBounds()
            else Modifier.size(60.dp)
                .padding(4.dp)
        )

        Text(
            text = stringResource(integrationItem.providerNameRes),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )

        // NOT_CONNECTED raises showConnectionDialog and CONNECTED raises showDisconnectDialog.
        // COMING_SOON renders a disabled button whose click does nothing and which keeps the
        // default content padding.
        when (integrationItem.integrationStatus) {
            INTEGRATION_STATUS.NOT_CONNECTED -> Button(
                onClick = { showConnectionDialog = true },
                shape = MaterialTheme.shapes.small,
                contentPadding = ButtonDefaults.TextButtonContentPadding,
                content = { Text(text = "Connect") },
            )

            INTEGRATION_STATUS.CONNECTED -> Button(
                onClick = { showDisconnectDialog = true },
                shape = MaterialTheme.shapes.small,
                contentPadding = ButtonDefaults.TextButtonContentPadding,
                content = { Text(text = "Disconnect") },
            )

            INTEGRATION_STATUS.COMING_SOON -> Button(
                onClick = { /* No action */ },
                enabled = false,
                shape = MaterialTheme.shapes.small,
                content = { Text(text = "Coming Soon") },
            )
        }

        // Both dialogs are composed on every pass, not only when their flag is set. Each receives
        // its flag as dismissOnBackPress, and its onDismiss clears that flag. This one shows the
        // feature_not_available text with an OK button and passes null for dismissRes.
        GenericDialog(
            dismissOnBackPress = showConnectionDialog,
            message = stringResource(R.string.feature_not_available),
            messageAlign = TextAlign.Start,
            buttonRes = R.string.ok,
            dismissRes = null,
            onDismiss = { showConnectionDialog = false },
        )


        // Same pattern for the disconnect flag, showing the integration_disconnect_message text.
        GenericDialog(
            dismissOnBackPress = showDisconnectDialog,
            message = stringResource(R.string.integration_disconnect_message),
            messageAlign = TextAlign.Start,
            buttonRes = R.string.ok,
            dismissRes = null,
            onDismiss = { showDisconnectDialog = false },
        )
    }



}


/**
 * Lays out one category card: header text in a padded column, then a full-width row of items
 * beneath it, inside the same SwitchableCard.
 */
@Composable
fun IntegrationType(
    modifier: Modifier = Modifier,
    textRes: Int,
    descriptionRes: Int? = null,
    items: List<IntegrationItem>,
) {

    // The list state is created here so the row and simpleHorizontalScrollbar share the same state
    // object.
    val lazyListState = rememberLazyListState()

    SwitchableCard(isSystemInDarkTheme(),modifier = Modifier.then(modifier)) {

        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(textRes),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // Without a description only the bold title is shown, and spacedBy leaves no gap for
            // the missing text.
            if (descriptionRes!=null)
            Text(
                text = stringResource(descriptionRes),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // spacedBy with CenterHorizontally puts 8dp between items and centres them when they are
        // narrower than the row. An empty list leaves the row with no children under the header.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .simpleHorizontalScrollbar(lazyListState),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each entry becomes an IntegrationItem with the default modifier. No key is given, so
            // items are tracked by position.
            items(items) {
                IntegrationItem(integrationItem = it)
            }
        }
    }

}
