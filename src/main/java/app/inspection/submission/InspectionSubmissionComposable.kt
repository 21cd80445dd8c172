package app.inspection.submission

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.document.source.PickerState
import coil.ImageLoader
import coil.compose.AsyncImage
import app.format.compressImage
import app.util.parseNumber
import app.util.rememberDisplayRegex
import app.util.rememberNumberRegex
import components.OdometerTextField
import components.ReceiptComposable
import components.ScanOverlay
import components.SignatureCompose
import components.TabHelper
import java.io.File
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionTaskItem
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import validation.InspectionValidationState
import validation.ValidationField

/**
 * This is a paged dialog with one page per inspection task plus a final signature page. Edits to
 * any page are sent back through updateData as a full InspectionSubmissionItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionSubmissionDialog(
    modifier: Modifier = Modifier,
    payment: PaymentItem?,
    goToBilling: () -> Unit,
    signatureState: ScanOverlay,
    isPermitted: Boolean = false,
    details: VehicleDetails? = null,
    info: ActiveVehicleInfo?,
    user: UserItem?,
    imageLoader: ImageLoader,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    showDialog: Boolean,
    inspectionSubmissionItem: InspectionSubmissionItem,
    taskIndex: Int?,
    updateData: (InspectionSubmissionItem) -> Unit,
    onValueUpdate: (Int) -> Unit = {},
    onSubmit: () -> Unit = {},
    onDismiss: () -> Unit,
    inspectionValidationState: MutableState<InspectionValidationState>,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val context = LocalContext.current

    // One tab per task, followed by the signature tab.
    val tabs = remember(inspectionSubmissionItem) {
        // Keyed on the whole item, so every edit passed back through updateData rebuilds this
        // list.
        val t = mutableStateListOf<TabItem>()
        inspectionSubmissionItem.inspectionTasks.forEach { item ->
            t.add(
                TabItem(
                    item.taskName,
                )
            )
        }
        // The sign tab is appended last, so its page index equals inspectionTasks.size. The `page
        // < tasks.size` check in pageContent relies on that to pick the signature page.
        t.add(TabItem(context.getString(R.string.sign)))
        t
    }
    val isPaid by remember(payment) {
        derivedStateOf { isPaymentPaid(payment) }
    }
    if (showDialog) {

        // Back press and outside taps are disabled, so the dialog closes only through the header
        // close icon or the Cancel button.
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // User swiping is off, so pages change only through the tabs and taskIndex. taskIndex may be
            // null.
            TabHelper(
                items = tabs,
                iconRes = taskIndex,
                badgeRes = taskIndex,
                selected = false,
                itemContent = { _, _ ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(Modifier.weight(1f))
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
                footerContent = { _, _ ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedButton(onClick = onDismiss) { Text("Cancel") }
                        Spacer(Modifier.weight(1f))
                        // Submit calls onSubmit only when the user is permitted and the payment is
                        // paid. Otherwise the only feedback is a long-press haptic.
                        Button(
                            onClick = {
                                if (isPermitted && isPaid) {
                                    onSubmit()
                                } else {
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                }
                            }
                        ) { Text("Submit") }
                    }
                },
                content = { _, page ->
                    LaunchedEffect(page) { onValueUpdate(page) }
                    val tasks = inspectionSubmissionItem.inspectionTasks
                    if (page < tasks.size) {
                        // Replaces every task whose taskId matches the edited one and sends the
                        // whole item back. Task ids must be unique, or one edit overwrites every
                        // task sharing that id.
                        InspectionSubmissionTaskDialogItem(
                            taskItem = tasks[page],
                            payment = payment,
                            goToBilling = { goToBilling() },
                            details = details,
                            info = info,
                            user = user,
                            imageLoader = imageLoader,
                            baseReceiptUrl = baseReceiptUrl,
                            baseLocalPath = baseLocalPath,
                            onValueUpdate = { task ->
                                updateData(
                                    inspectionSubmissionItem.copy(
                                        inspectionTasks = tasks.map { if (it.taskId == task.taskId) task else it }
                                    )
                                )
                            },
                            inspectionValidationState = inspectionValidationState.value,
                        )
                    } else {
                        // The signature page is shown for the page index just past the last task.
                        InspectionSubmissionSignatureDialogItem(
                            inspectionSubmissionItem = inspectionSubmissionItem,
                            payment = payment,
                            signatureState = signatureState,
                            showSignature = isPermitted,
                            imageLoader = imageLoader,
                            baseReceiptUrl = baseReceiptUrl,
                            baseLocalPath = baseLocalPath,
                            onValueUpdate = updateData,
                        )
                    }
                }
            )
        }
    }
}

/**
 * This page shows the stored signature when there is one. Otherwise it shows a signature pad for
 * paid accounts, or a message for unpaid ones.
 */
