/*
 * Builds the work order screen: a header with a vehicle picker and a status badge, three pages
 * shown through TabHelper, and a bottom action bar that slides in over the pages.
 * composeWorkOrderScreen is the only public entry point, and it sends each page to its own
 * LazyColumn filled by a LazyListScope builder. Data flows down as parameters and user actions
 * flow back up through callbacks, so the caller owns the work order, user and vehicle state.
 * workOrderItem.status and userItem.roleId decide which rows, controls and actions appear.
 */
package app.workorder.compose

import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.Header
import components.TabHelper
import components.VehicleDropdown
import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Fills the notes page: an optional note entry row, then one row per work order log, then a bottom
 * spacer. The row for notes gets two lists: receiptImages from the screen's caller, and
 * receiptsSnapshot, the local list that composeNotesSection creates.
 */
private fun LazyListScope.buildTaskItems(
    workOrderItem: WorkOrderItem,
    stateText: MutableState<String>,
    receiptImages: SnapshotStateList<IssueItem>,
    userItem: UserItem?,
    onSelect: (WorkOrderItem) -> Unit,
    receiptsSnapshot: SnapshotStateList<IssueItem>,
    flag: State<Boolean>
) {
    // When status is 3, the note entry row is left out and only the log history is shown.
    if (workOrderItem.status != 3) {
        item {
            NotesItemContent(
                notesState = stateText,
                issueChips = receiptImages,
                user = userItem,
                workOrder = workOrderItem,
                onWorkOrderChanged = onSelect,
                issueList = receiptsSnapshot,
                flagState = flag
            ).composeNotesItem(this)
        }
    }
    // Each log gets its own item with no key, so rows are identified by position and shift if a
    // log is inserted before others.
    workOrderItem.workOrderLogs.forEach { log ->
        item { LogItemContent(log).composeLogItem() }
    }
    // The 80dp gap at the end lets the last row scroll clear of the action bar that
    // composeWorkOrderScreen draws over the bottom of every page.
    item { Spacer(modifier = Modifier.height(80.dp)) }
}

/**
 * Page 0 content. It remembers the two decimal patterns and hands everything else unchanged to
 * buildWorkOrderInfoItems inside a full-size Box. The caller's modifier goes on the LazyColumn,
 * not the Box.
 */
@Composable
private fun workOrderComposeTasks(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    onCancel: () -> Unit = {},
    details: VehicleDetails? = null,
    activeVehicleInfo: ActiveVehicleInfo,
    userItem: UserItem?,
    entity: OrganisationEntity? = null,
    workOrderItem: WorkOrderItem,
    onSelect: (WorkOrderItem) -> Unit = {},
    imageLoader: ImageLoader,
    primaryTaskText: () -> String = { "" },
    secondaryTaskText: () -> String = { "" },
    onAddTask: () -> Unit = {},
    receiptsSnapshot: SnapshotStateList<String>,
    isTaskBusy: () -> Boolean = { false },
    onTaskDone: () -> Unit = {},
    onTaskTextChange: (String) -> Unit = {}
) {
    // Both patterns are remembered, so they are not rebuilt on every recomposition of this page.
    val regex = rememberDecimalInputPattern()
    val regex1 = rememberDecimalPattern()

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The arguments are positional, so their order must match the builder's signature.
            // Here regex1, from rememberDecimalPattern, lands in the parameter named regex, and
            // regex, from rememberDecimalInputPattern, lands in regex1.
            buildWorkOrderInfoItems(
                workOrderItem,
                entity,
                onAddTask,
                userItem,
                details,
                activeVehicleInfo,
                onSelect,
                regex1,
                regex,
                primaryTaskText,
                secondaryTaskText,
                paymentItem,
                receiptsSnapshot,
                isTaskBusy,
                imageLoader,
                onCancel,
                onTaskDone,
                onTaskTextChange
            )
        }
    }
}

