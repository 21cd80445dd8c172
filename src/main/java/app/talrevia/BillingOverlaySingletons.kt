package app.talrevia

import a0.c0_2
import androidx.compose.runtime.Composable
import ixdavel.andriod.lanteza.R
import q1.stringResource
import y0.Text

/**
 * One shared lambda for the billing overlay button, showing the subscribe string.
 */
object BillingOverlaySingletons {
    // Content of the billing overlay button
    val lambda1: @Composable c0_2.() -> Unit = {
        Text(stringResource(R.string.subscribe))
    }
}
