/*
 * Covers the mileage and due-reminder alarm receivers, working on the app database and on
 * Robolectric's shadow AlarmManager, NotificationManager and receiver state. One test takes
 * CommonULFRepositoryImpl out of the Hilt component by reflection and invokes its setSEMAlarm
 * method. It then fires the start alarm's PendingIntent and polls for the notification. The other
 * tests send a broadcast and use assertHeldUntilDone to check that the receiver called goAsync and
 * that its pending result finished within ten seconds. Two of them first store an inspection due
 * only by odometer, then check that no notification was posted.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.App
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.ulf.repository.CommonULFRepositoryImpl
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start-of-day mileage alarm: with the organisation's start and end reminder times set, the app
 * (CommonULFRepositoryImpl, after a pull) schedules both mileage alarms, and the start alarm, when it
 * goes off, has DailyMileageReceiver post the start-of-day notification to the signed-in operator,
 * on a channel that the app registered at its start. Both alarm receivers hold their broadcast
 * open (goAsync) until their background work ends.
 */
@RunWith(RobolectricTestRunner::class)
class DailyMileageAlarmTest {

    @Test
    fun theStartAlarmPostsTheStartOfDayNotification() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // Both reminder times are set, matching the two mileage alarms expected below.
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 4L, orgName = "Fleet", startingEndingMileageRequired = 1,
                startingMileageReminderTime = "07:30", endingMileageReminderTime = "18:00"))
            // The current user, role 3, is the signed-in operator the start notification is posted
            // for.
            db.provideUserDAO().insert(UserEntity(userId = "op-1", name = "Operator", email = "op@fleet.test",
                roleId = 3, userActive = 1, orgId = 4, currentUser = true))
        }

        // the alarms as the app schedules them once a pull has stored the organisation (CoreDataSuccessHandler)
        val component = (context as App).generatedComponent()
        // The repository provider is a private field of the generated component, read through
        // reflection with isAccessible; renaming that field breaks this lookup.
        val repository = (component.javaClass.getDeclaredField("commonULFRepositoryProvider").apply { isAccessible = true }
            .get(component) as Provider<*>).get() as CommonULFRepositoryImpl
        // Matched by prefix, so the first public method whose name starts with setSEMAlarm is the
        // one invoked.
        runBlocking(Dispatchers.IO) { repository.javaClass.methods.first { it.name.startsWith("setSEMAlarm") }.invoke(repository) }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Keeps only alarms whose PendingIntent targets DailyMileageReceiver, leaving out any
        // other alarms the app has scheduled.
        val mileageAlarms = alarms.scheduledAlarms.filter {
            shadowOf(it.operation).savedIntent.component?.className == DailyMileageReceiver::class.java.name
        }
        assertEquals(2, mileageAlarms.size)
        // single fails unless exactly one of the two carries the start request code.
        val start = mileageAlarms.single { shadowOf(it.operation).requestCode == DailyMileageReceiver.STARTING_SEM_INTENT_CODE }

        // send delivers the saved broadcast, as the alarm going off would.
        start.operation!!.send()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Polled because the receiver posts from background work; singleOrNull keeps the wait
        // going while there is none or more than one.
        val posted = poll { notifications.allNotifications.singleOrNull() }
        assertEquals(context.getString(R.string.start_of_day_mileage_notification_title),
            posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The posted channel id must name a channel that already exists on the
        // NotificationManager.
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel(posted.channelId))
    }

    @Test
    fun theMileageAlarmHoldsItsBroadcastUntilItsLookupEnds() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // an owner (role 1): the lookup runs, and nothing is posted
        runBlocking(Dispatchers.IO) {
            appDatabase().provideUserDAO().insert(UserEntity(userId = "ow-1", name = "Owner", email = "ow@fleet.test",
                roleId = 1, userActive = 1, orgId = 4, currentUser = true))
        }
        assertHeldUntilDone(context, Intent(context, DailyMileageReceiver::class.java)
            .putExtra(context.getString(R.string.alarm_intent_ending), true))
    }

    @Test
    fun theDueRemindersAlarmHoldsItsBroadcastUntilItsChecksEnd() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // No data is stored here, so this checks only the async hold, not what gets posted.
        assertHeldUntilDone(context, Intent(context, DueRemindersAndInspectionsReceiver::class.java)
            .putExtra(DueRemindersAndInspectionsReceiver.REMINDER_ALARM_INTENT, true))
    }

    @Test
    fun anInspectionDueByOdometerOnlyIsNotPostedBeforeItsOdometer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        storeOdometerOnlyInspection()
        // The same broadcast as the previous test, now with the odometer-only inspection stored.
        assertHeldUntilDone(context, Intent(context, DueRemindersAndInspectionsReceiver::class.java)
            .putExtra(DueRemindersAndInspectionsReceiver.REMINDER_ALARM_INTENT, true))
        // The list of posted titles must be empty: v1 is at 1200 km, below the 6000 km due
        // reading.
        assertEquals(emptyList<String>(), shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
    }

    @Test
    fun aReadingBelowAnOdometerOnlyInspectionPostsNoInspectionReminder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        storeOdometerOnlyInspection()
        // the check a saved fill-up, trip or inspection runs (ShowDueInspectionsUseCase), through the app's repository
        val receiver = DueRemindersAndInspectionsReceiver().apply { onReceive(context, Intent()) }
        runBlocking(Dispatchers.IO) {
            // A 1200.00 reading for v1 at the current time in seconds: still below the due
            // reading, so nothing may be posted.
            receiver.inspectionRepository.showOdoInspectionReminder(BigDecimal("1200.00"), System.currentTimeMillis() / 1000L, "v1")
        }
        assertEquals(emptyList<String>(), shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
    }

    /** A paid plan, its owner and "v1" at 1200 km, inspected at 1000 km, every 5000 km with no day interval: due at 6000 km. */
    private fun storeOdometerOnlyInspection() = runBlocking(Dispatchers.IO) {
        val db = appDatabase()
        db.storeSignedIn(OrganisationEntity(orgId = 4L, orgName = "Fleet", distance = "km"), "ow-1", "ow@fleet.test")
        db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
        db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 4, vehName = "Truck", primaryMeter = "km"))
        // Sets v1's highest odometer to 1200, below the due point.
        db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity("v1", BigDecimal("1200.00"))))
        db.provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 4))
        // lastInspectionDate is one day (86400 s) back, in seconds like the other timestamps here.
        db.provideInspectionDAO().insertInspectionSchedule(InspectionScheduleEntity(inspectionScheduleId = "s1",
            inspectionFormId = "f1", orgId = 4, vehId = "v1", lastInspectionDate = System.currentTimeMillis() / 1000L - 86400,
            lastInspectionOdo = BigDecimal("1000.00"), dueOdo = BigDecimal("5000.00"), recurring = 1, emails = listOf("ow@fleet.test")))
    }

    /** Sends [intent] to its manifest receiver: it went async, and its work then finished the broadcast. */
    private fun assertHeldUntilDone(context: Application, intent: Intent) {
        // The receiver is found below among Robolectric's registered receivers by the intent's
        // component class name, so the intent must name its receiver class.
        context.sendBroadcast(intent)
        // Idling the main looper delivers the broadcast, so onReceive has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val receiver = shadowOf(context).registeredReceivers.map { it.broadcastReceiver }
            .single { it.javaClass.name == intent.component!!.className }
        // wentAsync is true only if onReceive called goAsync.
        assertTrue(shadowOf(receiver).wentAsync())
        // Blocks up to 10 seconds for the pending result to finish; if the background work never
        // finishes it, the wait times out and the test fails.
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
    }

    /** Waits for the receivers' background work (they launch on Dispatchers.Default). */
    private fun <T : Any> poll(read: () -> T?): T {
        // Up to 100 tries, 100 ms apart, about 10 seconds in all, idling the main looper each time
        // so posted work runs; after that, read()!! throws if there is still nothing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }
}
