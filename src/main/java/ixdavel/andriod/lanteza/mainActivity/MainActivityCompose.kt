package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.appbar.AppBarViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import screens.issue.IssueRoute
import androidx.datastore.core.DataStore
import coil.ImageLoader
import app.auth.ui.DashboardViewModel
import app.auth.ui.TempEntityType
import app.auth.ui.SyncStatusViewModel
import app.auth.ui.UriModule
import app.trip.nav.TripRoute
import app.dashboard2.SemPromptViewModel
import app.snackbar.SnackbarState
import androidx.datastore.preferences.core.Preferences
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import app.workorder.ui.WorkOrderRoute
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import theme.AppTheme
import ixdavel.andriod.lanteza.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

@AndroidEntryPoint
class MainActivityCompose : BaseActivity() {
	
	/**
	 * Each view model is created lazily on first use and scoped to this activity.
	 */
	internal val mainViewModel by viewModels<DashboardViewModel>()
	internal val deepLinkViewModel by viewModels<SyncStatusViewModel>()
	internal val userViewModel by viewModels<SemPromptViewModel>()
	internal val syncViewModel by viewModels<AppBarViewModel>()
	
	/**
	 * Only manager and reviewManager are assigned in this class, in onCreate; reading any lateinit
	 * field before it is assigned throws.
	 */
	lateinit var manager: AppUpdateManager
	lateinit var reviewManager: ReviewManager
	lateinit var snackbarState: StateFlow<SnackbarState>
	lateinit var navigator: ImageLoader
	lateinit var navActivityController: ActivityNavController
	lateinit var dataStore: DataStore<Preferences>
	/**
	 * One drawer state for the activity: it starts closed, goes to mainViewModel in onCreate, and
	 * is closed by the launch functions.
	 */
	val drawerState = DrawerState(initialValue = DrawerValue.Closed)

