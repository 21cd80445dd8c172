/*
 * Pairs a post-sync deep link with a record id and its temp entity type.
 */
package app.auth.ui

import android.net.Uri

data class UriModule(val postSyncDeeplink: Uri, val recordId: String, val module: TempEntityType)
