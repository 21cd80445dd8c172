/*
 * Supplies a page-content lambda for a pager whose pages are OnBoardingItem values. Only the item
 * is read, and the PagerState and the Int argument are ignored, so the page looks the same
 * whatever its position.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

object OnBoardingSingletons {
    /** One onboarding page: the page's image with its description centred below it. */
    val onBoardingPage: @Composable (PagerState, OnBoardingItem, Int) -> Unit = { _, onBoardingItem, _ ->
        val padding = 8.dp
        Column(
            modifier = Modifier.padding(horizontal = padding).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every page's image gets the same fixed content description, whatever picture the
            // item holds.
            Image(painterResource(onBoardingItem.imageRes), "onboarding image")
            // The 8 dp value is used twice: once as the column's horizontal inset and again as the
            // text's horizontal padding. This puts the description 16 dp in from each page edge (8
            // + 8), with 4 dp more above and below it.
            Text(
                stringResource(onBoardingItem.descRes),
                Modifier.padding(padding, 4.dp),
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
