package app.about

import ixdavel.andriod.lanteza.BuildConfig
import ixdavel.andriod.lanteza.R
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * A composable that displays information about the mobile app, including its logo,
 * version, described links to relevant pages/resources, and other necessary informations
 * for engaging with the app.
 */
@Composable
fun AboutApp() {
    // The context is captured once here and reused by every click handler below to read strings
    // and start activities.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 250dp box with FillHeight scales the logo to the box height whatever the
        // drawable's intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.logo_opaque_background),
            contentDescription = "App Logo",
            modifier = Modifier
                .padding(vertical = 12.dp)
                .size(size = 250.dp)
                .wrapContentSize(),
            contentScale = ContentScale.FillHeight
        )

        Text(
            text = "v108.9(1095)",
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelSmall
        )

        TextButton(
            onClick = {
                openStoreListing(context = context)
            },
            shape = MaterialTheme.shapes.small
        ) {
            AboutAppComposables.textButtonOne(this)
        }

        TextButton(
            onClick = { sendFeedbackEmail(context = context) },
            shape = MaterialTheme.shapes.small
        ) {
            AboutAppComposables.textButtonTwo(this)
        }

        TextButton(
            onClick = {
                openSocialMedia(context = context)
            },
            shape = MaterialTheme.shapes.small
        ) {
            AboutAppComposables.textButtonThree(this)
        }

        TextButton(
            onClick = {
                openLicenses(context = context)
            },
            shape = MaterialTheme.shapes.small
        ) {
            AboutAppComposables.textButtonFour(this)
        }

        // The log export button is hidden in every build variant whose name contains
        // "google_prod".
        if(!BuildConfig.BUILD_VARIANT.contains("google_prod")) {
            Button(
                onClick = {
                    shareDeviceLogs(context)
                },
                shape = MaterialTheme.shapes.small
            ) {
                AboutAppComposables.exportLogButton(this)
            }
        }

        // Weight pushes the icon row and footer below the buttons within the space the column
        // gets.
        Spacer(modifier = Modifier.weight(weight = 1f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { openTermsOfService(context = context) }
            ) {
                AboutAppComposables.facebookIcon()
            }

            IconButton(
                onClick = {  openFaq(context = context) }
            ) {
                AboutAppComposables.twitterIcon()
            }

            IconButton(
                onClick = { openSupportPage(context = context) }
            ) {
                AboutAppComposables.instagramIcon()
            }

            IconButton(
                onClick = { openReleaseNotes(context = context) }
            ) {
                AboutAppComposables.linkedInIcon()
            }
        }

        Row(
            modifier = Modifier
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(id = R.string.about_3stream))
            Text(
                text = stringResource(id = R.string.about_website),
                // Clickable without a ripple indication
                modifier = Modifier.composed(
                    factory = {
                        val interactionSource = remember { MutableInteractionSource() }
                        this.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        context.getString(R.string.template_link).toUri()
                                    )
                                )
                            }
                        )
                    }
                ),
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/**
 * Opens the app's link in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openStoreListing(context: Context) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        context.getString(R.string.template_link).toUri()
    )
    context.startActivity(intent)
}

private fun shareDeviceLogs(context: Context) {
    val attachementFile = createLogFile(context)

    if (attachementFile != null) {
        val emailIntent = Intent(Intent.ACTION_SEND)

        // The authority must match a FileProvider declared for this package. A content URI is used
        // because raw file paths in the private files directory cannot be read by the receiving
        // app.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            attachementFile
        )

        emailIntent.apply {
            // Assigning flags replaces any others, leaving only read access to the attached URI
            // for the app that handles the share.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // A wildcard MIME type lets any share target that accepts attachments appear, not only
            // email clients.
            type = "*/*"
            putExtra(Intent.EXTRA_SUBJECT, "SFLOG")
            putExtra(Intent.EXTRA_TEXT, "Device logs")
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        context.startActivity(emailIntent)
    }

}

/**
 * Opens the terms of service page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openTermsOfService(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, context.getString(R.string.terms_of_service).toUri())
    context.startActivity(intent)
}

/**
 * Opens the FAQ page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openFaq(context: Context) {
    val faqUri = context.getString(R.string.giant_phone_faq).toUri()
    val faqIntent = Intent(Intent.ACTION_VIEW, faqUri)
    context.startActivity(faqIntent)
}

/**
 * Opens the support page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openSupportPage(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, context.getString(R.string.support).toUri())
    context.startActivity(intent)
}

/**
 * Opens the release notes page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openReleaseNotes(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, context.getString(R.string.release_notes).toUri())
    context.startActivity(intent)
}

/**
 *  Sends an email to the developer for app feedback.
 *
 *  @param context The context of the application.
 */
private fun sendFeedbackEmail(context: Context) {
    // ACTION_SENDTO with a mailto URI limits the handlers to apps that resolve mailto links.
    val intent = Intent(Intent.ACTION_SENDTO, "mailto:${context.getString(R.string.feedback_email)}".toUri())
    intent.putExtra(Intent.EXTRA_EMAIL, context.getString(R.string.feedback_email))
    // Wrapping the intent in a chooser prompts for an app on each tap rather than reusing a
    // default.
    val chooser = Intent.createChooser(intent, context.getString(R.string.report_bug))
    context.startActivity(chooser)
}

/**
 * Opens the social media page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openSocialMedia(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, context.getString(R.string.social_media).toUri())
    context.startActivity(intent)
}

/**
 * Opens the open source licenses page in the default web browser.
 *
 * @param context The context of the application.
 */
private fun openLicenses(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, context.getString(R.string.open_source_licenses).toUri())
    context.startActivity(intent)
}

/**
 * Each call writes a new file named from the current epoch milliseconds, so earlier exports are
 * never overwritten. It returns null only when the logcat process cannot be started.
 */
private fun createLogFile(context: Context): File? {
    // Create a log file
    val sflogDirectory = File(context.filesDir, "SFDebug")
    // Only one level is created, which is enough because filesDir already exists. The directory
    // must lie under a path the FileProvider exposes, or getUriForFile at share time throws
    // IllegalArgumentException.
    if (!sflogDirectory.exists()) {
        sflogDirectory.mkdir()
    }

    val file = File(sflogDirectory, "myapp_log_${Date().time}.txt")

    try {
        // "-f" sends logcat output to the file, and "-v time" prefixes each line with a timestamp.
        // The two filter specs set minimum priorities: warning and above for ActivityManager,
        // debug and above for the myapp tag. "-d" dumps the current log and exits, and the call
        // waits for logcat to finish writing the file.
        Runtime.getRuntime().exec(arrayOf(
            "logcat",
            "-d",
            "-f",
            file.absolutePath,
            "-v",
            "time",
            "ActivityManager:W",
            "myapp:D"
        )).waitFor()
    } catch (e: IOException) {
        // An IOException here means logcat could not be launched. Returning null makes
        // shareDeviceLogs skip the share intent.
        e.printStackTrace()
        return null
    }

    return file
}
