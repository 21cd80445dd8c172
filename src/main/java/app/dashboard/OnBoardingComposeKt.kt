/*
 * Builds the five onboarding pages, each an image paired with a caption, and hands them to
 * WalkThrough along with the callback that leaves onboarding.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import components.WalkThrough
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

@Composable
fun OnBoardingCompose(navigateToPreSignIn: () -> Unit) {
    // The order of the adds sets the page order, and toList passes a separate read-only list
    // rather than the mutable builder.
    val bookTitle = mutableListOf<OnBoardingItem>()
    bookTitle.add(OnBoardingItem(R.drawable.farmer, R.string.on_boarding_p1_caption))
    bookTitle.add(OnBoardingItem(R.drawable.color_clusters, R.string.on_boarding_p2_caption))
    bookTitle.add(OnBoardingItem(R.drawable.digitizing, R.string.on_boarding_p3_caption))
    bookTitle.add(OnBoardingItem(R.drawable.saving_energy, R.string.on_boarding_p4_caption))
    bookTitle.add(OnBoardingItem(R.drawable.insurance, R.string.on_boarding_p5_caption))

    WalkThrough(
        onBoardingItems = bookTitle.toList(),
        onNavigate = navigateToPreSignIn,
        content = OnBoardingSingletons.onBoardingPage
    )
}