/**
 * Top-level screen. The header and tabs sit in a Column, and the action bar is a sibling in the
 * same Box aligned to the bottom, so it overlays the page content instead of taking space from it.
 * Most callbacks are passed through untouched to the section that owns the matching control.
 */
@Composable
fun composeWorkOrderScreen(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    onCancel: () -> Unit = {},
    isEnabled: Boolean = true,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    details: VehicleDetails? = null,
    activeVehicleInfo: ActiveVehicleInfo,
    userItem: UserItem?,
    entity: OrganisationEntity? = null,
    onVehicleSelect: (VehicleListItem) -> Unit,
    workOrderItem: WorkOrderItem,
    onSelect: (WorkOrderItem) -> Unit = {},
    onChange: (String) -> Unit = {},
    imageLoader: ImageLoader,
    detailsText: () -> String = { "" },
    primaryTaskText: () -> String = { "" },
    secondaryTaskText: () -> String = { "" },
    onAssigneeClick: () -> Unit = {},
    addIssues: () -> Unit,
    onIssueClick: (IssueItem) -> Unit,
    onIssueRemove: (IssueItem) -> Unit,
    receiptImages: SnapshotStateList<IssueItem> = SnapshotStateList(),
    onAddTask: () -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
    onCommentChange: (String) -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    receiptsSnapshot: SnapshotStateList<String>,
    isTaskBusy: () -> Boolean = { false },
    onTaskDone: () -> Unit = {},
    onTaskTextChange: (String) -> Unit = {},
    assignees: List<UserListItem> = emptyList(),
    onAddAssignee: () -> Unit = {},
    onTabChange: (Int) -> Unit = {},
    selectedTab: Int? = null
) {
    // Users with role 4 cannot change the vehicle and start on the first tab.
    val isRestrictedRole by remember(userItem) { derivedStateOf { userItem != null && userItem.roleId == 4 } }
    // The tab list is rebuilt on each recomposition from three string resources. Its order matches
    // the page indices handled in the when below: 0, 1 and 2.
    val tabs = listOf(
        TabItem(stringResource(2131756552)),
        TabItem(stringResource(2131756550)),
        TabItem(stringResource(2131756551))
    )
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
        Column {
            Header {
                // The picker is enabled only when isEnabled is true, the user is not role 4 and
                // the status is 0. For example, an order with status 1 always shows a disabled
                // picker.
                VehicleDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    activeVehicleInfo,
                    onVehicleSelect,
                    onChange,
                    imageLoader,
                    isEnabled && !isRestrictedRole && workOrderItem.status == 0
                )
                Box(modifier = Modifier.weight(1f)) {
                    // An empty workOrderId is treated as an order that does not exist yet. That
                    // case gets a fixed label and the colour at index 0, while an existing order
                    // is labelled from its status.
                    if (workOrderItem.workOrderId.isNotEmpty()) {
                        val alignedModifier = Modifier.padding(horizontal = 8.dp).align(Alignment.CenterEnd)
                        // In a dark theme the badge is outlined with a 1.5dp border in the status
                        // colour. In a light theme it is filled with that colour. The text colour
                        // stays onSurface in both cases.
                        val statusModifier = if (isSystemInDarkTheme()) {
                            Modifier.border(
                                1.5.dp,
                                Color(integerArrayResource(2130903075)[workOrderItem.status]),
                                MaterialTheme.shapes.small
                            )
                        } else {
                            Modifier.background(
                                Color(integerArrayResource(2130903075)[workOrderItem.status]),
                                MaterialTheme.shapes.small
                            )
                        }
                        // status is used directly as an index into the colour and label arrays, so
                        // it must lie within both arrays' bounds. Otherwise the lookup throws.
                        // Padding is applied before and after the border or background, giving an
                        // outer 8dp margin and a 6dp by 4dp inset inside the badge.
                        Text(
                            text = stringArrayResource(2130903074)[workOrderItem.status],
                            modifier = alignedModifier.then(statusModifier).padding(horizontal = 6.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelMedium
                        )
                    } else {
                        // This mirrors the branch above but always takes colour index 0 and a
                        // single string, so it does not depend on status at all.
                        val alignedModifier = Modifier.padding(horizontal = 8.dp).align(Alignment.CenterEnd)
                        val statusModifier = if (isSystemInDarkTheme()) {
                            Modifier.border(
                                1.5.dp,
                                Color(integerArrayResource(2130903075)[0]),
                                MaterialTheme.shapes.small
                            )
                        } else {
                            Modifier.background(
                                Color(integerArrayResource(2130903075)[0]),
                                MaterialTheme.shapes.small
                            )
                        }
                        Text(
                            text = stringResource(2131755894),
                            modifier = alignedModifier.then(statusModifier).padding(horizontal = 6.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            // iconRes is 1 for every user except role 4, who gets 0. selectedTab is forwarded as
            // badgeRes, and page changes are reported to the caller through onTabChange.
            TabHelper(
                Modifier,
                MaterialTheme.colorScheme.background,
                tabs,
                iconRes = if (!isRestrictedRole) 1 else 0,
                onPageChanged = { onTabChange(it) },
                badgeRes = selectedTab
            ) { _, page ->
                when (page) {
                    // The task page gets the same modifier, work order and user as the other
                    // pages, plus the task text and task callbacks.
                    0 -> workOrderComposeTasks(
                        modifier,
                        paymentItem,
                        onCancel,
                        details,
                        activeVehicleInfo,
                        userItem,
                        entity,
                        workOrderItem,
                        onSelect,
                        imageLoader,
                        primaryTaskText,
                        secondaryTaskText,
                        onAddTask,
                        receiptsSnapshot,
                        isTaskBusy,
                        onTaskDone,
                        onTaskTextChange
                    )
                    // The details page is the only one that receives the assignee list and the
                    // issue callbacks.
                    1 -> composeDetailsSection(
                        modifier,
                        paymentItem,
                        userItem,
                        imageLoader,
                        entity,
                        workOrderItem,
                        onSelect,
                        onAssigneeClick,
                        assignees,
                        onAddAssignee,
                        detailsText,
                        addIssues,
                        onIssueClick,
                        onIssueRemove,
                        receiptImages
                    )
                    // The notes page uses only the user, the work order, onSelect and
                    // receiptImages. Its note text state is kept inside composeNotesSection.
                    2 -> composeNotesSection(modifier, userItem, workOrderItem, onSelect, receiptImages)
                }
            }
        }
        // The bar appears only for an existing order whose status is not 3 and whose user has role
        // 1, 2 or 4. A null userItem makes every role check false, so the bar stays hidden. The
        // enter animation starts half a bar lower: a 120px bar begins 60px down.
        AnimatedVisibility(
            visible = workOrderItem.workOrderId.isNotEmpty() && workOrderItem.status != 3 &&
                (userItem?.roleId == 1 || userItem?.roleId == 2 || userItem?.roleId == 4),
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it / 2 }),
            exit = slideOutVertically()
        ) {
            Box(modifier = Modifier.background(MaterialTheme.colorScheme.surface.copy(alpha = 0.95f))) {
                // Keying on status animates the switch between action sets whenever the status
                // changes while the bar is visible.
                AnimatedContent(targetState = workOrderItem.status, label = "") { status ->
                    WorkOrderStatusActions(
                        status = status,
                        onPrimaryAction = onPrimaryAction,
                        activeVehicleInfo = activeVehicleInfo,
                        onCheckedChange = onCheckedChange,
                        onCommentChange = onCommentChange,
                        onSecondaryAction = onSecondaryAction
                    )
                }
            }
        }
    }
}

/**
 * Fills the task page. The task row appears only for an existing order, and the vehicle and
 * payment rows always appear. The 80dp trailing spacer matches the other pages.
 */
private fun LazyListScope.buildWorkOrderInfoItems(
    workOrderItem: WorkOrderItem,
    entity: OrganisationEntity?,
    onAddTask: () -> Unit,
    userItem: UserItem?,
    details: VehicleDetails?,
    info: ActiveVehicleInfo,
    onSelect: (WorkOrderItem) -> Unit,
    regex: Regex,
    regex1: Regex,
    primaryTaskText: () -> String,
    secondaryTaskText: () -> String,
    paymentItem: PaymentItem?,
    receiptsSnapshot: SnapshotStateList<String>,
    isTaskBusy: () -> Boolean,
    imageLoader: ImageLoader,
    onCancel: () -> Unit,
    onTaskDone: () -> Unit,
    onTaskTextChange: (String) -> Unit
) {
    // A new order with an empty workOrderId skips the task row, so the vehicle selection becomes
    // the first row.
    if (workOrderItem.workOrderId.isNotEmpty()) {
        item { TaskItemContent(workOrderItem, entity, onAddTask).invoke(this) }
    }
    // Both patterns are forwarded in the order this builder received them.
    item { VehicleSelectionSection(userItem, workOrderItem, details, info, onSelect, regex, regex1).invoke(this) }
    // The payment row takes every remaining callback by parameter name, so this mapping, not the
    // argument order, decides which callback each slot receives.
    item {
        PaymentSection(
            item = workOrderItem, onComments = onSelect, primaryTextProvider = primaryTaskText,
            secondaryTextProvider = secondaryTaskText, payment = paymentItem, user = userItem,
            images = receiptsSnapshot, onPickGallery = isTaskBusy, imageLoader = imageLoader,
            onUndoDelete = onCancel, onMakePrimary = onTaskDone, onPdfPreview = onTaskTextChange
        ).invoke(this)
    }
    // This spacer keeps the payment row from ending up under the bottom action bar.
    item { Spacer(modifier = Modifier.height(80.dp)) }
}

/**
 * Fills the details page with four rows and a spacer. The same role-4 flag is passed to all four
 * rows. itemModifier adds 12dp of top padding to rows one, three and four. The screen's modifier
 * is also given to the first row as its contentModifier.
 */
private fun LazyListScope.addDetailsItems(
    itemModifier: Modifier,
    workOrderItem: WorkOrderItem,
    modifier: Modifier,
    userItem: UserItem?,
    onSelect: (WorkOrderItem) -> Unit,
    flag: State<Boolean>,
    receiptImages: SnapshotStateList<IssueItem>,
    paymentItem: PaymentItem?,
    imageLoader: ImageLoader,
    detailsText: () -> String,
    context: Context,
    onIssueClick: (IssueItem) -> Unit,
    onIssueRemove: (IssueItem) -> Unit,
    addIssues: () -> Unit,
    entity: OrganisationEntity?,
    onAssigneeClick: () -> Unit,
    onAddAssignee: () -> Unit,
    assignees: List<UserListItem>,
) {
    // The first row is drawn through drawItem with WorkOrderDetailsItem as receiver. onSelect lets
    // it push an edited work order back up.
    item {
        with(WorkOrderDetailsItem(
            modifier = itemModifier,
            workOrder = workOrderItem,
            contentModifier = modifier,
            user = userItem,
            onUpdate = onSelect,
            isSelected = flag,
        )) { drawItem() }
    }
    // This row holds the issue images and their actions. It receives the LocalContext captured by
    // composeDetailsSection, and it gets no itemModifier.
    item {
        WorkOrderDetailsItem2(
            workOrder = workOrderItem,
            receiptImages = receiptImages,
            payment = paymentItem,
            imageLoader = imageLoader,
            onAddImage = detailsText,
            context = context,
            onImageClick = onIssueClick,
            onImageRemove = onIssueRemove,
            user = userItem,
            onActionClick = addIssues,
            state = flag,
        )
    }
    // The assignee row pairs onAssigneeClick with onAddAssignee and shows the technicians list
    // passed in from the screen.
    item {
        TechnicianAssignmentItem(
            modifier = itemModifier,
            user = userItem,
            workOrder = workOrderItem,
            organisation = entity,
            onAssign = onAssigneeClick,
            state = flag,
            onItemClick = onAddAssignee,
            technicians = assignees,
        )
    }
    // Like the first row, the fourth row is drawn through a receiver function, renderItem.
    item {
        with(WorkOrderDetailsItem3(
            modifier = itemModifier,
            item = workOrderItem,
            user = userItem,
            onItemChange = onSelect,
            state = flag,
        )) { renderItem() }
    }
    // The trailing gap is the same 80dp as on the other pages.
    item { Spacer(modifier = Modifier.height(80.dp)) }
}

/**
 * Page 1 content. It derives the role-4 flag, captures the Context, and passes them with
 * itemModifier to addDetailsItems, mapping the arguments by position.
 */
@Composable
private fun composeDetailsSection(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    userItem: UserItem?,
    imageLoader: ImageLoader,
    entity: OrganisationEntity? = null,
    workOrderItem: WorkOrderItem,
    onSelect: (WorkOrderItem) -> Unit = {},
    onAssigneeClick: () -> Unit = {},
    assignees: List<UserListItem> = emptyList(),
    onAddAssignee: () -> Unit = {},
    detailsText: () -> String = { "" },
    addIssues: () -> Unit,
    onIssueClick: (IssueItem) -> Unit,
    onIssueRemove: (IssueItem) -> Unit,
    receiptImages: SnapshotStateList<IssueItem> = SnapshotStateList(),
) {
    // The Context is read here in composable scope, because the LazyListScope builder is not
    // composable and cannot read LocalContext itself.
    val current = LocalContext.current
    // userItem is a plain parameter, not snapshot state, so the remember key, not derivedStateOf,
    // is what refreshes this flag when a different user object arrives.
    val state = remember(userItem) { derivedStateOf { userItem != null && userItem.roleId == 4 } }
    // One padding modifier instance is shared by every details row that takes it.
    val itemModifier = Modifier.padding(top = 12.dp)
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            addDetailsItems(
                itemModifier,
                workOrderItem,
                modifier,
                userItem,
                onSelect,
                state,
                receiptImages,
                paymentItem,
                imageLoader,
                detailsText,
                current,
                onIssueClick,
                onIssueRemove,
                addIssues,
                entity,
                onAssigneeClick,
                onAddAssignee,
                assignees
            )
        }
    }
}

/**
 * Page 2 content. It holds the draft note text, the flag that marks it as non-blank, and a local
 * image selection, and passes them to buildTaskItems.
 */
@Composable
private fun composeNotesSection(
    modifier: Modifier = Modifier,
    userItem: UserItem?,
    workOrderItem: WorkOrderItem,
    onSelect: (WorkOrderItem) -> Unit = {},
    receiptImages: SnapshotStateList<IssueItem> = SnapshotStateList()
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // rememberSaveable keeps the draft note across configuration changes, such as rotation.
        val stateText = rememberSaveable { mutableStateOf("") }
        // Trimming means whitespace alone does not count. For example, "  " gives false and " a "
        // gives true. Keying remember on the text rebuilds the derived state on every edit.
        val hasText = remember(stateText.value) { derivedStateOf { stateText.value.trim().isNotEmpty() } }
        // This list is plain remember, so unlike the note text it is lost on a configuration
        // change.
        val selectedImages = remember { mutableStateListOf<IssueItem>() }
        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Positional call: selectedImages fills the receiptsSnapshot slot and hasText fills
            // the flag slot of buildTaskItems.
            buildTaskItems(workOrderItem, stateText, receiptImages, userItem, onSelect, selectedImages, hasText)
        }
    }
}