@Composable
fun InspectionSubmissionSignatureDialogItem(
    inspectionSubmissionItem: InspectionSubmissionItem,
    payment: PaymentItem?,
    signatureState: ScanOverlay,
    showSignature: Boolean = false,
    imageLoader: ImageLoader,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    onValueUpdate: (InspectionSubmissionItem) -> Unit,
){
    val paid by remember(payment) {
        derivedStateOf { isPaymentPaid(payment) }
    }
    // This is null when no signature name is stored. Otherwise it is the name resolved under
    // baseLocalPath.
    val file: File? = remember(inspectionSubmissionItem) {
        inspectionSubmissionItem.signature?.let { sig -> File(baseLocalPath(), sig) }
    }
    // This runs during composition, on every recomposition while the parent folder is missing.
    if (file?.parentFile?.exists() == false) {
        file?.parentFile?.mkdirs()
    }
    // Prefer the local copy of the signature, otherwise load it from the receipt server.
    val path: String? = remember(inspectionSubmissionItem) {
        // A null path falls through to the pad or the unpaid message below.
        if (file == null) {
            null
        } else {
            // file is non-null only when signature is non-null, so the !! holds here. The exists
            // check runs once per item value, so a file written later is not picked up until the
            // item changes.
            if (file.exists()) file.absolutePath else baseReceiptUrl() + inspectionSubmissionItem.signature!!
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2131756218),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (inspectionSubmissionItem.inspectionFormItem?.signRequired == true) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756216),
                    modifier = Modifier.offset(x = signatureState.offsetAnimatable1.value.dp, y = 0.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                .padding(2.dp)
                .background(Color.White, MaterialTheme.shapes.medium)
        ) {
            if (path != null) {
                // The spinner is drawn over the image from onLoading until onSuccess or onError. A
                // failed load shows the warning icon.
                var signatureLoading by rememberSaveable {
                    mutableStateOf(false)
                }
                AsyncImage(
                    model = path,
                    contentDescription = "Signature",
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(MaterialTheme.shapes.medium),
                    error = rememberVectorPainter(Icons.Filled.Warning),
                    onLoading = { signatureLoading = true },
                    onSuccess = { signatureLoading = false },
                    onError = { signatureLoading = false },
                    contentScale = ContentScale.Fit,
                )
                if (signatureLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 40.dp)
                    )
                }
            } else {
                // With no stored signature, drawing is allowed only when the payment is paid.
                if (paid) {
                    SignatureCompose(signatureState, Modifier.fillMaxSize())
                } else {
                    Text(
                        text = stringResource(2131756034),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2131756017),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The clear action is offered once something has been drawn or saved.
        val showClear = if (showSignature) {
            // With no strokes drawn, Clear depends on a stored signature; an empty name counts as
            // none.
            if (signatureState.frameIndex == 0) {
                !inspectionSubmissionItem.signature.isNullOrEmpty()
            } else {
                true
            }
        } else {
            false
        }
        AnimatedVisibility(visible = showClear) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                // This clears both the pad strokes and the stored signature name. The file on disk
                // is not deleted.
                TextButton(
                    onClick = {
                        signatureState.reset()
                        onValueUpdate(inspectionSubmissionItem.copy(signature = null))
                    },
                    shape = MaterialTheme.shapes.medium,
                ) { Text("Clear") }
            }
        }
    }
}

/**
 * This is one task page. Every edit produces a new task item that is passed to onValueUpdate.
 */