	/** Keeps the view model's current route (the graph of the destination) for the drawer's selection. */
	val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
		mainViewModel.routeState.value = destination.parent?.route ?: ""
	}
	
	// Keeps the splash screen visible while the dashboard is still refreshing
	private val isFlowEnabled: Boolean
		get() = mainViewModel.refreshing.value ?: false
	
	internal fun routeIntent(intent: Intent, navHostController: NavHostController) {
		val currentRoute = navHostController.currentDestination?.route
		// This log reads record_id from the URI's query string, while the branches below read
		// record_id from the extras; an absent value logs an empty message.
		if (intent.data?.getQueryParameter("record_id") != null) {
			Log.d("MyFirebaseMsgService", intent.data?.getQueryParameter("record_id")!!)

		} else {
			Log.d("MyFirebaseMsgService", "")
		}
		if (intent.getStringExtra("type") != null) {
			Log.d("MyFirebaseMsgService", intent.getStringExtra("type")!!)

		} else {
			Log.d("MyFirebaseMsgService", "")
		}
		if (intent.getStringExtra("screen") != null) {
			Log.d("MyFirebaseMsgService", intent.getStringExtra("screen")!!)

		} else {
			Log.d("MyFirebaseMsgService", "")
		}
		if (intent.getStringExtra("type") == "data_notification" && intent.getStringExtra("screen") == "ISSUES") {
			if (intent.getStringExtra("record_id") != null) {
				Log.d("MyFirebaseMsgService", intent.getStringExtra("record_id")!!)
				val link = "myapp://edit_issue/${intent.getStringExtra("record_id")!!}".toUri()
				val uriModule = UriModule(
					link,
					intent.getStringExtra("record_id")!!,
					TempEntityType.ISSUE
				)
				// The link and the runTimeUlfWorker(true) call happen together, and only when the
				// current route differs from the edit-issue route.
				if (currentRoute != IssueRoute.EditIssue.route) {
					mainViewModel.handleDeepLink(uriModule)
					mainViewModel.runTimeUlfWorker(true)
				}
			}
		} else if (intent.getStringExtra("type") == "data_notification" && intent.getStringExtra("screen") == "WORK_ORDERS") {
			if (intent.getStringExtra("record_id") != null) {
				Log.d("MyFirebaseMsgService", intent.getStringExtra("record_id")!!)
				val link = "myapp://edit_work_order/${intent.getStringExtra("record_id")!!}".toUri()
				val uriModule = UriModule(
					link,
					intent.getStringExtra("record_id")!!,
					TempEntityType.WORK_ORDER
				)
				if (currentRoute != WorkOrderRoute.EditWorkOrder.route) {
					mainViewModel.handleDeepLink(uriModule)
					mainViewModel.runTimeUlfWorker(true)
				}
			}
		} else if (intent.getStringExtra("type") == "data_notification" && intent.getStringExtra("screen") == "SCHEDULED_TRIPS") {
			if (intent.getStringExtra("record_id") != null) {
				Log.d("MyFirebaseMsgService", intent.getStringExtra("record_id")!!)
				// Scheduled trips and trips both use TempEntityType.TRIP; only the link path and
				// the route compared against differ.
				val link = "myapp://schedule_trip/${intent.getStringExtra("record_id")!!}".toUri()
				val uriModule = UriModule(
					link,
					intent.getStringExtra("record_id")!!,
					TempEntityType.TRIP
				)
				if (currentRoute != TripRoute.ScheduleTrip.route) {
					mainViewModel.handleDeepLink(uriModule)
					mainViewModel.runTimeUlfWorker(true)
				}
			}
		} else if (intent.getStringExtra("type") == "data_notification" && intent.getStringExtra("screen") == "TRIPS") {
			if (intent.getStringExtra("record_id") != null) {
				Log.d("MyFirebaseMsgService", intent.getStringExtra("record_id")!!)
				val link = "myapp://edit_trip/${intent.getStringExtra("record_id")!!}".toUri()
				val uriModule = UriModule(
					link,
					intent.getStringExtra("record_id")!!,
					TempEntityType.TRIP
				)
				if (currentRoute != TripRoute.EditTrip.route) {
					mainViewModel.handleDeepLink(uriModule)
					mainViewModel.runTimeUlfWorker(true)
				}
			}
		} else if (intent.data?.scheme == "myapp") {
			// The graph's links (edit_trip, schedule_trip, edit_issue, edit_work_order) answer ACTION_VIEW only
			val request = NavDeepLinkRequest(intent.data, Intent.ACTION_VIEW, null)
			// The link's screen is the start's destination: the start's refresh no longer takes a signed-in user HOME
			mainViewModel.resetLoading()
			// Navigates only when the current destination does not already match this link; a null
			// current destination also navigates.
			if (navHostController.currentDestination?.hasDeepLink(request) != true) {
				
				navHostController.navigate(request)
			}
		}
	}
	
	fun logEvent(name: String, bundle: Bundle) {
		FirebaseAnalytics.getInstance(this).logEvent(name, bundle)
	}
	
	/**
	 * Sends the category as the event name with a bundle holding only the action, under the key
	 * action; both helpers look up the FirebaseAnalytics instance on every call.
	 */
	fun logEventWithAction(category: String, action: String) {
		val bundle = Bundle()
		bundle.putString("action", action)
		FirebaseAnalytics.getInstance(this).logEvent(category, bundle)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		
		super.onCreate(savedInstanceState)
		manager = AppUpdateManagerFactory.create(this)
		reviewManager = ReviewManagerFactory.create(this)
		// Re-evaluated while the splash is up; once refreshing turns false or null, the splash is
		// dismissed.
		installSplashScreen().setKeepOnScreenCondition { isFlowEnabled }
		enableEdgeToEdge(
			statusBarStyle = SystemBarStyle.dark(ContextCompat.getColor(this, R.color.lanteZaThemePrimary))
		)

		// The drawer state reaches the view model before setContent, so it is in place before any
		// composition runs.
		mainViewModel.setPendingSync(drawerState)
		setContent {
			// Forces the light theme without dynamic colour; ProvidersContent(this) returns a
			// composable that is invoked here.
			AppTheme(
				darkTheme = false,
				dynamicColor = false,
				content = {
					ProvidersContent(this)()
				})
			
			
		}
		
	}
	
	override fun onDestroy() {
		// Clears the controller holder before super.onDestroy; navActivityController must have
		// been assigned by then, or this throws.
		navActivityController.clear()
		super.onDestroy()
	}
}
