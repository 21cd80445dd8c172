/*
 * Renders a single-line outlined password field that reads its text from a caller-supplied lambda
 * and passes trimmed edits back. A remembered flag, flipped by the trailing icon button, switches
 * between masked and plain display. The keyboard's Done action clears focus.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.OutlinedTextField


/**
 * The field always shows password(), so typing only takes effect if the caller stores the text it
 * gets from onValueChange. With the default callback, edits are dropped.
 */
@Composable
fun PasswordTextField(modifier: Modifier = Modifier, labelRes: Int, password: () -> String, onValueChange: (String) -> Unit = ::ignoreValue) {
  // Starts false, so text is masked at first. The flag survives recomposition.
  val visible = remember { mutableStateOf(false) }
  val session = LocalFocusManager.current
  val keyboardOptions = KeyboardOptions(
    imeAction = ImeAction.Done,
    keyboardType = KeyboardType.Password,
  )
  val keyboardActions = KeyboardActions(onDone = { session.clearFocus() })

  // Each edit is trimmed before being handed on, so leading and trailing spaces never reach the
  // caller: " ab " becomes "ab".
  OutlinedTextField(
    value = password(),
    onValueChange = { onValueChange(it.trim()) },
    modifier = modifier,
    label = {
      Text(stringResource(labelRes))
    },
    leadingIcon = {
      Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
    },
    trailingIcon = {
      val icon =
        if (visible.value) Icons.Filled.Visibility
        else Icons.Filled.VisibilityOff

      IconButton(onClick = { visible.value = !visible.value }) {
        // Shows Visibility while the text is plain and VisibilityOff while it is masked.
        Icon(
          imageVector = icon,
          contentDescription = "Visibility"
        )
      }
    },
    visualTransformation = if (visible.value) VisualTransformation.None else
      PasswordVisualTransformation(),
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = true
  )
}

/**
 * Default no-op callback that discards every edit.
 */
private fun ignoreValue(it: String) {}
