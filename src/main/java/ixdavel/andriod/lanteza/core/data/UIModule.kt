/*
 * Supplies UI objects: a NavHostController that can show composable and dialog destinations, and a
 * snackbar state flow with a read-only view of it. Readers share state with writers only when
 * provideSnackbarStateFlow is given the flow that provideSnackbarMutableStateFlow returned.
 */
package ixdavel.andriod.lanteza.core.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavHostController
import app.snackbar.SnackbarState

object UIModule {
    // Registers both navigators on the controller's provider
    fun provideNavController(context: Context): NavHostController = NavHostController(context).apply {
        // ComposeNavigator is added before DialogNavigator, so the provider keeps that order.
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }


    /**
     * Each call makes a new SnackbarState with its own scope, so work launched in that scope runs
     * on the main thread.
     */
    fun provideSnackbarMutableStateFlow(context: Context) = MutableStateFlow(
        SnackbarState(
            context = context,
            coroutineScope = CoroutineScope(Dispatchers.Main)
        )
    )

    fun provideSnackbarStateFlow(snackbarState: MutableStateFlow<SnackbarState>): StateFlow<SnackbarState> = snackbarState.asStateFlow()


    fun provideActivityNavController() = ActivityNavController()


    /**
     * BINARY retention keeps the annotation in compiled class files but hides it from runtime
     * reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class MutableSnackbar

    @Retention(AnnotationRetention.BINARY)
    annotation class ImmutableSnackbar
}