@Composable
fun InspectionSubmissionTaskDialogItem(
    taskItem: InspectionSubmissionTaskItem,
    payment: PaymentItem?,
    goToBilling: () -> Unit,
    details: VehicleDetails?,
    info: ActiveVehicleInfo?,
    user: UserItem?,
    imageLoader: ImageLoader,
    baseReceiptUrl: () -> String,
    baseLocalPath: () -> String,
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    inspectionValidationState: InspectionValidationState,
){
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        val rowModifier = Modifier.padding(top = 12.dp)
        // The description row is skipped when the description is empty.
        if (taskItem.description.isNotEmpty()){
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = taskItem.description,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // taskPassOrFail null means neither chip is selected. Tapping a selected chip sets the
        // same value again, so neither chip returns a task to null.
        if (taskItem.passRequired) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                val passColors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = colorResource(2131099750),
                    selectedLabelColor = Color.White,
                    selectedLeadingIconColor = Color.White,
                    selectedTrailingIconColor = Color.White,
                )
                FilterChip(
                    selected = taskItem.taskPassOrFail == true,
                    onClick = { markTaskPassed(onValueUpdate, taskItem) },
                    label = { Text("PASS") },
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    leadingIcon = if (taskItem.taskPassOrFail == true) {
                        { Icon(Icons.Filled.Check, contentDescription = null) }
                    } else null,
                    shape = MaterialTheme.shapes.medium,
                    colors = passColors,
                )

                Spacer(modifier = Modifier.width(12.dp))

                // In dark theme the selected FAIL chip uses errorContainer instead of error.
                val failSelectedColor = if (isSystemInDarkTheme()) {
                    MaterialTheme.colorScheme.errorContainer
                } else {
                    MaterialTheme.colorScheme.error
                }
                val failColors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = failSelectedColor,
                    selectedLabelColor = Color.White,
                    selectedLeadingIconColor = Color.White,
                    selectedTrailingIconColor = Color.White,
                )
                FilterChip(
                    selected = taskItem.taskPassOrFail == false,
                    onClick = { markTaskFailed(onValueUpdate, taskItem) },
                    label = { Text("FAIL") },
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    leadingIcon = if (taskItem.taskPassOrFail == false) {
                        { Icon(Icons.Filled.Close, contentDescription = null) }
                    } else null,
                    shape = MaterialTheme.shapes.medium,
                    colors = failColors,
                )
            }
            // inspectionValidationState is the same value for every task page, so this message
            // appears on whichever page is open when the field is PASS_FAIL.
            if (inspectionValidationState is InspectionValidationState.Invalid &&
                inspectionValidationState.field == ValidationField.PASS_FAIL
            ) {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131755986),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        // The taskId check is a case-sensitive substring match. Odometer tasks get the odometer
        // field and skip the plain value field even when valueRequired is set.
        if (taskItem.taskId.contains("odometer")) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                val numberRegex = rememberNumberRegex()
                val textRegex = rememberDisplayRegex()
                OdometerTextField(
                    odo = { taskItem.taskValue },
                    activeVehicleInfo = { info },
                    onChange = { newValue ->
                        onOdometerChanged(onValueUpdate, taskItem, textRegex, numberRegex, newValue)
                    },
                )
            }
            if (inspectionValidationState is InspectionValidationState.Invalid &&
                inspectionValidationState.field == ValidationField.ODO
            ) {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131755934),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        } else if (taskItem.valueRequired) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = taskItem.taskValue,
                    onValueChange = { value -> onTaskValueChanged(onValueUpdate, taskItem, value) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Value") },
                    singleLine = true,
                )
            }
        }

        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            // Keyed on taskItem, because derivedStateOf reads plain fields rather than state. It
            // is recomputed only when a new taskItem arrives.
            val commentsNeeded by remember(taskItem) {
                derivedStateOf { needsComments(taskItem) }
            }
            OutlinedTextField(
                value = taskItem.comments,
                onValueChange = { newWord ->
                    onCommentsChanged(onValueUpdate, taskItem, newWord)
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        stringResource(
                            if (taskItem.taskPassOrFail == false) 2131755473 else 2131755216
                        )
                    )
                },
                suffix = if (taskItem.taskPassOrFail == false) {
                    {
                        // The counter shows the raw length, while needsComments counts the trimmed
                        // text.
                        Text(
                            text = taskItem.comments.length.toString() + "/15",
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                } else null,
                supportingText = if (commentsNeeded) {
                    { Text("Minimum 15 characters required") }
                } else null,
                isError = commentsNeeded,
                maxLines = 3,
            )
        }
        if (taskItem.imageRequired) {
            // This flag is true after a capture error and shows the error row below. It is reset
            // to false on every add tap.
            val pendingTaskId = remember {
                mutableStateOf(false)
            }
            val context = LocalContext.current
            // This is a local mirror of taskItem.taskImages. It is refilled whenever taskItem
            // changes, and it is what the image row displays and what the capture and remove
            // handlers edit.
            val taskImages = remember { mutableStateListOf<String>() }
            LaunchedEffect(taskItem) {
                taskImages.clear()
                taskImages.addAll(taskItem.taskImages)
            }
            // The capture state is kept with its Saver, so an in-progress capture survives the
            // activity being recreated while the camera is open.
            val imagePicker = rememberSaveable(saver = AttachmentPicker.Saver) {
                createImagePicker()
            }
            val launcher = imagePicker.rememberLauncher(
                transform = { file -> file.compressImage() },
                onPicked = { file ->
                    onImageCaptured(baseLocalPath, user, taskImages, taskItem, onValueUpdate, file)
                },
            )
            // The picker keeps a failed pick as its state instead of calling back.
            val pickerState = imagePicker.pickerState
            LaunchedEffect(pickerState) {
                if (pickerState is PickerState.ErrorState) onImageError(pendingTaskId, Exception(pickerState.error))
            }
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                ReceiptComposable(
                    modifier = Modifier.fillMaxWidth(),
                    paymentItem = payment,
                    user = user,
                    primaryText = baseReceiptUrl(),
                    secondaryText = baseLocalPath(),
                    receiptsSnapshot = taskImages,
                    canAddReceipt = { !imagePicker.isProcessing() },
                    imageLoader = { imageLoader },
                    onAddReceipt = goToBilling,
                    onScanReceipt = {
                        pendingTaskId.value = false
                        imagePicker.launch(context, listOf(ImageSource.CAMERA, ImageSource.GALLERY), launcher)
                    },
                    onReceiptSelect = { name ->
                        onImageRemoved(taskImages, taskItem, onValueUpdate, name)
                    },
                )
            }
            if (inspectionValidationState is InspectionValidationState.Invalid &&
                inspectionValidationState.field == ValidationField.PHOTO
            ) {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131755998),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // This is shown after a capture error until the next add tap.
            if (pendingTaskId.value) {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131755621),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromptIncompleteInspectionDialog(
    showDialog: Boolean,
    submitInspection: () -> Unit,
    onDismiss: () -> Unit,
){
    if (showDialog) {

        // Unlike the submission dialog, default properties apply here, so back press and outside
        // taps call onDismiss.
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.logo),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(80.dp),
                )
                Text(
                    text = stringResource(R.string.submit_inspection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.complete_or_cancel_inspection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Row(modifier = Modifier.padding(top = 20.dp)) {
                    OutlinedButton(onClick = onDismiss, shape = MaterialTheme.shapes.medium) {
                        Text(stringResource(R.string.complete_or_cancel_inspection))
                    }
                    Spacer(Modifier.width(12.dp))
                    // The dialog is hidden before the submit callback runs.
                    Button(
                        onClick = {
                            onDismiss()
                            submitInspection()
                        },
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Text(stringResource(R.string.submit_inspection))
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromptStartInspectionDialog(
    showDialog: Boolean,
    startInspection: () -> Unit,
    onDismiss: () -> Unit,
){
    if (showDialog) {
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.logo),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(80.dp),
                )
                Text(
                    text = stringResource(R.string.submit_inspection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.do_you_want_to_submit_inspection),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Row(modifier = Modifier.padding(top = 20.dp)) {
                    OutlinedButton(onClick = onDismiss, shape = MaterialTheme.shapes.medium) {
                        Text(stringResource(R.string.do_you_want_to_submit_inspection))
                    }
                    Spacer(Modifier.width(12.dp))
                    // The dialog is hidden before the start callback runs.
                    Button(
                        onClick = {
                            onDismiss()
                            startInspection()
                        },
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Text(stringResource(R.string.submit_inspection))
                    }
                }
            }
        }
    }
}

private fun markTaskPassed(
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    item: InspectionSubmissionTaskItem,
){
    val updated = item.copy(taskPassOrFail = true)
    onValueUpdate(updated)
}

private fun markTaskFailed(
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    item: InspectionSubmissionTaskItem,
){
    val updated = item.copy(taskPassOrFail = false)
    onValueUpdate(updated)
}

/**
 * taskValue changes only when the text matches textRegex. taskOdometer changes only when the text
 * is empty or matches numberRegex. Input matching neither still sends an unchanged copy, and the
 * field keeps showing the old taskValue.
 */
private fun onOdometerChanged(
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    item: InspectionSubmissionTaskItem,
    textRegex: Regex,
    numberRegex: Regex,
    value: String,
){
    // copy() is shallow and the vars are then set on the copy, so the caller's item is left
    // untouched.
    val updated = item.copy()
    if (textRegex.matches(value)) {
        updated.taskValue = value
    }
    if (value.isEmpty() || numberRegex.matches(value)) {
        updated.taskOdometer = parseNumber(value)
    }
    onValueUpdate(updated)
}

private fun onTaskValueChanged(
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    item: InspectionSubmissionTaskItem,
    value: String,
){
    val updated = item.copy(taskValue = value)
    onValueUpdate(updated)
}

private fun onCommentsChanged(
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    item: InspectionSubmissionTaskItem,
    value: String,
){
    val updated = item.copy(comments = value)
    onValueUpdate(updated)
}

/**
 * Only an exact, case-sensitive "paid" status counts. A null payment is unpaid.
 */
private fun isPaymentPaid(item: PaymentItem?): Boolean = item?.status == "paid"

// A failed task needs a comment of at least 15 characters.
private fun needsComments(item: InspectionSubmissionTaskItem): Boolean {
    // Surrounding whitespace is not counted. For example "  too short  " trims to 9 characters, so
    // with FAIL selected this returns true.
    return item.taskPassOrFail == false && item.comments.trim().length < 15
}

private fun createImagePicker(): AttachmentPicker = AttachmentPicker()

// Copies a captured image into the local folder under a user- and time-based name.
private fun onImageCaptured(
    baseLocalPath: () -> String,
    user: UserItem?,
    taskImages: SnapshotStateList<String>,
    item: InspectionSubmissionTaskItem,
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    file: File,
){
    val directory = baseLocalPath()
    // user must be non-null here, since !! throws otherwise. The name is userId, "_", the current
    // millis and the source extension; for example user "u7" at 123456 ms with a jpg gives
    // "u7_123456.jpg".
    val fileName = user!!.userId + "_" + System.currentTimeMillis() + "." + file.extension
    val target = File(directory, fileName)
    // With overwrite = false, copyTo throws if a file with this name already exists, for example
    // after two captures in the same millisecond.
    file.copyTo(target, overwrite = false)
    val absolutePath = target.absolutePath
    println(absolutePath)
    // Only the bare file name is stored, not the absolute path.
    taskImages.add(target.name)
    // This writes into the caller's item before copying, so the original object also ends up
    // holding the new list.
    item.taskImages = taskImages.toList()
    onValueUpdate(item.copy())
}

private fun onImageRemoved(
    taskImages: SnapshotStateList<String>,
    item: InspectionSubmissionTaskItem,
    onValueUpdate: (InspectionSubmissionTaskItem) -> Unit,
    name: String,
){
    // This removes the first entry with that name. The image file on disk is left in place.
    taskImages.remove(name)
    item.taskImages = taskImages.toList()
    onValueUpdate(item.copy())
}

/**
 * The exception is not shown; the flag only switches on the capture-error row.
 */
private fun onImageError(state: MutableState<Boolean>, e: Exception){
    state.value = true
}
