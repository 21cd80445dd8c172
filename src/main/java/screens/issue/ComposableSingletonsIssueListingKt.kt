/*
 * Reusable composable lambdas for the issue listing: a filter icon, three Done check icons, three
 * labels read from the issue_status string array at indices 0, 1 and 2, two blocks of shimmer
 * placeholders and an 80 dp spacer. Each is a top-level val, so every use gets the same lambda
 * instance across recompositions.
 */
package screens.issue

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

/** Lambda-1: filter icon. */
val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.FilterList,
        contentDescription = "Filter"
    )
}

/**
 * Same Done icon as lambda4 and lambda6; the three differ only as separate instances.
 */
private val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = ""
    )
}

/** Lambda-3: first issue status label. */
private val lambda3: @Composable () -> Unit = {
    Text(
        text = stringArrayResource(id = R.array.issue_status)[0]
    )
}

private val lambda4: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = ""
    )
}

/** Lambda-5: second issue status label. */
private val lambda5: @Composable () -> Unit = {
    Text(
        text = stringArrayResource(id = R.array.issue_status)[1]
    )
}

private val lambda6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = ""
    )
}

/** Lambda-7: third issue status label. */
private val lambda7: @Composable () -> Unit = {
    Text(
        text = stringArrayResource(id = R.array.issue_status)[2]
    )
}

/**
 * The LazyItemScope receiver means the lambda runs as the content of a single lazy-list item, so
 * all six placeholders sit inside that one item.
 */
private val lambda8: @Composable LazyItemScope.() -> Unit = {
    repeat(6) {
        // The count is fixed at six and does not depend on the screen size.
        ShimmerItem()
    }
}

/**
 * Same output as lambda8: six ShimmerItem calls inside one lazy item.
 */
private val lambda9: @Composable LazyItemScope.() -> Unit = {
    repeat(6) { ShimmerItem() }
}

/** Lambda-10: bottom-padding item. */
private val lambda10: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(80.dp)
    )
}
