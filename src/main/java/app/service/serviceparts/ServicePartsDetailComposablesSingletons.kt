/*
 * Holds composable content as objects with invoke operators and exposes each through a val lambda,
 * so callers pass the same lambda instance on every composition instead of building a new one. The
 * LazyItemScope lambdas enter their object with `with` so its extension invoke is in scope, while
 * the other two call the object directly. No state is shared, and each entry renders an 80 dp
 * spacer, the outlined Add icon or a theme-dependent image.
 */
package app.service.serviceparts

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.outlined.Add

internal object ServicePartsDetailComposablesSingletons {
    /**
     * Cached version of ItemSpacer content
     */
    object ItemSpacerContent {
        /**
         * As an extension on LazyItemScope, this can only be called inside a lazy list item block.
         */
        @Composable
        operator fun LazyItemScope.invoke() {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
    
    
    /**
     * `with` makes the object a receiver so its LazyItemScope extension invoke resolves against
     * the item scope this lambda runs in.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = { with(ItemSpacerContent) { invoke() } }

    /**
     * Cached version of SecondItemSpacer content
     */
    object SecondItemSpacerContent {
        @Composable
        operator fun LazyItemScope.invoke() {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
    
    
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = { with(SecondItemSpacerContent) { invoke() } }

    /**
     * Cached version of ProgressIndicator content
     */
    object ProgressIndicatorContent {
        @Composable
        operator fun invoke() {
            // A null contentDescription makes accessibility services skip this icon.
            Icon(
                imageVector = Icons.Outlined.Add,
                contentDescription = null
            )
        }
    }
    
    
    val progressLambda = @Composable { ProgressIndicatorContent() }

    /**
     * Cached version of Icon content
     */
    object IconContent {
        @Composable
        operator fun invoke() {
            Image(
                painter = if (isSystemInDarkTheme()) {
                    painterResource(id = R.drawable.ic_chatgpt_logo)
                } else
                    painterResource(id = R.drawable.ic_chatgpt_icon),
                contentDescription = "Ai",
                modifier = Modifier.size(24.dp).scale(1.2f),
            )
            
        }
    }
    
    
    val iconLambda = @Composable { IconContent() }
}
