/*
 * Sends receipt images and vehicle details to a chat-completion backend and turns its JSON replies
 * into fill-up, service and reminder-schedule data for the app. Each public method returns a cold
 * Flow running on Dispatchers.IO that emits RepoLoading first and then a RepoSuccessWithData or
 * RepoError. The three GPT methods share one path: they force-refresh the auth token and fetch the
 * module's prompt config (prompt text, model, API token) through aiService.getPrompt. They then
 * build a ChatGptRequest, call getGptResponse, reject replies shaped as AIError, and parse the
 * first choice into an entity that local DAO lookups enrich. Receipt scans also charge server
 * credits and log an analytics event once the call succeeds. Fill-up and created-service results
 * travel as URL-encoded JSON strings, while service scans and schedules emit objects.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import android.content.Context
import android.os.Bundle
import app.format.DecimalDefaults
import app.format.NextMillisHelper
import app.format.UnitConversions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.math.BigDecimal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Calendar
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpAiEntity
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.model.ServiceAiEntity
import ixdavel.andriod.lanteza.core.data.sfAI.inputModels.InputAIServiceTask
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIReminderSchedule
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.ChatGptRequest
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.ContentImage
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.ContentText
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.toBase64
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.AIError
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import kotlinx.coroutines.Dispatchers

/**
 * Combines remote calls through aiService with local lookups in vehicleDAO and serviceTaskDAO; the
 * Firebase user's email is sent with every config and credit request.
 */
