/*
 * Builds the screen shown before sign-in, plus a dialog for requesting a demo. PreSignIn lays out
 * a scrollable column with the logo, a login button and a signup button that simply invoke the
 * caller's callbacks, then a footer row of plain and underlined texts. One underlined text opens
 * an email-app chooser addressed to the support address; another raises the demo dialog. The
 * footer keeps the dialog's visibility in saveable state and hands RequestDemoDialog a callback
 * that clears it, so the dialog reports dismissal and its owner hides it. A demo request with a
 * valid email is passed to the hosting activity's event logging.
 */
package screens.signInAndSignUp

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import app.ui.main.findActivity

/**
 * Navigation is left entirely to the caller: both buttons pass the login and signup lambdas
 * straight to onClick. The only state held here is the scroll position and the demo dialog flag.
 */
@Composable
fun PreSignIn(login: () -> Unit, signup: () -> Unit) {
    // Lets the column scroll when its content is taller than the screen, for example in landscape.
    val scrollState = rememberScrollState()
    // Captured during composition because the click lambdas below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // App logo
        Image(
            painter = painterResource(id = R.drawable.darkmode_lanteza),
            contentDescription = "App Logo",
            modifier = Modifier
                .padding(vertical = 30.dp)
                .size(250.dp)
                .wrapContentHeight(),
            contentScale = ContentScale.FillHeight
        )
        ElevatedButton(
            onClick = login,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(70.dp),
            shape = MaterialTheme.shapes.small
        ) {
            Text(text = stringResource(id = R.string.login))
        }

        // Separator between the two buttons
        Row(
            modifier = Modifier
                .padding(vertical = 30.dp)
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each divider has weight 1f, so the two split the row's leftover width equally and
            // the text stays centred between them.
            Divider(modifier = Modifier.weight(1f))
            Text(text = stringResource(id = R.string.login))
            Divider(modifier = Modifier.weight(1f))
        }

        // New user?
        ElevatedButton(
            onClick = signup,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(70.dp),
            shape = MaterialTheme.shapes.small
        ) {
            Text(text = stringResource(id = R.string.signup))
        }

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = stringResource(id = 2131755891))
            // composed gives this modifier its own composition scope, so the interaction source
            // can be remembered inside the modifier chain. Passing a null indication removes the
            // ripple on tap.
            Text(text = stringResource(id = R.string.questions_score_email), modifier = Modifier.composed {
                // Clickable without ripple
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // ACTION_SENDTO with a mailto: URI limits the candidates to apps that handle
                    // email. The support address appears both in the URI and in EXTRA_EMAIL.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SENDTO
                        setData(
                            Uri.parse(
                                "mailto:" + context.getString(
                                R.string.support_email
                            )))
                        putExtra(Intent.EXTRA_EMAIL, context.getString(R.string.support_email))
                    }
                    // createChooser shows the app picker on every tap, even if the user has a
                    // default email app, and titles it with the send string.
                    val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.send))
                    context.startActivity(shareIntent)
                }
            }, textDecoration = TextDecoration.Underline)
            Text(text = stringResource(id = R.string.login).lowercase())
            // Declared in the row so the link and the dialog share it. rememberSaveable keeps the
            // dialog open across configuration changes such as rotation.
            val isDialogVisible = rememberSaveable { mutableStateOf(false) }

            Text(text = stringResource(id = R.string.new_user_request_demo), modifier = Modifier.composed {
                // Clickable without ripple
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    isDialogVisible.value = true
                }
            }, textDecoration = TextDecoration.Underline)
            // Always part of the composition, but it emits nothing while show is false.
            RequestDemoDialog(show = isDialogVisible.value, onDismiss = { isDialogVisible.value = false })
        }
    }
}

/**
 * The opt-in is needed for this Material3 AlertDialog overload, which takes arbitrary content
 * instead of title and button slots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestDemoDialog(show: Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Resolved up front so the send button can reach the hosting activity for logging.
    val activity = context.findActivity()

    // While show is false none of the dialog is composed. Its saveable fields leave the
    // composition and are dropped, so reopening the dialog starts with empty fields.
    if (show) {
        // usePlatformDefaultWidth = false lets the 0.9 width fraction take effect instead of the
        // platform's default dialog width.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(.9f)
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Name, email and message use rememberSaveable and survive rotation while the dialog
            // is open. showEmailError uses plain remember, so the error flag resets after a
            // configuration change.
            var email by rememberSaveable { mutableStateOf("") }
            var name by rememberSaveable { mutableStateOf("") }
            var message by rememberSaveable { mutableStateOf("") }
            var showEmailError by remember { mutableStateOf(false) }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painterResource(id = 2131230804),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(80.dp)

                )

                    Text(text = stringResource(id = R.string.contact_us_for_demo),
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium)

                OutlinedTextField(
                    value = name,
                    onValueChange = {
                        name = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    label = { Text(text = stringResource(id = R.string.name)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true
                )
                // Any edit clears the error flag, so the invalid-email hint lasts only until the
                // next keystroke.
                OutlinedTextField(
                    value = email,
                    onValueChange = {
                        showEmailError = false
                        email = it
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    label = { Text(text = stringResource(id = R.string.email)) },
                    supportingText = if (showEmailError) {
                        { Text(text = "Invalid email") }
                    } else null,
                    isError = showEmailError,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true
                )

                OutlinedTextField(
                    value = message,
                    onValueChange = {
                        message = it
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    label = { Text(text = stringResource(id = R.string.message)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true
                )

                Row(modifier = Modifier.padding(top = 20.dp)) {
                    // Cancel only reports dismissal. The entered text is discarded once the owner
                    // hides the dialog.
                    ElevatedButton(onClick = onDismiss, shape = MaterialTheme.shapes.small) {
                        Text(stringResource(id = R.string.cancel))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Button(onClick = {
                            if (email.matches(Patterns.EMAIL_ADDRESS.toRegex())) {
                                // If the activity resolves to null, the safe call skips logging,
                                // but onDismiss still runs and the dialog closes.
                                val res: MainActivityCompose? = activity as MainActivityCompose?
                                res?.logEventWithAction("req_demo", "$name $email $message")

                                onDismiss()
                            } else {
                                showEmailError = true
                            }

                    }, shape = MaterialTheme.shapes.small) {
                        Text(text = stringResource(id = R.string.send))
                    }
                }
            }
        }
    }
}
