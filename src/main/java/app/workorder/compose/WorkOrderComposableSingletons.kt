/*
 * Holds fixed composable lambdas (icons, 80 dp spacers and text labels) as properties of one
 * object, so callers can pass the same instances as slot content. Each lambda reads its theme
 * color or string resource only when composed, so the result follows the current MaterialTheme and
 * configuration. The receiver type sets where a lambda fits: a plain slot, a lazy list item
 * (LazyItemScope) or row content (RowScope). There is no shared mutable state, and call order does
 * not matter.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.palette.getIconColor
import java.util.Locale
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Image

/**
 * Shared composable lambdas used by the add/edit work order screen.
 */
object WorkOrderComposableSingletons {
    /**
     * The null content description marks the icon as decorative for accessibility. The tint comes
     * from the getIconColor extension on the current color scheme.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Outlined.CalendarToday, null, tint = MaterialTheme.colorScheme.getIconColor())
    }

    /**
     * Emits one lazy list item made only of 80 dp of empty height. `lambda-7`, `lambda-8` and
     * `lambda-24` emit the same spacer.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * Private, so it is reachable only inside this object. Its content matches `lambda-5`.
     */
    private val `lambda-3`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Image,
            "View Issue Image",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

    private val `lambda-4`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, "Remove Issue", tint = MaterialTheme.colorScheme.error)
    }

    val `lambda-5`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Image,
            "View Issue Image",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

    /**
     * Tinted with the scheme's error color, unlike the image icons, which use getIconColor.
     */
    val `lambda-6`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, "Remove Issue", tint = MaterialTheme.colorScheme.error)
    }

    val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    private val `lambda-8`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    val `lambda-9`: @Composable () -> Unit = {
        Text(stringResource(2131756531))
    }

    /**
     * Uppercasing with Locale.ROOT keeps the result from depending on the device's default locale
     * casing rules. `lambda-12` renders the same resource the same way.
     */
    val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755290).uppercase(Locale.ROOT))
    }

    val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755990).uppercase(Locale.ROOT))
    }

    val `lambda-12`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755290).uppercase(Locale.ROOT))
    }

    val `lambda-13`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755293).uppercase(Locale.ROOT))
    }

    /**
     * Unlike most of its RowScope neighbors, this lambda shows the string as stored, without
     * uppercasing.
     */
    val `lambda-14`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755287))
    }

    val `lambda-15`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755288))
    }

    val `lambda-16`: @Composable () -> Unit = {
        Text(stringResource(2131756522))
    }

    val `lambda-17`: @Composable () -> Unit = {
        Text(stringResource(2131756525))
    }

    val `lambda-18`: @Composable () -> Unit = {
        Text(stringResource(2131756528))
    }

    val `lambda-19`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755289).uppercase(Locale.ROOT))
    }

    val `lambda-20`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755294).uppercase(Locale.ROOT))
    }

    private val `lambda-21`: @Composable () -> Unit = {
        Text(stringResource(2131755812))
    }

    /**
     * The content description is an empty string rather than null.
     */
    private val `lambda-22`: @Composable () -> Unit = {
        Icon(Icons.Outlined.ChevronRight, "")
    }

    private val `lambda-23`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131756549))
    }

    private val `lambda-24`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}
