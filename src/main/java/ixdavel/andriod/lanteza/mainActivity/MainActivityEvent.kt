package ixdavel.andriod.lanteza.mainActivity

/**
 * Events the screens send to the activity's view model (DashboardViewModel.sendEvent). Written from
 * the one the dashboard sends: RefreshNavigation, which selects the drawer entries again.
 */
sealed class MainActivityEvent {
    class RefreshNavigation : MainActivityEvent()
}
