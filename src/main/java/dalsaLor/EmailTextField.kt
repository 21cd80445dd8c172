package dalsaLor

import B1.r_2
import B1.x_2
import B1.y_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import i0.KeyboardActions
import i0.KeyboardOptions
import ixdavel.andriod.lanteza.R
import y0.OutlinedTextField

@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    email: () -> String,
    onEmailChange: (String) -> Unit = { _ -> },
) {
    // Read once here so the Done action below can clear focus without looking it up inside the
    // callback.
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = email(),
        onValueChange = {
            onEmailChange(it.trim().lowercase())
        },
        keyboardOptions =
            KeyboardOptions.Default.copy(
                keyboardType =
                    y_2.b
                        .c(),
                imeAction =
                    r_2.b
                        .d(),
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

/**
 * Unlike EmailTextField, the typed text is passed on unchanged, so surrounding spaces and letter
 * case are kept.
 */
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
                    x_2.b
                        .e(),
                keyboardType =
                    y_2.b
                        .h(),
                imeAction =
                    r_2.b
                        .d(),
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
