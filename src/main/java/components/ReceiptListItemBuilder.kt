/*
 * Builds the lazy-list item that holds an animated 60 dp add button, together with the check that
 * decides what a tap does. The button shows and hides with visible. A tap runs
 * checkCameraPermission. It calls onAddClick only when the flag state is on and the camera
 * permission is granted. Otherwise it sets one of two boolean states to true.
 */
package components

import android.Manifest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedVisibility
import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import theme.palette.getIconColor
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme

/** ReceiptList : lazy item with the animated add button. */
@Suppress("NOTHING_TO_INLINE")
internal class ReceiptListItemBuilder(
    val visible: Boolean,
    val flag: State<Boolean>,
    val context: Context,
    val onAddClick: () -> Unit,
    val itemImageVisible: MutableState<Boolean>,
    val deleteDialogVisible: MutableState<Boolean>,
    val modifier: Modifier
) {
    @Composable
    inline fun LazyItemScope.compose() {
        // visible is a plain Boolean fixed when the builder is made, so the button animates in or
        // out only when a builder with a different value is composed.
        AnimatedVisibility(
            visible,
            content = {
                val boxModifier = Modifier.size(60.dp)
                val clickAction = remember(
                    flag,
                    context,
                    onAddClick,
                    itemImageVisible
                ) {
                    { checkCameraPermission(context, onAddClick, flag, deleteDialogVisible, itemImageVisible) }
                }
                IconButton(
                    onClick = clickAction,
                    modifier = boxModifier,
                    content = {
                        Icon(
                            Icons.Filled.Add,
                            "add",
                            modifier = modifier,
                            tint = MaterialTheme.colorScheme.getIconColor()
                        )
                    }
                )
            }
        )
    }
}

/** Runs [onAccess] when the flag is on and the camera permission is granted; otherwise shows the matching dialog. */
internal fun checkCameraPermission(context: Context, onAccess: () -> Unit, flag: State<Boolean>, deleteDialogVisible: MutableState<Boolean>, itemImageVisible: MutableState<Boolean>) {
    // With the flag off, no permission is checked; the item-image state is set instead.
    if (ReceiptComposable.isFlagOn(flag)) {
        // The camera permission is checked again on every tap, so a permission granted or revoked
        // in the meantime takes effect on the next tap.
        if (PermissionUtil.isPermissionGranted(context, Manifest.permission.CAMERA)) {
            onAccess()
        } else {
            // Without the permission, the action is not started; the deleteDialogVisible state is
            // set to true.
            ReceiptComposable.setDeleteDialogVisible(deleteDialogVisible, true)
        }
    } else {
        ReceiptComposable.setItemImageVisible(itemImageVisible, true)
    }
}
