/*
 * Two stateless single-line outlined text fields, one for an email address and one for a name,
 * read their text through a lambda and report each edit through a callback, so the caller owns the
 * state. The email field normalizes every edit before passing it on. The name field forwards the
 * raw text and asks the keyboard to capitalize words.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    email: () -> String,
    onEmailChange: (String) -> Unit = { _ -> },
) {
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = email(),
        onValueChange = {
            onEmailChange(it.trim().lowercase())
        },
        keyboardOptions =
            KeyboardOptions.Default.copy(
                keyboardType =
                    KeyboardType.Email,
                imeAction =
                    ImeAction.Next,
            ),
        keyboardActions =
            KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
        label = { Text(text = stringResource(R.string.email_address)) },
        leadingIcon = { Icon(imageVector = Icons.Default.Email, contentDescription = null) },
        singleLine = true,
        modifier = modifier,
    )
}

@Composable
fun NameTextField(
    modifier: Modifier = Modifier,
    name: () -> String,
    onNameChange: (String) -> Unit = { _ -> },
) {
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = name(),
        onValueChange = {
            onNameChange(it)
        },
        keyboardOptions =
            KeyboardOptions.Default.copy(
                capitalization =
                    KeyboardCapitalization.Words,
                keyboardType =
                    KeyboardType.Text,
                imeAction =
                    ImeAction.Next,
            ),
        keyboardActions =
            KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
        label = { Text(text = stringResource(R.string.name)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = null,
            )
        },
        singleLine = true,
        modifier = modifier,
    )
}
