package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import java.math.BigDecimal

class WorkOrderRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val workOrderService: WorkOrderService,
    internal val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val showDueReminderUseCase: ShowDueReminderUseCase,
    private val showDueInspectionsUseCase: ShowDueInspectionsUseCase,
    private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,
    private val getMaxOdoFromServerAndTelematicsUseCase: GetMaxOdoFromServerAndTelematicsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val moshi: Moshi,
    internal val getPageUserUseCase: GetPageUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    internal val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val serviceDAO: ServiceDAO,
    internal val issueDAO: IssueDAO,
    internal val workOrderDAO: WorkOrderDAO,
    private val partConsumedDAO: PartConsumedDAO
): WorkOrderRepository {

    // Sentinel for an empty odometer reading. BigDecimal equals compares scale as well as value,
    // so only a value carrying two decimals (-1000.00) matches it; -1000 would not.
    private val blankOdo: BigDecimal = BigDecimal("-1000.00")

    // Stamps the validation time when the odo changed or was never validated; a blank odo clears it.
    private suspend fun setOdoValidationDate (woEntity:WorkOrderEntity){
        if(woEntity.odo == blankOdo){
            // Zero is the "not validated" marker. The check below also reads it that way, so the
            // next real odo always gets stamped.
            woEntity.odoValidationDate = 0L
            return
        }
        // Compares against the stored record, so this must run before the updated entity is saved.
        // Otherwise the stored odo already equals the new one and the date is not restamped. The
        // record for woId is expected to exist.
        var vwo = workOrderDAO.getRecord(woEntity.woId)
        // Scale-sensitive comparison: a stored 12.5 against a new 12.50 counts as a change and
        // restamps.
        if (vwo.entity.odo != woEntity.odo || vwo.entity.odoValidationDate == 0L){
            // Stored in epoch seconds. Integer division truncates, so 5_999 ms becomes 5.
            woEntity.odoValidationDate = System.currentTimeMillis() / 1000
        }
    }


}
