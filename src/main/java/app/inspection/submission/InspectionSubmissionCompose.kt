package app.inspection.submission

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionTaskItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import inspection.paging.FormStatus
import components.ScanOverlay
import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import java.io.File

/**
 * Scrolling inspection form: header, one card per task, the signature card, and a bottom action
 * button that depends on formStatus.
 */
@Composable
fun InspectionSubmissionCompose(
    modifier: Modifier = Modifier,
    showUserSelection: Boolean = true,
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit = {},
    userItem:UserItem?,
    isLoading:Boolean = false,
    canSubmit:Boolean = true,
    formStatus: FormStatus? = null,
    signatureState:ScanOverlay,
    vehicleBaseUrl:String,
    vehicleList:LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (String) -> Unit,
    inspectionSubmissionItem:InspectionSubmissionItem,
    updateData:(InspectionSubmissionItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    showUserSelectionSheet: () -> Unit,
    selectForm:()->Unit,
    onSheetDismiss: () -> Unit = {},
    onSignatureSkip: () -> Unit = {},
    onTaskClick: (InspectionSubmissionTaskItem?) -> Unit
){
    Box {
        val listState = rememberLazyListState()
        LazyColumn(modifier = modifier, state = listState) {
            item {
                InspectionSubmissionHeader(
                    modifier = Modifier.padding(top = 12.dp),
                    isLoading = isLoading,
                    vehicleList = vehicleList,
                    vehicleBaseUrl = vehicleBaseUrl,
                    activeVehicleInfo = activeVehicleInfo,
                    onVehicleSelect = onVehicleSelect,
                    searchVehicle = searchVehicle,
                    imageLoader = imageLoader,
                    showUserSelection = showUserSelection,
                    inspectionSubmissionItem = inspectionSubmissionItem,
                    updateData = updateData,
                    userItem = userItem,
                    showUserSelectionSheet = showUserSelectionSheet,
                    selectForm = selectForm
                )
            }
            item {
                Spacer(modifier = Modifier.height(height = 8.dp))
            }
            // taskId must be unique within inspectionTasks, as LazyColumn rejects duplicate keys;
            // it also keeps each row's remembered state with its task when the list reorders.
            itemsIndexed(
                items = inspectionSubmissionItem.inspectionTasks,
                key = { _, task -> task.taskId }
            ) { _, task ->
                InspectionSubmissionTaskItem(
                    item = task,
                    paymentItem = paymentItem,
                    goToBilling = goToBilling,
                    activeVehicleInfo = activeVehicleInfo,
                    baseReceiptUrl = baseReceiptUrl,
                    baseLocalPath = baseLocalPath,
                    imageLoader = { imageLoader },
                    onTaskClick = { onTaskClick(task) }
                )
            }
            item {
                InspectionSubmissionSignatureItem(
                    inspectionSubmissionItem = inspectionSubmissionItem,
                    paymentItem = paymentItem,
                    goToBilling = goToBilling,
                    signatureState = signatureState,
                    baseReceiptUrl = baseReceiptUrl,
                    baseLocalPath = baseLocalPath,
                    imageLoader = { imageLoader },
                    onSignatureClick = { onTaskClick(null) }
                )
            }
            item {
                Spacer(modifier = Modifier.height(height = 8.dp))
            }
        }

        // The action button only shows once a form is attached to the submission
        AnimatedVisibility(
            visible = formStatus != null && !inspectionSubmissionItem.inspectionFormId.isNullOrEmpty(),
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it / 2 }),
            exit = slideOutVertically()
        ) {
            // Only NotStarted and Started show a button; any other status leaves the bar empty.
            when(formStatus){
                FormStatus.NotStarted -> {
                    // The start button is never disabled, unlike submit.
                    Button(
                        onClick = onSheetDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(
                            text = stringResource(id = R.string.start_inspection),
                        )
                    }
                }
                FormStatus.Started -> {
                    // Submit is disabled while canSubmit is false.
                    Button(
                        onClick = onSignatureSkip,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        enabled = canSubmit,
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(
                            text = stringResource(id = R.string.submit),
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Card for the owner's signature; a fresh drawing is shown first, then a local file, then the
 * remote copy, else a placeholder icon.
 */
@Composable
fun InspectionSubmissionSignatureItem(
    inspectionSubmissionItem: InspectionSubmissionItem,
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    signatureState:ScanOverlay,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    imageLoader: () -> ImageLoader,
    onSignatureClick: () -> Unit
) {
    // Recomputed only when the submission item changes, so baseLocalPath is read once per item;
    // null when no signature is stored.
    val signatureUri = remember(inspectionSubmissionItem) {
        inspectionSubmissionItem.signature?.let { File(baseLocalPath(), it) }
    }
    // Runs on every recomposition; once the folder exists the parent check is false and nothing is
    // created.
    if (signatureUri != null && signatureUri.parentFile?.exists() == false) {
        signatureUri.parentFile?.mkdirs()
    }
    // A freshly drawn signature wins over the stored local file or the remote copy
    val ownerSign = remember(inspectionSubmissionItem, signatureState.frameIndex) {
        signatureState.renderOverlay() ?: if (signatureUri != null) {
            if (signatureUri.exists()) {
                signatureUri.absolutePath
            } else {
                // signature is non-null here, since signatureUri is only built from it; the remote
                // address is the base URL followed by the stored name, e.g. base + "sig.png".
                baseReceiptUrl() + inspectionSubmissionItem.signature!!
            }
        } else {
            null
        }
    }
    ElevatedCard(
        onClick = onSignatureClick,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        shape = MaterialTheme.shapes.small
    ) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(
                text = stringResource(id = R.string.owners_signature),
                modifier = Modifier.padding(vertical = 3.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
                    .padding(2.dp)
                    .background(Color.White, MaterialTheme.shapes.small)
            ) {
                if (ownerSign != null) {
                    // Saveable, so the loading flag survives configuration changes; it is only
                    // created while a signature exists.
                    var isImageLoading by rememberSaveable { mutableStateOf(false) }
                    AsyncImage(
                        model = ownerSign,
                        contentDescription = "Signature",
                        imageLoader = imageLoader(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(MaterialTheme.shapes.small),
                        error = rememberVectorPainter(Icons.Outlined.BrokenImage),
                        onLoading = { isImageLoading = true },
                        onSuccess = { isImageLoading = false },
                        onError = { isImageLoading = false },
                        contentScale = ContentScale.Fit
                    )
                    // The spinner overlays the image until loading succeeds or fails.
                    if (isImageLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 40.dp)
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.owner_sign_icon),
                        contentDescription = "Signature",
                        modifier = Modifier
                            .size(80.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * Card for one inspection task, showing its name, entered value, images and pass/fail mark as the
 * task's flags require.
 */
@Composable
fun InspectionSubmissionTaskItem(
    item: InspectionSubmissionTaskItem,
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    activeVehicleInfo: ActiveVehicleInfo,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    imageLoader: () -> ImageLoader,
    onTaskClick: () -> Unit
) {
    // The list starts empty and is filled by the effect below after the first composition, so the
    // first frame shows no thumbnails.
    val itemTaskImage = remember { mutableStateListOf<String>() }
    // Keeps the shown images in step with the task's current images
    LaunchedEffect(key1 = item) {
        itemTaskImage.clear()
        if (item.taskImages.isNotEmpty()) {
            itemTaskImage.addAll(item.taskImages)
        }
    }
    ElevatedCard(
        onClick = onTaskClick,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        shape = MaterialTheme.shapes.small
    ) {
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.taskName,
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.titleSmall
                )

                // Any task whose id contains "odometer" is shown as a reading; e.g. taskValue
                // "1520" becomes "1520" followed by a space and the vehicle's primaryMeter.
                if(item.taskId.contains("odometer")){
                    // An empty reading shows the start prompt in place of a value.
                    val value = if(item.taskValue.isNotEmpty()) item.taskValue +" "+ activeVehicleInfo.vehicleEntity.primaryMeter else stringResource(id = R.string.start_inspection)
                    Text(
                        text = value,
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = if (item.taskValue.isEmpty()) {
                            // Placeholder text is dimmed to 38% opacity so it reads as unfilled.
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f)
                        } else {
                            MaterialTheme.colorScheme.onBackground
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }else if(item.valueRequired){
                    // Value tasks show the entered text, or the add-work prompt while empty.
                    val value = if(item.taskValue.isNotEmpty()){
                        item.taskValue
                    }else{
                        stringResource(id = R.string.add_work)
                    }
                    Text(
                        text = value,
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = if (item.taskValue.isEmpty()) {
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f)
                        } else {
                            MaterialTheme.colorScheme.onBackground
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Visibility follows item.taskImages while the row draws itemTaskImage, which
                // catches up one effect run later.
                AnimatedVisibility(visible = item.imageRequired && item.taskImages.isNotEmpty()) {
                    LazyRow {
                        items(itemTaskImage) { image ->
                            val imageFile = File(baseLocalPath(), image)
                            AsyncImage(
                                model = if (imageFile.exists()) imageFile.absolutePath else baseReceiptUrl() + image,
                                contentDescription = null,
                                imageLoader = imageLoader(),
                                modifier = Modifier
                                    .padding(2.dp)
                                    .size(60.dp)
                            )
                        }
                    }
                }
            }

            // A null result means the task is not yet answered, so no icon is drawn.
            if(item.passRequired && item.taskPassOrFail != null) {
                if (item.taskPassOrFail == true) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .size(30.dp),
                        tint = colorResource(id = R.color.green)
                    )
                }else{
                    Icon(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .size(30.dp),
                        tint = if (isSystemInDarkTheme()) {
                            MaterialTheme.colorScheme.onError
                        } else {
                            MaterialTheme.colorScheme.error
                        }
                    )
                }
            }
        }
    }
}
