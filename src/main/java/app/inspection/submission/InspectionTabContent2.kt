/*
 * Draws the navigation strip under each tab of the inspection: a previous button, a next-or-submit
 * button, a progress bar and a position counter. Button taps launch coroutines from a scope
 * remembered for the composition, and these run the scroll and validation helpers against the
 * shared PagerState. The shared validationState is written here and read by the pager pages, so
 * setting Invalid with an index marks that page. A tap on the main button goes through its checks
 * in a fixed order: a plain advance, the signature branch, the first invalid task, and only then
 * onAdvance followed by onFinish.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem

internal class InspectionTabContent2(
    private val item: InspectionSubmissionItem,
    private val validationState: MutableState<InspectionValidationState>,
    private val tasks: SnapshotStateList<TabItem>,
    private val requiresSignature: Boolean,
    private val signatureLoaded: State<Boolean?>,
    private val scanOverlay: ScanOverlay,
    private val scanMode: ScanMode,
    private val onAdvance: () -> Unit,
    private val onFinish: () -> Unit
) : Function5<ColumnScope, PagerState, Int, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(
        columnScope: ColumnScope,
        pagerState: PagerState,
        tabIndex: Int,
        composer: Composer,
        i: Int
    ) {
        // One padding modifier is shared by the row, the progress bar and the counter, so all
        // three sit 6dp below whatever comes before them.
        val modifier = Modifier.padding(top = 6.dp)
        // The scope is tied to this composition, so coroutines launched from clicks are cancelled
        // if the strip leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Previous tab
            OutlinedButton(
                onClick = {
                    scrollToPage(
                        i = tabIndex,
                        coroutineScope = coroutineScope,
                        item = item,
                        validationState = validationState,
                        pagerState = pagerState,
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = tabIndex != 0,
                shape = MaterialTheme.shapes.small,
            ) {
                PreviousButtonLabel()
            }
            Spacer(Modifier.width(8.dp))
            // Next tab, or submit on the last one
            Button(
                onClick = {
                    advanceOrSubmit(
                        index = tabIndex,
                        tasks = tasks,
                        coroutineScope = coroutineScope,
                        requiresSignature = requiresSignature,
                        item = item,
                        scanOverlay = scanOverlay,
                        validationState = validationState,
                        onAdvance = onAdvance,
                        onFinish = onFinish,
                        pagerState = pagerState,
                        signatureLoaded = signatureLoaded,
                        scanMode = scanMode,
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = tabIndex != tasks.size,
                shape = MaterialTheme.shapes.small,
            ) {
                NextButtonLabel(tabIndex, item)
            }
        }

        // With 4 tasks the bar reads 0 on tab 0, 0.5 on tab 2 and full on tab 4, which is the
        // signature tab.
        LinearProgressIndicator(
            progress = { progressFraction(tabIndex, item) },
            modifier = modifier.fillMaxWidth(),
        )
        // The count includes the signature page, so with 4 tasks the first tab reads 1/5 and the
        // last reads 5/5.
        Text(
            text = "${tabIndex + 1}/${item.inspectionTasks.size + 1}",
            modifier = modifier,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    private companion object {

        private fun scrollToPage(
            i: Int,
            coroutineScope: CoroutineScope,
            item: InspectionSubmissionItem,
            validationState: MutableState<InspectionValidationState>,
            pagerState: PagerState,
        ) {
            // The first tab has nothing before it, which matches the previous button being
            // disabled there.
            if (i == 0) return
            // The scroll runs in a coroutine launched from the click handler, because the handler
            // itself cannot suspend.
            coroutineScope.launch {
                OdoValidationScroll(
                    pagerState = pagerState,
                    item = item,
                    validationState = validationState,
                    currentIndex = i
                )
            }
        }

        /**
         * Divides by the task count rather than the page count, so only the signature page reaches
         * a full bar.
         */
        private fun progressFraction(
            i: Int,
            item: InspectionSubmissionItem,
        ) = i.toFloat() / item.inspectionTasks.size

        /**
         * Decides what the main button does on the current tab. Each branch returns after its own
         * action, so one tap leads to at most one of these: a validating scroll, signature
         * completion, a jump to an invalid task, or finishing.
         */
        private fun advanceOrSubmit(
            index: Int,
            tasks: SnapshotStateList<TabItem>,
            coroutineScope: CoroutineScope,
            requiresSignature: Boolean,
            item: InspectionSubmissionItem,
            scanOverlay: ScanOverlay,
            validationState: MutableState<InspectionValidationState>,
            onAdvance: () -> Unit,
            onFinish: () -> Unit,
            pagerState: PagerState,
            signatureLoaded: State<Boolean?>,
            scanMode: ScanMode,
        ) {
            // Every tab before the last entry of tasks only validates and scrolls. With 4 entries,
            // indexes 0 to 2 stop here and index 3 goes on to the submit checks.
            if (index < tasks.size - 1) {
                coroutineScope.launch {
                    TaskValidationScroll(
                        item = item,
                        index = index,
                        validationState = validationState,
                        pagerState = pagerState
                    )
                }
                return
            }

            // The signature branch needs all four conditions: this screen requires a signature,
            // the signature is loaded, the form is marked signRequired, and no overlay is
            // currently rendered. When they hold, the error state is cleared and completion is
            // handed to CompletionStateUpdate instead of finishing.
            if (requiresSignature && InspectionSubmissionComposable.readSignatureLoaded(signatureLoaded)
                && item.inspectionFormItem?.signRequired == true && scanOverlay.renderOverlay() == null
            ) {
                validationState.value = InspectionValidationState.Valid
                coroutineScope.launch {
                    CompletionStateUpdate(scanMode = scanMode, scanOverlay = scanOverlay)
                }
                return
            }

            // invalidTaskDetail pairs an index with a task, and -1 as the index means no task is
            // invalid.
            val invalidTask = item.invalidTaskDetail
            if (invalidTask.first != -1) {
                // Invalid is recorded only when the task in the pair is present, but the scroll to
                // the pair's index below is launched either way.
                invalidTask.second?.let {
                    validationState.value = InspectionValidationState.Invalid(
                        item = it,
                        index = invalidTask.first
                    )
                }
                coroutineScope.launch { ScrollToPage(pagerState, invalidTask) }
                return
            }

            // Reached only when no earlier branch applied. The error state is cleared, then
            // onAdvance and onFinish are called in that order.
            validationState.value = InspectionValidationState.Valid
            onAdvance()
            onFinish()
        }
    }
}
