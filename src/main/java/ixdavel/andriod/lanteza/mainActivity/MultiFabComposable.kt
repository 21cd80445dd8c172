/*
 * Renders an expandable floating action button: a column with the main button at the bottom and,
 * above it, a list of labelled small buttons shown only while fabState is Expanded. The caller
 * owns the state. The main button reports the toggled state through updateFabState, and the menu
 * changes only when the caller passes that value back as fabState. Tapping a menu entry hands its
 * destination route to onFabItemClicked. The separate expanded flag swaps the plus icon for a
 * spinner and blocks toggling.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.FabItem as FabMenuItem

/**
 * The expanded flag works as a busy indicator, not as the menu state: while it is true, taps on
 * the main button are ignored and a progress spinner replaces the icon. Only fabState decides
 * whether the menu is shown.
 */
@Composable
fun MultiFloatingActionButton(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    fabState: FabState,
    fabItems: List<FabMenuItem>,
    onFabItemClicked: (String) -> Unit,
    updateFabState: (FabState) -> Unit
) {
    // Animates between 0 and 45 degrees, so the plus icon turns by 45 degrees on Expanded and
    // turns back on Collapsed. The rotation is applied only while the icon, not the spinner, is
    // shown.
    val rotation by
        animateFloatAsState(targetValue = if (fabState == FabState.Expanded) 45F else 0F, label = ""
        )

    Column(
        modifier = modifier.wrapContentWidth(),
        horizontalAlignment = Alignment.End
    ) {
        // When collapsed, the menu list leaves composition, and it grows or shrinks vertically
        // when the state changes. The 8 dp bottom padding keeps it clear of the main button.
        AnimatedVisibility(
            visible = fabState.isExpanded(),
            modifier = Modifier.padding(bottom = 8.dp),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            LazyColumn(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Each entry's click passes its destinationRoute to onFabItemClicked. The menu is
                // not collapsed here, so closing it after a choice is left to the caller.
                items(fabItems) { item ->
                    MiniFabItem(item = item, onClick = {
                        item.destinationRoute.let {
                            onFabItemClicked(it)
                        }
                    })
                }


            }
        }

        FloatingActionButton(
            onClick = {
                if(!expanded){
                    updateFabState(fabState.toggle())
                }

            },
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
        ) {
            // Animates the swap between spinner and icon whenever expanded changes.
            AnimatedContent(targetState = expanded, label = "") {
                if (it) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(2.dp)
                            .size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(rotation)
                        .size(32.dp)
                )

            }
        }
    }
}

@Composable
private fun MiniFabItem(
    modifier: Modifier = Modifier,
    item: FabMenuItem,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // item.name is a string resource id, used as the label shown to the left of the small
        // button.
        Text(
            text = stringResource(item.name),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelLarge
        )

        // The background comes from the item's iconTint color resource. All elevations are zero,
        // so the mini button draws flat like the main button.
        SmallFloatingActionButton(
            onClick = {
                onClick()
            },
            containerColor = colorResource(item.iconTint),
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            )

        ) {
            // Color.Unspecified leaves the drawable's own colors untinted instead of applying the
            // content color.
            Icon(
                painter = painterResource(item.defaultImg),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = Color.Unspecified
            )

        }

    }

}
