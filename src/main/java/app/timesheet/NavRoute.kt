/*
 * Route strings for the time sheet graph root and its two destinations.
 */
package app.timesheet

sealed class NavRoute(val route: String){
    data object NavRoot:NavRoute("NAV_DAILY_TIME_SHEET")
    data object DailyTimeSheet:NavRoute("DAILY_TIME_SHEET")
    data object DailyTimeSheetPrompt:NavRoute("DAILY_TIME_SHEET_PROMPT")
}
