/*
 * Holds three composable lambdas as shared values in one object. Two show a string resource as
 * text, and one adds empty space inside a lazy list item.
 */
package app.service.addedit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
object ServiceComposeSingletons {
    /**
     * Stored in an object, each lambda is created once and the same instance is reused by every
     * caller.
     */
    val lambda1: @Composable () -> Unit =  {
        Text(stringResource(R.string.service))
    }

    val lambda2: @Composable () -> Unit = {
        Text(stringResource(R.string.add))
    }

    /**
     * The Spacer has no content, so its 150 dp bottom padding becomes its height and leaves that
     * much blank space in the list.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 150.dp))
    }
}
