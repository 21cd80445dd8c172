/*
 * Pairs an image resource with a description resource for one onboarding entry.
 */
package ixdavel.andriod.lanteza.core.domain.uiModel

data class OnBoardingItem(val imageRes: Int, val descRes: Int)
