package app.ui.batches

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import q0.d_2
import u0.b_2
import u0.i_2
import v0.G_2
import v0.a_2
import v0.h_2
import v0.j_2

// Composable lambdas shared by the batch add/edit screen
object BatchComposableSingletons {
    /**
     * These lambdas are kept as object properties, so every caller gets the same instance. Compose
     * can then treat them as unchanged across recompositions.
     */
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(2131755807))
    }

    /**
     * The RowScope receiver lets this lambda be passed where a row-shaped slot is expected, such
     * as button content.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755294))
    }

    val lambda3: @Composable () -> Unit = {
        Icon(h_2.a(d_2.b_2.a), "close")
    }

    val lambda4: @Composable () -> Unit = {
        Icon(j_2.a(d_2.b_2.a), "Delete field", tint = MaterialTheme.colorScheme.u())
    }

    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755046))
        Spacer(r_2.x(Modifier, 5.dp))
        Icon(b_2.a(d_2.a_2.a), "Add Details")
    }

    /**
     * A null description marks the icon as decorative, so accessibility services skip it.
     */
    val lambda6: @Composable () -> Unit = {
        Icon(i_2.a(d_2.a_2.a), null)
    }

    val lambda7: @Composable () -> Unit = {
        Icon(G_2.a(d_2.b_2.a), "Decrease")
    }

    val lambda8: @Composable () -> Unit = {
        Text(stringResource(2131755138))
    }

    val lambda9: @Composable () -> Unit = {
        Icon(a_2.a(d_2.b_2.a), "Increase")
    }

    val lambda10: @Composable () -> Unit = {
        Text(stringResource(2131755920))
    }

    val lambda11: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755289))
    }

    val lambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755294))
    }
}
