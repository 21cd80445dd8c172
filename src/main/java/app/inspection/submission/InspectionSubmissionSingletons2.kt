package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas, each registered under a fixed group key.
internal object InspectionSubmissionSingletons2 {
  /**
   * Each key must stay unique among these lambdas, because the runtime uses it as the group key
   * for that lambda's content. With tracked = false, the instance is not tracked for invalidation
   * when its block changes.
   */
  public var textContent: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 482456472,
      tracked = false
  ) @Composable {
    TextLambda.draw()
  }
    /**
     * The private setter means only this object can replace the lambda. Callers can read it but
     * not swap it.
     */
    private set

  /**
   * The RowScope receiver is passed through so the content can use row-only modifiers such as
   * weight.
   */
  public var formAddButtonContent: Function3<RowScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = 369933113,
      tracked = false
  ) @Composable { _scope: RowScope ->
    FormAddButtonLambda.draw(_scope)
  }
    private set

  public var outlinedButtonContent: Function3<RowScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = -284311165,
      tracked = false
  ) @Composable { _scope: RowScope ->
    OutlinedButtonLambda.draw(_scope)
  }
    private set

  /**
   * The LazyItemScope receiver means these fit only as item content inside a lazy list.
   */
  public var smallSpacerItem: Function3<LazyItemScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = -1275546121,
      tracked = false
  ) @Composable { _scope: LazyItemScope ->
    SmallSpacerLambda.draw(_scope)
  }
    private set

  public var largeSpacerItem: Function3<LazyItemScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = 692355637,
      tracked = false
  ) @Composable { _scope: LazyItemScope ->
    LargeSpacerLambda.draw(_scope)
  }
    private set

  public var upperCaseButtonContent: Function3<RowScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = 1497166882,
      tracked = false
  ) @Composable { _scope: RowScope ->
    UpperCaseButtonLambda.draw(_scope)
  }
    private set

  public var upperCaseAltButtonContent: Function3<RowScope, Composer, Int, Any?> =
      composableLambdaInstance(
      key = -67029031,
      tracked = false
  ) @Composable { _scope: RowScope ->
    UpperCaseButtonAltLambda.draw(_scope)
  }
    private set
}
