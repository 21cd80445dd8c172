package ixdavel.andriod.lanteza.screens.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width field of a form row, with the form's side margins (written from its caller, the
 * inspection form's fields).
 */
fun rowItemModifier(): Modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 12.dp)
