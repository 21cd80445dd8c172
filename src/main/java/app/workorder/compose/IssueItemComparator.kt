/*
 * Orders IssueItem objects by their issue field in natural order, with null values first.
 */
package app.workorder.compose

import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

class IssueItemComparator : Comparator<IssueItem> {
    override fun compare(o1: IssueItem, o2: IssueItem): Int {
        return compareValues(o1.issue, o2.issue)
    }
}
