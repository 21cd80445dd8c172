/*
 * Chooses a plan card button's label: current plan wins, then pending or expired shows renew,
 * otherwise select; for example, a plan that is both current and expired still shows current.
 */
package app.navigation.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

internal class PlanCardButtonLambda(
    private val isCurrentPlan: Boolean,
    private val isPending: Boolean,
    private val isExpired: Boolean
) {

    @Composable
    operator fun invoke(scope: RowScope) {

        Text(
            if (isCurrentPlan) stringResource(id = R.string.current)
            else if (isPending || isExpired) stringResource(id = R.string.renew_)
            else stringResource(id = R.string.select)
        )
    }
}
