/*
 * Shared composable lambdas are kept as fields of a single object, so each lambda is created once
 * and reused by every caller instead of being rebuilt at each call site. The divider and spacer
 * lambdas run in LazyItemScope and fill one lazy-list item each. The text lambdas run in RowScope
 * as button content and look up string resources while composing. A private lambda composes
 * drawerBody with fixed sample data, a remembered route string and an ImageLoader built from the
 * current context.
 */
package app.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import menu.MenuItem2
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import navigation.Route

/**
 * Fields of an object are set up once, on first access, and then shared by all callers.
 */
object DrawerComposables {
    /**
     * Padding of 6dp above and below gives a 12dp gap around the divider line.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth())
    }

    /**
     * The four text-button labels share labelLarge typography and differ only in the string
     * resource they show.
     */
    val textButtonOneLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755614), style = MaterialTheme.typography.labelLarge)
    }

    val textButtonTwoLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755036), style = MaterialTheme.typography.labelLarge)
    }

    val textButtonThreeLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131756045), style = MaterialTheme.typography.labelLarge)
    }

    val textButtonFourLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755810), style = MaterialTheme.typography.labelLarge)
    }

    /**
     * The spacer is always 120dp tall, whatever content sits around it.
     */
    val fixedSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(120.dp))
    }

    /**
     * Kotlin's uppercase() uses locale-independent rules, so the label's casing does not change
     * with the device language.
     */
    val uppercaseButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755159).uppercase())
    }

    /**
     * With no explicit style, the text takes LocalTextStyle as provided by the enclosing button.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755290))
    }

    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755293))
    }

    // Drawer body filled with sample data
    private val userItemPickerLambda: @Composable () -> Unit = {
        val currentDropdown by remember { mutableStateOf(Route.ReminderListRoute.route) }
        val context = LocalContext.current
        val imageLoader = ImageLoader(context)
        drawerBody(
            modifier = Modifier.fillMaxSize().padding(start = 8.dp, end = 8.dp),
            mainItems = MenuItem2.getMainItems(),
            currentUser = UserItem("", userName = "Sam", userEmail = "sam@mail.example", userType = 1, photoUrl = null),
            imageLoader = imageLoader,
            currentText = { currentDropdown },
            onUserNameLabelClicked = { },
            onSortButtonClicked = { },
        )
    }
}
