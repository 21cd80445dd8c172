/*
 * Shows a modal bottom sheet of scanner choices: a barcode scan row always, and a receipt scan row
 * unless the user's roleId is 4. Nothing is drawn unless visible is true, so the caller owns
 * visibility and must reset it from onDismiss. Tapping either row does two things: it starts a
 * coroutine that animates the sheet closed and then calls onDismiss, and it calls that row's scan
 * callback at once. The scan callback therefore runs before the hide animation ends.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

@Composable
fun ScannerOptionsBottomSheet(
    visible: Boolean = false,
    sheetState: SheetState = rememberModalBottomSheetState(),
    item: UserItem? = null,
    onDismiss: () -> Unit = {},
    onBarcodeScan: () -> Unit = {},
    onReceiptScan: () -> Unit = {}
) {
    // This scope is tied to this composable, so a pending hide coroutine is cancelled if the
    // composable leaves composition. Without it, the suspending sheetState.hide() could not be
    // called from a click handler.
    val scope = rememberCoroutineScope()
    // The receipt scanner option is hidden for users with role id 4
    val showReceiptOption = item?.roleId != 4

    // When visible is false nothing is emitted. The sheetState remembered by the default argument
    // still survives between shows.
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = "Scanner options",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // onDismiss is called only after hide() returns. If hide is cancelled,
                            // onDismiss is never reached.
                            scope.launch(Dispatchers.Main) {
                                sheetState.hide()
                                onDismiss()
                            }
                            // This runs synchronously in the click, before the launched coroutine
                            // has hidden the sheet or called onDismiss.
                            onBarcodeScan()
                        }
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.scan_ic),
                        contentDescription = "Barcode Scanner",
                        modifier = Modifier.size(32.dp)
                    )
                    // The weight lets the text column fill the width left after the 32 dp icon and
                    // the 16 dp arrangement gap.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = "Scan barcode",
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            text = "Asset and parts",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }

                }
                // The 8 dp spacer sits inside this branch, so hiding the receipt row leaves no
                // extra gap below the barcode row.
                if (showReceiptOption) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The order is the same as in the barcode row: hide, then
                                // onDismiss, while onReceiptScan below fires immediately.
                                scope.launch(Dispatchers.Main) {
                                    sheetState.hide()
                                    onDismiss()
                                }
                                onReceiptScan()
                            }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.receipt),
                            contentDescription = "Receipt Scanner",
                            modifier = Modifier.size(32.dp)
                        )
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(
                                text = "Scan Receipts/Invoices",
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = "'Fill-up receipts and service invoice",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }

                    }
                }
                // This bottom padding is added whether or not the receipt row is shown.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
