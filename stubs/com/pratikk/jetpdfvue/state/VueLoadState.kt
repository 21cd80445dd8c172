/*
 * Stand-in for JetPDFVue (com.pratikk.jetpdfvue), a PDF reader that no registry here serves:
 * written from the app's calls (the user document screen), with only the members it calls.
 */
package com.pratikk.jetpdfvue.state

/** Where the reader is: no document, loading it, adding an imported page, shown, or failed. */
sealed class VueLoadState {
    data object NoDocument : VueLoadState()
    data object DocumentLoading : VueLoadState()
    data object DocumentImporting : VueLoadState()
    data object DocumentLoaded : VueLoadState()
    data class DocumentError(val error: Throwable?) : VueLoadState()
}

/** Where the document comes from; Custom: the file that load's customResource hands over. */
sealed class VueResourceType {
    data object Custom : VueResourceType()
}
