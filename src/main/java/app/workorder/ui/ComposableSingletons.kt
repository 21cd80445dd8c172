/*
 * Holds fixed composable lambdas, created once in this object and reused: a filter icon, four
 * check icons, four labels taken from the workorder_type string array at indices 0 to 3, six
 * ShimmerItem rows for a lazy list, and an 80 dp spacer.
 */
package app.workorder.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

internal object ComposableSingletons {
    val lambda1: @Composable (() -> Unit) = @Composable {
        val FilterList = Icons.Filled.FilterList
        // Accessibility services read the content description "Filter" for this icon.
        Icon(FilterList, "Filter")
    }
    val lambda2: @Composable (() -> Unit) = @Composable {
        Icon(Icons.Filled.Check, "")
    }
    val lambda3: @Composable (() -> Unit) = @Composable {
        // Reads the whole array on each composition and shows entry 0; the array needs at least
        // four entries because the labels below use indices up to 3, else an
        // ArrayIndexOutOfBoundsException is thrown.
        Text(stringArrayResource(R.array.workorder_type)[0])
    }
    val lambda4: @Composable (() -> Unit) = @Composable {
        Icon(Icons.Filled.Check, "")
    }
    val lambda5: @Composable (() -> Unit) = @Composable {
        Text(stringArrayResource(R.array.workorder_type)[1])
    }
    val lambda6: @Composable (() -> Unit) = @Composable {
        Icon(Icons.Filled.Check, "")
    }
    val lambda7: @Composable (() -> Unit) = @Composable {
        Text(stringArrayResource(R.array.workorder_type)[2])
    }
    val lambda8: @Composable (() -> Unit) = @Composable {
        Icon(Icons.Filled.Check, "")
    }
    val lambda9: @Composable (() -> Unit) = @Composable {
        Text(stringArrayResource(R.array.workorder_type)[3])
    }
    val lambda10: @Composable ((LazyItemScope.() -> Unit)) = @Composable {
        // 0..5 is inclusive, so there are six ShimmerItem calls.
        for (i in 0..5) ShimmerItem()
    }
    val lambda11: @Composable ((LazyItemScope.() -> Unit)) = @Composable {
        Spacer(Modifier.height(80.dp))
    }
}
