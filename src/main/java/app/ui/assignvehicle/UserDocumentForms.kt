package app.ui.assignvehicle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.userlist.DocumentViewModel
import app.userlist.UserViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.Item
import theme.appBarIconColor

/**
 * The add-document screen, written from the user graph's call: a document's name and its fields
 * (title and value), added to the user being edited in the opener's UserViewModel; the user's Save
 * stores it. The scanner screen of another version (AddUserDocumentComposeKt.kt) stays out.
 */
@Composable
fun AddUserDocumentCompose(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserViewModel,
    documentViewModel: DocumentViewModel,
    onBack: () -> Unit,
) {
    UserDocumentForm(LocalContext.current.getString(R.string.upload_document), DocumentUser(), onBack) { document ->
        val user = userViewModel.getUserItemFlow().value
        userViewModel.updateUserItem(user.copy(additionalDocumentUsers = user.additionalDocumentUsers + document))
    }
}

/**
 * The document screen, written from the user graph's call: the document that the route hands to
 * DocumentViewModel, its name and fields editable, put back at its index in the opener's user. A
 * technician changes only his own documents. The PDF reader of another version
 * (EditUserDocumentComposeKt.kt) stays out: its reader library is not served.
 */
@Composable
fun EditUserDocumentCompose(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserViewModel,
    documentViewModel: DocumentViewModel,
    onBack: () -> Unit,
) {
    val uploaded by documentViewModel.uploaded.collectAsState()
    val document by documentViewModel.document.collectAsState()
    val loggedUser by dashboardViewModel.currentUser.collectAsState()
    if (!uploaded) return
    val canEdit = userViewModel.getUserItemFlow().value.currentUser || loggedUser?.roleId != 4
    UserDocumentForm(document.documentName, document, onBack, canEdit) { edited ->
        val user = userViewModel.getUserItemFlow().value
        val index = documentViewModel.parsedId ?: return@UserDocumentForm
        userViewModel.updateUserItem(user.copy(additionalDocumentUsers =
            user.additionalDocumentUsers.mapIndexed { i, old -> if (i == index) edited else old }))
    }
}

@Composable
private fun UserDocumentForm(
    title: String,
    document: DocumentUser,
    onBack: () -> Unit,
    canEdit: Boolean = true,
    onSave: (DocumentUser) -> Unit,
) {
    var name by rememberSaveable { mutableStateOf(document.documentName) }
    val fields = remember { mutableStateListOf<Item>() }
    LaunchedEffect(document) {
        fields.clear()
        fields.addAll(document.items)
    }
    AppBarConfiguration(
        appBarState = AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                if (canEdit) {
                    IconButton(onClick = {
                        onSave(document.copy(documentName = name.trim(), items = fields.toList()))
                        onBack()
                    }, enabled = name.isNotBlank()) {
                        Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save),
                            tint = appBarIconColor(name.isNotBlank()))
                    }
                }
            },
            onBackPress = onBack
        )
    )
    BackHandler { onBack() }
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedTextField(value = name, onValueChange = { name = it }, enabled = canEdit,
            label = { Text(stringResource(R.string.document_name)) }, modifier = Modifier.fillMaxWidth())
        fields.forEachIndexed { index, item ->
            Row(modifier = Modifier.padding(top = 8.dp)) {
                OutlinedTextField(value = item.title, onValueChange = { fields[index] = item.copy(title = it) },
                    enabled = canEdit, label = { Text(stringResource(R.string.document_field)) },
                    modifier = Modifier.weight(1f).padding(end = 8.dp))
                OutlinedTextField(value = item.author, onValueChange = { fields[index] = item.copy(author = it) },
                    enabled = canEdit, label = { Text(stringResource(R.string.document_value)) },
                    modifier = Modifier.weight(1f))
            }
        }
        // Only one empty field at a time
        if (canEdit) {
            OutlinedButton(onClick = {
                if (fields.none { it.title.isEmpty() && it.author.isEmpty() }) fields.add(Item("", ""))
            }, modifier = Modifier.padding(top = 8.dp)) {
                Text(stringResource(R.string.document_field) + " +")
            }
        }
    }
}
