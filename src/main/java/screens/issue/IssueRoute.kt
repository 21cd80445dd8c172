/*
 * Route strings for the issue navigation destinations; three of the patterns hold an {id}
 * placeholder, and each of those has a helper that puts a concrete issue id in its place.
 */
package screens.issue

sealed class IssueRoute(val route: String) {
    data object NavRoot : IssueRoute("NAV_ISSUE")

    data object Listing : IssueRoute("ISSUES")

    data object WalkThrough : IssueRoute("ISSUES_WALKTHROUGH")

    data object AddIssue : IssueRoute("ADD_ISSUE")

    data object ViewOnlyIssue : IssueRoute("VIEW_ONLY_ISSUE/{id}") {
        fun viewOnlyRoute(issueId: String) = "VIEW_ONLY_ISSUE/$issueId"
    }

    data object EditIssue : IssueRoute("EDIT_ISSUE/{id}") {
        fun editRoute(issueId: String) = "EDIT_ISSUE/$issueId"
        /**
         * Must equal the {id} placeholder in this route's pattern.
         */
        fun idArgName() = "id"
    }

    data object EditIssueFromFault : IssueRoute("EDIT_ISSUE_FAULT/{id}") {
        fun editFaultRoute(issueId: String) = "EDIT_ISSUE_FAULT/$issueId"
    }
}
