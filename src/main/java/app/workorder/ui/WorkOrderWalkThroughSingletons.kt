/*
 * Supplies the composable that lays out one walkthrough page from its item's description string
 * and image resources. The page's index decides whether the text sits above or below the image,
 * and a weighted spacer and image share the column height left after the text.
 */
package app.workorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

internal object WorkOrderWalkThroughSingletons {
    // Alternates the image/text order between even and odd pages.
    val lambda1: @Composable (PagerState, OnBoardingItem, Int) -> Unit =
        { pagerState: PagerState, onBoardingItem: OnBoardingItem, index: Int ->
            Column(
                modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Index 0 gives (0 + 1) % 2 = 1, so text comes first; index 1 gives 2 % 2 = 0, so
                // the image comes first. The first, third and fifth pages therefore open with
                // text.
                if ((index + 1) % 2 != 0) {
                    // The column measures the unweighted text first, then splits the remaining
                    // height 0.2 to this spacer and 0.8 to the image. The image therefore gets
                    // four times the spacer's height, whatever the text's length.
                    Spacer(modifier = Modifier.weight(.2f))
                    Text(
                        text = stringResource(onBoardingItem.descRes),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // FillBounds stretches the drawable to fill its weighted box without keeping
                    // its aspect ratio.
                    Image(
                        painter = painterResource(onBoardingItem.imageRes),
                        contentDescription = "onboarding image",
                        modifier = Modifier
                            .weight(.8f)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.FillBounds,
                    )
                } else {
                    // This branch adds 8dp of vertical padding around the image, which the
                    // text-first branch does not.
                    Image(
                        painter = painterResource(onBoardingItem.imageRes),
                        contentDescription = "onboarding image",
                        modifier = Modifier
                            .weight(.8f)
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.FillBounds,
                    )
                    Text(
                        text = stringResource(onBoardingItem.descRes),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // This trailing spacer mirrors the leading spacer of the other branch, so the
                    // 0.2 to 0.8 split holds in both layouts.
                    Spacer(modifier = Modifier.weight(.2f))
                }
            }
        }
}
