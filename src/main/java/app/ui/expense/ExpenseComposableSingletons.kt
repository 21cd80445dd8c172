/*
 * Holds each expense-screen label, icon or spacer as a stored composable lambda, created once when
 * this object is first used, so the same instance can be passed repeatedly as slot content. Every
 * property delegates directly to the render function of the matching ExpenseLambda object. No
 * state is shared, and the properties can be used in any order.
 */
package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ExpenseComposableSingletons {
  val expenseLambda1: @Composable () -> Unit = {
    ExpenseLambda1.render()
  }

  val expenseLambda2: @Composable () -> Unit = {
    ExpenseLambda2.render()
  }

  val expenseLambda3: @Composable () -> Unit = {
    ExpenseLambda3.render()
  }

  /**
   * The RowScope receiver means this lambda only fits a row-scoped content slot. The with call
   * brings ExpenseLambda4's member extension into scope, while the caller's row remains the
   * receiver it runs against.
   */
  val expenseLambda4: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda4) { render() }
  }

  val expenseLambda5: @Composable () -> Unit = {
    ExpenseLambda5.render()
  }

  /**
   * The LazyItemScope receiver restricts this lambda to lazy-list item content.
   */
  val expenseLambda6: @Composable LazyItemScope.() -> Unit = {
    with(ExpenseLambda6) { render() }
  }

  val expenseLambda7: @Composable () -> Unit = {
    ExpenseLambda7.render()
  }

  val expenseLambda8: @Composable () -> Unit = {
    ExpenseLambda8.render()
  }

  val expenseLambda9: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda9) { render() }
  }

  val expenseLambda10: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda10) { render() }
  }

  val expenseLambda11: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda11) { render() }
  }

  val expenseLambda12: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda12) { render() }
  }

  val expenseLambda13: @Composable () -> Unit = {
    ExpenseLambda13.render()
  }

  val expenseLambda14: @Composable () -> Unit = {
    ExpenseLambda14.render()
  }

  val expenseLambda15: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda15) { render() }
  }

  val expenseLambda16: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda16) { render() }
  }

  val expenseLambda17: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda17) { render() }
  }

  val expenseLambda18: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda18) { render() }
  }

  val expenseLambda19: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda19) { render() }
  }

  val expenseLambda20: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda20) { render() }
  }

  val expenseLambda21: @Composable RowScope.() -> Unit = {
    with(ExpenseLambda21) { render() }
  }
}
