/*
 * Renders a loading placeholder row: a shimmering circle on the left and two stacked shimmering
 * bars filling the remaining width, all painted by the imported shimmerEffect modifier.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import extensions.shimmerEffect

@Composable
fun ShimmerItem() {
    // The row adds 4dp of padding above and below, and the column inside is 60dp tall (4 + 18 + 16
    // + 18 + 4), so the row is 68dp tall and the 45dp circle sits centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the circle takes 61dp of width (8 + 45 + 8); clip comes
        // before shimmerEffect, which confines the effect to the circle.
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(45.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )

        // weight(1f) gives the column all the width left after the circle, and each bar fills 85%
        // of that width.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .fillMaxWidth(0.85f)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .fillMaxWidth(0.85f)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .shimmerEffect()
            )
        }
    }
}
