/*
 * Signals completion by sending ScanEvent.Done on the shared event channel, then suspends while
 * the overlay animates its offset, so the event always goes out first.
 */
package app.inspection.submission

import components.ScanOverlay
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.ScanEvent
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.ScanEventChannel

class CompletionStateUpdate(
    private val events: ScanEventChannel,
    private val overlay: ScanOverlay,
) {
    suspend operator fun invoke() {
        events.send(ScanEvent.Done)
        overlay.animateOffset()
    }
}
