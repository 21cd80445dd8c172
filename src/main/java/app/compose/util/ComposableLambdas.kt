package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember

/**
 * The shift is (index % 10) * 3 + 1, from 1 to 28. Example: shiftKey(1, 2) = 1 shl 7 = 128.
 */
fun shiftKey(key: Int, index: Int): Int {
    val result = key shl (index % 10 * 3 + 1)
    return result
}
fun keyOfOne(key: Int) = shiftKey(1, key)
fun keyOfTwo(key: Int) = shiftKey(2, key)

/**
 * Creates a composable lambda backed by [ComposableLambdaImpl], without remembering it.
 */
fun createComposableLambda(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda = ComposableLambdaImpl(key, tracked, block)

private val emptyKey = Any()

/**
 * Remembers a composable lambda for [key] and updates it with [block] on every call.
 */
@Composable
fun rememberComposableLambda(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda {
    // Only the first block is used to build the instance. Later calls swap in the new block
    // through update.
    val result = remember {
        ComposableLambdaImpl(key, tracked, block)
    }

    result.update(block)
    return result
}

/**
 * Stores a composable lambda in a group keyed by the rotated [key]; an existing one is
 * updated with [block].
 */
fun rememberKeyedComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda {
    // Example: key 1 becomes group key 2. All such groups share emptyKey as their object key.
    composer.startMovableGroup(key.rotateLeft(1), emptyKey)
    val slot = composer.rememberedValue()
    // Composer.Empty means this group has no stored lambda yet.
    val result = if (slot === Composer.Empty) {
        val value = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(value)
        value
    } else {
        slot as ComposableLambdaImpl
        slot.update(block)
        slot
    }
    composer.endMovableGroup()
    return result
}

fun canReplace(
    /*
     * The scope that we intend to replace. if null, then we can replace no matter what.
     */
    old: RecomposeScope?,
    /*
     * The scope that we intend to replace [old] with.
     */
    to: RecomposeScope?
): Boolean {
    // Replacement is allowed when old is null, no longer valid, equal to to, or shares its anchor.
    // Both must be RecomposeScopeImpl for the last three checks.
    if (old == null) {
        return true
    }

    if (
        old is RecomposeScopeImpl && to is RecomposeScopeImpl
    ) {
        // an invalid scope, the same scope or a scope with the same anchor can be replaced
        if (!old.valid || old == to) {
            return true
        } else if (old.anchor == to.anchor) {
            return true
        }
    }

    return false
}
