/*
 * Supplies fixed composable lambdas for a service part detail screen: a heading text, a sample
 * part row, a wrapper that provides a CompositionLocal around that row, and a label and icon for
 * row content. Each lambda is a val created once with its object, so it keeps the same identity
 * across recompositions. ResourcesContent reads partInfoLambda, which is declared earlier and so
 * is already set by the time the wrapper runs.
 */
package app.service.serviceparts

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.ComposeUtils
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import java.math.BigDecimal

/**
 * Singleton objects for ServicePartsDetailCompose function parameters.
 */
object ServicePartsDetailComposeSingletons {

    /**
     * Cached version of Text content (first occurrence)
     */
    object TextContent {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.part_information))
        }
    }
    
    
    val textLambda = @Composable { TextContent() }

    /**
     * Cached version of PartInfo content
     */
    object PartInfoContent {
        @Composable
        operator fun invoke() {
            // Renders showPartInfoItem with fixed sample data. Price 123 and quantity 10 are exact
            // decimals parsed from strings, the currency code is INR, and the address callback
            // does nothing, so no real part is shown.
            showPartInfoItem(
                partInfo = ServicePartInfo(partName = "Part name", price = BigDecimal("123"), quantity = BigDecimal("10")),
                currency = "INR",
                onChangeAddress = {

                }
            )
            
        }
    }
    
    
    val partInfoLambda = @Composable { PartInfoContent() }

    /**
     * Cached version of ResourcesBasedContent content
     */
    object ResourcesContent {
        @Composable
        operator fun invoke() {
            // Binds ComposeUtils.englishLocaleLocal to the current context's resources for all
            // content inside. The part row rendered through partInfoLambda then reads the local
            // from this provider rather than its default.
            CompositionLocalProvider(
                ComposeUtils.englishLocaleLocal provides LocalContext.current.resources,
                content = partInfoLambda
            )
            
        }
    }
    
    
    private val resourcesLambda = @Composable { ResourcesContent() }

    /**
     * Cached version of ButtonText content
     */
    object ButtonTextContent {
        /**
         * The RowScope receiver limits this to row content, such as the content slot of a Material
         * 3 button.
         */
        @Composable
        operator fun RowScope.invoke() {
            Text(text = stringResource(R.string.save_changes))
        }
    }
    
    
    /**
     * `with` turns the lambda's RowScope into the receiver needed by ButtonTextContent's extension
     * invoke.
     */
    val buttonTextLambda: @Composable RowScope.() -> Unit = { with(ButtonTextContent) { invoke() } }

    /**
     * Cached version of ButtonIcon content
     */
    object ButtonIconContent {
        @Composable
        operator fun RowScope.invoke() {
            Image(
                painter = if (isSystemInDarkTheme()) {
                    painterResource(id = R.drawable.ic_chatgpt_icon)
                } else
                    painterResource(id = R.drawable.ic_chatgpt_logo),
                contentDescription = "Ai",
                modifier = Modifier.size(24.dp).scale(1.2f),
            )
            
        }
    }
    
    
    /**
     * Uses the same `with` pattern as buttonTextLambda, so the image is laid out as a child of the
     * caller's row.
     */
    val buttonIconLambda: @Composable RowScope.() -> Unit = { with(ButtonIconContent) { invoke() } }
}
