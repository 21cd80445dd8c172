/*
 * A Compose search field that keeps its own text in saveable state and reports it through two
 * callbacks: onQuery for every accepted edit and onSearch whenever a search should run. Each edit
 * goes from OutlinedTextField through onQueryChanged, which writes the state before calling either
 * callback. With searchWhileTyping every edit searches; otherwise a trailing text button searches
 * on demand. Caller content is placed in the trailing row after the built-in buttons.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    placeholderId: Int = R.string.search,
    onQuery: (String) -> Unit = ::ignoreInput,
    showLabel: Boolean = true,
    searchWhileTyping: Boolean = true,
    onSearch: (String) -> Unit,
    content: @Composable (RowScope.() -> Unit) = { }
) {
    // rememberSaveable keeps the typed text across recomposition and configuration changes,
    // starting from an empty string.
    val textState = rememberSaveable { createTextState() }

    // A null label removes the floating label entirely, so placeholderId is shown only when
    // showLabel is true.
    val label: (@Composable () -> Unit)? = if (showLabel) {
        { Text(text = stringResource(placeholderId), maxLines = 1) }
    } else { null }

    OutlinedTextField(
        value = getTextValue(textState),
        onValueChange = {
            onQueryChanged(onQuery, searchWhileTyping, onSearch, textState, it)
        } ,
        modifier = modifier,
        label = label,
        leadingIcon = searchLabelLambda,
        trailingIcon = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The clear and search buttons appear only while there is text, so an empty field
                // shows just the caller's content.
                if (getTextValue(textState).isNotEmpty()) {
                    // Clearing writes "" before the callbacks run, so both receive "", and
                    // onSearch fires even when searchWhileTyping is false.
                    IconButton(
                        onClick = {
                            setTextValue(textState, "")
                            onQuery(getTextValue(textState))
                            onSearch(getTextValue(textState))
                        },
                        content = clearLabelLambda
                    )
                    // In typing mode every edit already searches, so the explicit button is shown
                    // only when searchWhileTyping is false.
                    if (!searchWhileTyping) {
                        TextButton(
                            onClick = { onSearch(getTextValue(textState)) },
                            content = textButtonLambda
                        )
                    }
                }
                content()
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
    )
}

private val searchLabelLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null)
}

private val clearLabelLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
}

private val textButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.search))
}

// Input containing a newline is ignored; otherwise the query is reported and,
// when searching while typing (or when the field was cleared), a search is run.
private fun onQueryChanged(
    onQuery: (String) -> Unit,
    searchWhileTyping: Boolean,
    onSearch: (String) -> Unit,
    textState: MutableState<String>,
    it: String
) {
    // The whole edit is dropped, not stripped: pasting "a\nb" into "x" leaves "x" and fires no
    // callbacks.
    if (!it.contains("\n")) {
        setTextValue(textState, it)
        onQuery(getTextValue(textState))
        // With searchWhileTyping false, typing "ab" only calls onQuery, while deleting back to ""
        // also calls onSearch("") once.
        if (!searchWhileTyping && it.isEmpty()) {
            onSearch("")
        }
        if (searchWhileTyping) {
            onSearch(getTextValue(textState))
        }
    }
}

private fun createTextState() = mutableStateOf("")
private fun getTextValue(state: MutableState<String>) = state.value
private fun setTextValue(state: MutableState<String>, s: String) {
    state.value = s
}
/**
 * Default for onQuery that discards the text, so callers needing only onSearch can omit it.
 */
private fun ignoreInput(it: String) {}

@Composable
fun searchBarModifier(): Modifier {
    // Fills the available width with 12dp of padding on the left and right.
    return Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp)
}
