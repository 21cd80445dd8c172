/*
 * Chooses the colour scheme for the app's Material 3 theme and hands it to MaterialTheme for
 * everything composed inside AppTheme. The two fixed schemes are built once, when the file is
 * first loaded, from the palette's getters; AppTheme then picks one of four schemes on each
 * composition. Dynamic colour is checked before darkTheme, so darkTheme only chooses between the
 * light and dark variant of whichever source won. Callers can turn dynamic colour off to always
 * get the app's own palette.
 */
package theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import theme.palette.*

/**
 * The app's light scheme: color1–color35 of the palette, in the order of the scheme's roles.
 */
private val lightScheme = lightColorScheme(
    primary = getColor1(),
    onPrimary = getColor2(),
    primaryContainer = getColor3(),
    onPrimaryContainer = getColor4(),
    secondary = getColor5(),
    onSecondary = getColor6(),
    secondaryContainer = getColor7(),
    onSecondaryContainer = getColor8(),
    tertiary = getColor9(),
    onTertiary = getColor10(),
    tertiaryContainer = getColor11(),
    onTertiaryContainer = getColor12(),
    error = getColor13(),
    onError = getColor14(),
    errorContainer = getColor15(),
    onErrorContainer = getColor16(),
    background = getColor17(),
    onBackground = getColor18(),
    surface = getColor19(),
    onSurface = getColor20(),
    surfaceVariant = getColor21(),
    onSurfaceVariant = getColor22(),
    outline = getColor23(),
    outlineVariant = getColor24(),
    scrim = getColor25(),
    inverseSurface = getColor26(),
    inverseOnSurface = getColor27(),
    inversePrimary = getColor28(),
    surfaceDim = getColor29(),
    surfaceBright = getColor30(),
    surfaceContainerLowest = getColor31(),
    surfaceContainerLow = getColor32(),
    surfaceContainer = getColor33(),
    surfaceContainerHigh = getColor34(),
    surfaceContainerHighest = getColor35(),
)

/**
 * The app's dark scheme: color106–color140, in the same order as the light one.
 */
private val darkScheme = darkColorScheme(
    primary = getColor106(),
    onPrimary = getColor107(),
    primaryContainer = getColor108(),
    onPrimaryContainer = getColor109(),
    secondary = getColor110(),
    onSecondary = getColor111(),
    secondaryContainer = getColor112(),
    onSecondaryContainer = getColor113(),
    tertiary = getColor114(),
    onTertiary = getColor115(),
    tertiaryContainer = getColor116(),
    onTertiaryContainer = getColor117(),
    error = getColor118(),
    onError = getColor119(),
    errorContainer = getColor120(),
    onErrorContainer = getColor121(),
    background = getColor122(),
    onBackground = getColor123(),
    surface = getColor124(),
    onSurface = getColor125(),
    surfaceVariant = getColor126(),
    onSurfaceVariant = getColor127(),
    outline = getColor128(),
    outlineVariant = getColor129(),
    scrim = getColor130(),
    inverseSurface = getColor131(),
    inverseOnSurface = getColor132(),
    inversePrimary = getColor133(),
    surfaceDim = getColor134(),
    surfaceBright = getColor135(),
    surfaceContainerLowest = getColor136(),
    surfaceContainerLow = getColor137(),
    surfaceContainer = getColor138(),
    surfaceContainerHigh = getColor139(),
    surfaceContainerHighest = getColor140(),
)

/**
 * The app's Material 3 theme. Dynamic colours come from the wallpaper on Android 12 and later;
 * otherwise the app's own light or dark scheme is used.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The `when` takes its first matching branch. With dynamicColor = true and darkTheme = true,
    // SDK 33 gives dynamicDarkColorScheme, while SDK 30 falls through to darkScheme.
    val colorScheme = when {
        // VERSION_CODES.S is API 31. The dynamic scheme functions need that level, so this check
        // keeps older devices on the fixed schemes.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is read inside the composable because the dynamic schemes are derived
            // from it.
            val context = LocalContext.current
            // darkTheme still decides which of the two dynamic variants is used.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // Reached when dynamic colour is off or the device is below API 31.
        darkTheme -> darkScheme
        else -> lightScheme
    }
    // Only the colour scheme is passed, so typography and shapes keep MaterialTheme's defaults.
    // The content reads the scheme through MaterialTheme.colorScheme.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