class AIRepositoryImpl(
    private val context: Context,
    private val moshi: Moshi,
    private val firebaseAuth: FirebaseAuth,
    private val getUserUseCase: GetUserUseCase,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val eventLoggerHelper: ErrorLoggerHelper,
    private val aiService: AIService,
    private val vehicleDAO: VehicleDAO,
    private val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskRepository: ServiceTaskRepository,
    ) : AIRepository {

    companion object{
        const val TAG = "GPT"
    }
    /**
     * Query keys and the config action value shared by every getPrompt call; only the module value
     * below differs between features.
     */
    private val API_KEY_QUERYSTRING = "querystring"
    private val API_VALUE_QUERYSTRING = "get_ai_config"
    private val API_KEY_EMAIL = "email"
    private val API_KEY_MODULE = "module"

    /**
     * Module names sent under API_KEY_MODULE, one per feature, so the server returns the prompt
     * config for fill-ups, service receipts or reminders.
     */
    private val AI_TABLE_FILLUP = "fillups"
    private val AI_TABLE_SERVICE = "service"
    private val AI_TABLE_REMINDER = "reminders"

    /**
     * Token in the server-side prompt text that gets replaced with JSON built from local service
     * tasks; the replace calls match it case-insensitively.
     */
    private val SERVICE_TASK_INPUT_PLACEHOLDER = "<service_task_json>"

    /**
     * Asks the server to deduct creditConsumed credits, using a non-forced token. If the token
     * cannot be obtained, nothing happens, and the result of updateCredits is not inspected.
     * Receipt scans call it with 1 per fill-up and with the image count per service scan.
     */
    private suspend fun decrementRemainingCredits(creditConsumed: Int) {
        val token = fetchAuthTokenUseCase(false)
        if(token is TokenSuccess){
            val query = mapOf(
                API_KEY_QUERYSTRING to "update_credits_remaining_count",
                "credit_consumed" to creditConsumed.toString(),
                API_KEY_EMAIL to (firebaseAuth.currentUser?.email ?: "")
            )
            aiService.updateCredits(
                authToken = token.token,
                params = query
            )
        }
    }

    /**
     * Logs the "fu_scan" analytics event with the user's email; both receipt scans call it. The !!
     * throws when no user exists, and the callers' try blocks turn that into a RepoError.
     */
    private suspend fun sendEvent() {
        val user = getUserUseCase()!!
        FirebaseAnalytics.getInstance(context).logEvent("fu_scan", Bundle().also {
            it.putString("email",user.email)
        })
    }

    /**
     * Builds a ServiceItem from an AI result and the tasks the user picked, with no network call.
     * There is no try/catch here, so exceptions reach the collector, and no RepoIdeal is emitted
     * after the result.
     */
    override fun createServiceGPT(serviceAiEntity: ServiceAiEntity,selectedTasks:List<AIServiceTask>): Flow<Any> =
        flow{
            emit(RepoLoading)
            // Logs the vehicle id, or "-" when the AI result has none.
            eventLoggerHelper.logEvent("Ai service invoiced",serviceAiEntity.vehId ?: "-")
            val newTasks = arrayListOf<AIServiceTask>()
            val existingTask = arrayListOf<AIServiceTask>()
            selectedTasks.forEach {
                // An empty id marks a task that matched no local task; getServiceReceiptGPT clears
                // ids for unmatched tasks.
                if(it.id.isEmpty()){
                    newTasks.add(it)
                }else{
                    existingTask.add(it)
                }
            }
            // Stores the new tasks through the repository and gets their ServiceTaskInfo back;
            // these are appended after the existing tasks below.
            val newlyAdded = serviceTaskRepository.addServiceTaskFromAI(newTasks)
            val updatedTasks = arrayListOf<ServiceTaskInfo>()
            existingTask.forEach {
                // Existing tasks are re-read by id. A task no longer present locally is skipped
                // without error, and null AI costs fall back to DecimalDefaults.value.
                serviceTaskDAO.getTask(it.id)?.let { task ->
                    ServiceTaskInfo(
                        taskId = task.serviceTaskId,
                        taskName = task.serviceTaskName,
                        laborCost = it.laborCost ?: DecimalDefaults.value,
                        partCost = it.partsCost ?: DecimalDefaults.value,
                    ).also { task ->
                        task.updateTotalCost()
                    }.also { task ->
                        updatedTasks.add(task)
                    }
                }

            }

            val serviceItem = ServiceItem()
            // The item is filled from the AI entity first, and then its task list is replaced with
            // the merged one.
            serviceItem.updateWithAiResponse(serviceAiEntity,context)
            serviceItem.serviceTaskInfos = updatedTasks + newlyAdded
            serviceItem.updateTotalCost()
            val adapter = moshi.adapter(ServiceItem::class.java).lenient()
            var itemJson = adapter.toJson(serviceItem)
            // Percent-encodes the JSON so it can be passed as one string; for example a space
            // becomes "+" and "{" becomes "%7B".
            itemJson = URLEncoder.encode(itemJson, StandardCharsets.UTF_8.toString())
            emit(RepoSuccessWithData("",itemJson) )

        }.flowOn(Dispatchers.IO)

    /**
     * Scans one fill-up receipt image, named by fileName inside the AI image folder. Every failure
     * inside the try becomes RepoError(e.message), and RepoIdeal always follows, so collectors see
     * Loading, then a result, then Ideal.
     */
    override fun getFillUpReceiptGPT(fileName: String): Flow<Any> = flow {
        emit(RepoLoading)
        try {
                    // Forces a token refresh; a non-success result aborts the scan through the
                    // catch below.
                    val token = fetchAuthTokenUseCase(forceRefresh = true)
                    if(token !is TokenSuccess){
                        throw Exception("Something went wrong : 4")
                    }
                    val configId = aiService.getPrompt(
                        token.token,
                        params = mapOf(
                            API_KEY_QUERYSTRING to API_VALUE_QUERYSTRING,
                            API_KEY_EMAIL to (firebaseAuth.currentUser?.email ?: ""),
                            API_KEY_MODULE to AI_TABLE_FILLUP
                        )
                    )

                    // If the prompt config fails, this flow emits an error built from the API
                    // message, falling back to the platform message.
                    if(configId is ApiSuccess){
                        val user =  getUserUseCase() ?: throw Exception("User not found")
                        // The source image is read from the AI image folder. The copy gets a name
                        // of the form userId_currentMillis.extension in the fill-up receipt
                        // folder, e.g. user "u1", millis 123, extension "jpg" gives "u1_123.jpg".
                        val inputfile = File(LocalPathHelper.getAIImagePath(context), fileName)
                        val outFile = File(
                            LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP),
                            "${user.userId}_${System.currentTimeMillis()}.${inputfile.extension}"
                        )

                        // Uses "gpt-4-turbo" when the config names no model.
                        val model = configId.data.model ?: "gpt-4-turbo"


                        // The image goes in as base64 content produced by toBase64, not as a
                        // remote link.
                        val url =
                            ContentImage.ImageUrl(url = inputfile.toBase64())

                        // Image part first, then the prompt text; the service scan puts text
                        // first.
                        val message =
                                ChatGptRequest.Message(
                                    content = listOf(
                                        ContentImage(
                                            imageUrl = url
                                        ),
                                        ContentText(
                                            text = configId.data.data
                                        )
                                    )
                                )

                        val gptRequest = ChatGptRequest(
                            model = model, messages = listOf(message)
                        )

                        // A null or empty config token is replaced by a fixed literal here, so
                        // this path never aborts for a missing token; getVehicleScheduleGPT throws
                        // when the token is null.
                        val apiKey = if (configId.data.apiToken.isNullOrEmpty()){
                            "YOUR_OPENAI_API_KEY"
                        }else{
                            configId.data.apiToken
                        }
                        val response = aiService.getGptResponse(
                            "Bearer $apiKey",
                            gptRequest
                        )

                        // Transport errors and exceptions collapse into one generic message, and
                        // no credits are charged for them.
                        when(response){
                            is ApiError,
                            is ApiException -> {
                                emit(RepoError("Something went wrong"))
                            }

                            is ApiSuccess ->{
                                // Credits and analytics are recorded as soon as the call succeeds,
                                // before the content is inspected, so a reply that later fails to
                                // parse has already been counted.
                                decrementRemainingCredits(1)
                                sendEvent()
                                // Only the first choice is read; with no choices, content is null
                                // and the empty-response error is emitted.
                                val content = response.data.choices.getOrNull(0)?.message?.content
                                if(!content.isNullOrEmpty()){
                                    // The same text may be an error object or a fill-up, so it is
                                    // first tried as AIError. If content is not valid JSON, this
                                    // strict adapter throws and the catch reports the parser's
                                    // message.
                                    val errMessage = moshi.adapter(AIError::class.java).fromJson(content)
                                    errMessage?.let {
                                        // localized message for an error reported by the AI
                                        if(!it.error.isNullOrEmpty())
                                            throw Exception(context.getString(2131755279))
                                    }

                                    // Lenient parsing of the actual fill-up payload; a null result
                                    // ends in the "Unable to parse" exception below.
                                    val gptResponse = moshi.adapter(FillUpAiEntity::class.java).lenient().fromJson(content)
                                    if(null != gptResponse){
                                        // A missing organisation throws here, and the catch turns
                                        // that into RepoError.
                                        val org = getOrganisationUseCase()!!
                                        // The receipt is copied only after parsing succeeds, so
                                        // failed scans leave no receipt file; an existing file
                                        // with the same name is overwritten.
                                        inputfile.copyTo(outFile, true)

                                        val fillUp = FillUpItem()
                                        fillUp.updateWithAiResponse(
                                            fillUpAiEntity = gptResponse,
                                            organisationDetail = org,
                                            context = context
                                        )
                                        fillUp.receiptImgName = listOf(outFile.name)
                                        // BigDecimal comparison uses compareTo, so scale is
                                        // ignored: odo 0 or 0.00 skips the lookup and gives "",
                                        // while odo 12345.6 asks the DAO for a vehicle, with a
                                        // null answer also mapped to "".
                                        fillUp.vehId = if (fillUp.odo > BigDecimal("0.00")){
                                            vehicleDAO.getVehicleForDetectedOdo(detectedOdo = fillUp.odo) ?: ""
                                        }else{
                                            ""
                                        }
                                        // Logs "-" when no vehicle was detected.
                                        eventLoggerHelper.logEvent("Ai fillup receipts",fillUp.vehId.ifBlank { "-" })
                                        val adapter = moshi.adapter(FillUpItem::class.java).lenient()
                                        var itemJson = adapter.toJson(fillUp)
                                        itemJson = URLEncoder.encode(itemJson, StandardCharsets.UTF_8.toString())

                                        emit(RepoSuccessWithData("",itemJson))


                                    }else{
                                        // The raw content is included in the error message for
                                        // diagnosis.
                                        throw Exception("Unable to parse response :$content")
                                    }
                                }else{
                                    // Emitted directly rather than thrown; RepoIdeal still follows
                                    // after the catch.
                                    emit(RepoError("Something went wrong : Response empty"))
                                }
                            }
                        }

                    }else{
                        throw Exception(configId.apiMessage ?: configId.platformMessage)
                    }
        } catch (e: Exception) {
            // e.message can be null, in which case RepoError carries null.
            val message = e.message
            emit(RepoError(message))
        }
        // Reached after both success and error, so the UI can reset its state.
        emit(RepoIdeal)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the remaining credit count with a non-forced token. There is no catch and no
     * trailing RepoIdeal; a token failure emits an error and ends the flow early.
     */
    override suspend fun getRemainingCredits() = flow {
        emit(RepoLoading)
        val token = fetchAuthTokenUseCase(forceRefresh = false)
        if(token !is TokenSuccess){
            emit(RepoError("Something went wrong : 4"))
            return@flow
        }
        val query = mapOf(
            API_KEY_QUERYSTRING to "get_credits_remaining_count",
            API_KEY_EMAIL to (firebaseAuth.currentUser?.email ?: "")
        )
        val response = aiService.getRemainingCredits(
            authToken = token.token,
            params = query
        )

        // A success passes the server data through unchanged, and API errors and exceptions both
        // become the same generic message.
        response
            .onSuccess { emit(RepoSuccessWithData("", it)) }
            .onError { _, _ -> emit(RepoError("Something went wrong")) }
            .onException { emit(RepoError("Something went wrong")) }

    }.flowOn(Dispatchers.IO)

    /**
     * Scans one or more service receipt images, named in capturedImages, in a single request. It
     * ends the same way as the fill-up scan: Loading, then a result, then RepoIdeal.
     */
    override fun getServiceReceiptGPT(capturedImages:List<String>): Flow<Any> =
        flow {
            emit(RepoLoading)
            try {
                // A token failure emits an error and RepoIdeal itself and returns, since this
                // happens before any work; collectors see the same sequence the catch path would
                // give.
                val token = fetchAuthTokenUseCase(forceRefresh = true)
                if(token !is TokenSuccess){
                    emit(RepoError("Something went wrong : 4"))
                    emit(RepoIdeal)
                    return@flow
                }
                val configId = aiService.getPrompt(
                    token.token,
                    params = mapOf(
                        API_KEY_QUERYSTRING to API_VALUE_QUERYSTRING,
                        API_KEY_EMAIL to (firebaseAuth.currentUser?.email ?: ""),
                        API_KEY_MODULE to AI_TABLE_SERVICE
                    )
                )

                if(configId is ApiSuccess){
                    val user =  getUserUseCase() ?: throw Exception("User not found")
                    val inputImgs = capturedImages.map {
                        File(LocalPathHelper.getAIImagePath(context), it)
                    }

                    // The full local task list is used twice: serialized into the prompt, and used
                    // later to decide which AI matches are kept.
                    val serviceTasks = serviceTaskDAO.getAll()
                    val taskList = serviceTasks
                        .map {
                            InputAIServiceTask.AvailableTask(
                                id = it.serviceTaskId,
                                name = it.serviceTaskName
                            )
                        }
                    // Moshi needs a parameterized type to serialize List<AvailableTask>, because
                    // the element type is erased at runtime.
                    val listType = Types.newParameterizedType(List::class.java, InputAIServiceTask.AvailableTask::class.java)
                    val taskAdapter = moshi.adapter<List<InputAIServiceTask.AvailableTask>>(listType)
                    val tasksJson = taskAdapter.toJson(taskList)
                    // Injects the task JSON into the prompt, e.g. "Tasks: <SERVICE_TASK_JSON>"
                    // becomes "Tasks: [...]"; if the token is absent, the prompt is sent
                    // unchanged.
                    val updatedData =configId.data.data.replace(SERVICE_TASK_INPUT_PLACEHOLDER,tasksJson,ignoreCase = true)

                    val model = configId.data.model ?: "gpt-4-turbo"


                    val urlList = inputImgs.map { inputimg ->   ContentImage(
                        imageUrl = ContentImage.ImageUrl(url = inputimg.toBase64())
                    ) }

                    // Prompt text first, then one image part per captured file, spread into the
                    // content list in capture order.
                    val message =
                        ChatGptRequest.Message(
                            content = listOf(
                                ContentText(
                                    text = updatedData
                                ),
                                *urlList.toTypedArray()
                            )
                        )

                    val gptRequest = ChatGptRequest(
                        model = model, messages = listOf(message)
                    )

                    val apiKey = if (configId.data.apiToken.isNullOrEmpty()){
                        "YOUR_OPENAI_API_KEY"
                    }else{
                        configId.data.apiToken
                    }
                    val response = aiService.getGptResponse(
                        "Bearer $apiKey",
                        gptRequest
                    )

                    when(response){
                        is ApiError,
                        is ApiException -> {
                            emit(RepoError("Something went wrong"))
                        }

                        is ApiSuccess ->{
                            // Charged per image, so a scan of three pages consumes 3 credits.
                            decrementRemainingCredits(capturedImages.size)
                            sendEvent()
                            val content = response.data.choices.getOrNull(0)?.message?.content
                            if(!content.isNullOrEmpty()){

                                val errMessage = moshi.adapter(AIError::class.java).fromJson(content)
                                errMessage?.let {
                                    // localized message for an error reported by the AI
                                    if(!it.error.isNullOrEmpty())
                                        throw Exception(context.getString(2131755280))
                                }

                                // A var because the parsed entity is mutated (fileNames, vehId)
                                // and then replaced by a copy with re-split task lists.
                                var gptResponse = moshi.adapter(ServiceAiEntity::class.java).lenient().fromJson(content)
                                if(null != gptResponse){
                                    val fileNameList = arrayListOf<String>()
                                   // Images are copied into the service receipt folder only after
                                   // parsing succeeds, and fileNameList keeps the same order as
                                   // capturedImages.
                                   inputImgs.forEach { inputFile ->
                                        val cal =  Calendar.getInstance()
                                       val outFile = File(
                                           LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE),
                                           "${user.userId}_${NextMillisHelper.plusOneMillis(cal)}.${inputFile.extension}"
                                       )
                                       inputFile.copyTo(outFile, true)
                                       fileNameList.add(outFile.name)
                                    }

                                    gptResponse.fileNames = fileNameList

                                    // All three DAO lookups run whenever VIN or license is
                                    // present. Priority is VIN, then the exact license, then the
                                    // license without special characters; e.g. no VIN hit but a
                                    // license hit on "v7" gives vehId "v7", and no hits give null.
                                    val vehId = if (!gptResponse.vin.isNullOrEmpty()) vehicleDAO.getVehicleFromVIN(vin = gptResponse.vin!!) else null
                                    val vehIdFromLicense = if (!gptResponse.license.isNullOrEmpty()) vehicleDAO.getVehicleFromLicense(license = gptResponse.license!!) else null
                                    val vehId1FromLicense = if (!gptResponse.license.isNullOrEmpty()) vehicleDAO.getVehicleFromLicenseNoSpecial(license = gptResponse.license!!) else null
                                    gptResponse.vehId = vehId ?: vehIdFromLicense ?: vehId1FromLicense


                                    // Collects tasks whose vehId is not "All", also dropping the
                                    // detected vehicle's tasks when a vehicle was found. Their ids
                                    // are the ones the AI is not allowed to match.
                                    val filteredList = if (gptResponse.vehId.isNullOrEmpty()) serviceTasks.filter { it.vehId != "All" } else serviceTasks.filter {  it.vehId != "All" && it.vehId != gptResponse.vehId }
                                    val validIds = filteredList.map { it.serviceTaskId }

                                    // Matches keep their id only if it is non-empty and not in
                                    // validIds. Everything else moves to unmatchedTasks with its
                                    // id cleared; e.g. validIds {t2} and matched [t1, t2, ""] give
                                    // matched [t1] and two more unmatched entries. Ids absent from
                                    // the local list stay matched.
                                    gptResponse = gptResponse.let {
                                        val partitionTask = it.matchedTasks.partition { task ->
                                            !validIds.contains(task.id) && task.id.isNotEmpty()
                                        }
                                        it.copy(
                                            matchedTasks = partitionTask.first,
                                            unmatchedTasks = (it.unmatchedTasks + partitionTask.second.map { task -> task.copy(id = "") })
                                        )
                                    }
                                    // Emits the entity object itself, unlike the fill-up scan,
                                    // which emits encoded JSON.
                                    emit(RepoSuccessWithData("",gptResponse))
                                }else{
                                    throw Exception("Unable to parse response :$content")
                                }
                            }else{
                                emit(RepoError("Something went wrong : Response empty"))
                            }
                        }
                    }
                }else{
                    throw Exception(configId.apiMessage ?: configId.platformMessage)
                }
            } catch (e: Exception) {
                val message = e.message
                emit(RepoError(message))
            }
            emit(RepoIdeal)
        }.flowOn(Dispatchers.IO)

    /**
     * Asks the AI for a maintenance schedule for one vehicle using text only. Unlike the receipt
     * scans, it charges no credits and sends no analytics event. A missing organisation throws at
     * once and is reported through the catch.
     */
    override fun getVehicleScheduleGPT(vehicleEntity: VehicleEntity): Flow<Any> =
        flow {
            emit(RepoLoading)
            try {
                val org = getOrganisationUseCase()!!
                eventLoggerHelper.logEvent("AI schedule requested",vehicleEntity.vehId)
                    val token = fetchAuthTokenUseCase(forceRefresh = true)
                    if(token !is TokenSuccess){
                        throw Exception("Something went wrong : 4")
                    }
                    val configId = aiService.getPrompt(
                        token.token,
                        params = mapOf(
                            API_KEY_QUERYSTRING to API_VALUE_QUERYSTRING,
                            API_KEY_EMAIL to (firebaseAuth.currentUser?.email ?: ""),
                            API_KEY_MODULE to AI_TABLE_REMINDER
                        )
                    )

                if(configId is ApiSuccess){
                        // When the primary meter's unit label is "hr", the vehicle's primaryMeter
                        // value is sent as unit; otherwise the organisation's distance setting is
                        // sent.
                        val primaryUnit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
                        val currentOdo = if(primaryUnit == "hr") vehicleEntity.primaryMeter else org.distance
                        // Reads the tasks stored under an empty vehId, with null treated as no
                        // tasks; the same list feeds the prompt and the name matching below.
                        val listOfTasks = serviceTaskDAO.getAllForVehId("") ?: emptyList()

                        // Here the whole request object, including vehicle details and available
                        // tasks, replaces the placeholder; the service scan inserts only the task
                        // list.
                        val aiRequest = InputAIServiceTask(
                            unit = currentOdo,
                            vehicleMake = vehicleEntity.make,
                            vehicleModel = vehicleEntity.model,
                            fuelType = vehicleEntity.fuelType,
                            vehicleType = vehicleEntity.vehType,
                            vehicleYear = vehicleEntity.year,
                            availableTasks =  arrayListOf<InputAIServiceTask.AvailableTask>().also {
                                listOfTasks.forEach { task ->
                                    it.add(
                                        InputAIServiceTask.AvailableTask(
                                            id = task.serviceTaskId,
                                            name = task.serviceTaskName
                                        )
                                    )
                                }
                            }
                        )

                        val inputAdapter = moshi.adapter(InputAIServiceTask::class.java)
                        val inputJson = inputAdapter.toJson(aiRequest)
                        val updatedData =configId.data.data.replace(SERVICE_TASK_INPUT_PLACEHOLDER,inputJson,ignoreCase = true)
                        val model = configId.data.model ?: "gpt-4-turbo"
                        val message =
                            ChatGptRequest.Message(
                                content = listOf(
                                    ContentText(
                                        text = updatedData
                                    )
                                )
                            )

                        // Only the schedule request sets max_tokens, capping the reply at 4096
                        // tokens.
                        val gptRequest = ChatGptRequest(
                            max_tokens = 4096,
                            model = model, messages = listOf(message)
                        )

                        // Only a null token is rejected here; an empty string is still sent as
                        // "Bearer ".
                        if (configId.data.apiToken == null) {
                            throw Exception("API TOKEN NOT FOUND")
                        }
                        val response = aiService.getGptResponse(
                            "Bearer ${configId.data.apiToken}",
                            gptRequest
                        )

                    when(response){
                        is ApiError,
                        is ApiException -> {
                            emit(RepoError("Something went wrong"))
                        }

                        is ApiSuccess ->{
                            val content = response.data.choices.getOrNull(0)?.message?.content
                            if(!content.isNullOrEmpty()){

                                val errMessage = moshi.adapter(AIError::class.java).fromJson(content)
                                errMessage?.let {
                                    // localized message for an error reported by the AI
                                    if(!it.error.isNullOrEmpty())
                                        // Same AIError check as the receipt scans, but with a
                                        // different localized message.
                                        throw Exception(context.getString(2131755109))
                                }

                                val gptResponse = moshi.adapter(AIReminderSchedule::class.java).lenient().fromJson(content)
                                if(null != gptResponse){
                                    // Map to service task with Id
                                    val allTaskList = gptResponse.matchedTasks.toMutableList().also {
                                        it.addAll(gptResponse.unmatchedTasks)
                                    }

                                    val matched = mutableListOf<AIServiceTask>()
                                    val unmatched = mutableListOf<AIServiceTask>()

                                    val pair = listOfTasks?.map { Pair(it.serviceTaskId,it.serviceTaskName) }
                                    allTaskList.forEach {
                                        // The comparison ignores case and trims the AI name but
                                        // not the stored name. For example, the AI name " Oil
                                        // Change " matches a stored "oil change" and takes its id;
                                        // with duplicate names, the first stored task wins.
                                        val findTask = pair?.firstOrNull { task -> task.second.lowercase() == it.taskName.trim().lowercase() }
                                        if(findTask != null){
                                            matched.add(it.copy(id = findTask.first))
                                        }else{
                                            unmatched.add(it.copy(id = ""))
                                        }
                                    }

                                    // Built from the local re-match, so matched entries always
                                    // carry a local task id and unmatched entries an empty one.
                                    emit(RepoSuccessWithData("",AIReminderSchedule(matched,unmatched)))
                                }else{
                                    throw Exception("Unable to parse response :$content")
                                }
                            }else{
                                // Thrown rather than emitted as in the scans, so it reaches the
                                // collector through the catch with the same RepoError and
                                // RepoIdeal sequence.
                                throw Exception("Something went wrong : Response empty")
                            }
                        }
                    }
                }else{
                    // As in the receipt scans, a failed prompt config surfaces here as an error,
                    // using the API message and falling back to the platform message.
                    throw Exception(configId.apiMessage ?: configId.platformMessage)
                }
            } catch (e: Exception) {
                val message = e.message
                emit(RepoError(message))
            }
            emit(RepoIdeal)
        }.flowOn(Dispatchers.IO)
}
