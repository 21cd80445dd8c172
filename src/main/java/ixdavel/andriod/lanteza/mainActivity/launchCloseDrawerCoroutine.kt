/*
 * Suspends until the activity's shared drawer finishes its close animation.
 */
package ixdavel.andriod.lanteza.mainActivity

suspend fun launchCloseDrawerCoroutine(compose: MainActivityCompose) {
	compose.drawerState.close()
}
