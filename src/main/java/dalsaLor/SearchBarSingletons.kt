package dalsaLor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import q0.d_2
import v0.K_2
import v0.g_2

/**
 * Each lambda is held in an object, so it is created once and the same instance is shared by every
 * caller.
 */
object SearchBarSingletons {
    val searchLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = K_2.a(d_2.b_2.a),
            contentDescription = "Search"
        )
    }

    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(2131756148))
    }

    private val searchBarLambda5: @Composable RowScope.() -> Unit = {

    }

    val clearLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = g_2.a(d_2.b_2.a),
            contentDescription = "Clear"
        )
    }

    val searchBarLambda1: @Composable RowScope.() -> Unit = {
    }
}
