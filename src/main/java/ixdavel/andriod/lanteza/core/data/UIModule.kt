package ixdavel.andriod.lanteza.core.data

import android.content.Context
import coroutines.Dispatchers
import coroutines.createScope
import flow.MutableStateFlow
import flow.StateFlow
import flow.asStateFlow
import navfeature.NavFeature
import navfeature.NavFeatureCommon
import navigation.NavController
import app.snackbar.SnackbarState

object UIModule {
    // Registers both navigators on the controller's provider
    fun provideNavController(context: Context): NavController = NavController(context).apply {
        // NavFeatureCommon goes into graphs before NavFeature, so the list keeps that order.
        graphs.add(NavFeatureCommon())
        graphs.add(NavFeature())
    }


    /**
     * Each call creates a new scope on the main dispatcher for the snackbar state.
     */
    fun provideSnackbarMutableStateFlow(context: Context) = MutableStateFlow(
        SnackbarState(
            context = context,
            coroutineScope = createScope(Dispatchers.main())
        )
    )

    /**
     * This is a read-only view of the same flow, so updates made through the mutable one reach its
     * collectors.
     */
    fun provideSnackbarStateFlow(snackbarState: MutableStateFlow<SnackbarState>): StateFlow<SnackbarState> = snackbarState.asStateFlow()


    fun provideActivityNavController() = ActivityNavController()


    /**
     * BINARY retention keeps the annotation in compiled classes but hides it from runtime
     * reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class MutableSnackbar

    @Retention(AnnotationRetention.BINARY)
    annotation class ImmutableSnackbar
}
