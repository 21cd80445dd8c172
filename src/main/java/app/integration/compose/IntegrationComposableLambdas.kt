package app.integration.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem

import androidx.compose.material.icons.outlined.Dvr
import androidx.compose.material.icons.outlined.Link

/**
 * Lambdas Compose compartilhadas da tela de integração:
 *
 * - `buttonIcon` — conteúdo de botão com ícone, espaço e texto;
 * - `buttonText` — a mesma composição com outro ícone e texto;
 * - `label`      — conteúdo de botão só com texto;
 * - `list1`      — lista de integrações vazia via `integrationTypeRow`.
 */
 object IntegrationComposableLambdas {

  /** Conteúdo de botão: ícone + espaço de 8dp + texto `architecture_btn`. */
  private val buttonIcon:
      @Composable
      RowScope.() -> Unit = {
        Icon(
          imageVector = Icons.Outlined.Link,
          contentDescription = "",
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          text = stringResource(R.string.architecture_btn),
        )
      }

  /** Conteúdo de botão: outro ícone + espaço de 8dp + texto `architecture_btn_text`. */
  private val buttonText:
      @Composable
      RowScope.() -> Unit = {
        Icon(
          imageVector = Icons.Outlined.Dvr,
          contentDescription = "",
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          text = stringResource(R.string.architecture_btn_text),
        )
      }

  /** Conteúdo de botão só com o texto `architecture_Label`. */
  private val label:
      @Composable
      RowScope.() -> Unit = {
        Text(
          text = stringResource(R.string.architecture_Label),
        )
      }

  /** Lista vazia de integrações via `integrationTypeRow`. */
  private val list1:
      @Composable
      () -> Unit = {
        integrationTypeRow(
          stringResId = R.string.architecture_list,
          list = listOf<IntegrationItem>(),
        )
      }

  /** Getter público de `buttonIcon`. Sem parâmetros. */

  fun getButtonIcon():
      @Composable
      RowScope.() -> Unit =
      buttonIcon

  /** Getter público de `buttonText`. Sem parâmetros. */

  fun getButtonText():
      @Composable
      RowScope.() -> Unit =
      buttonText

  /** Getter público de `label`. Sem parâmetros. */

  fun getLabel():
      @Composable
      RowScope.() -> Unit =
      label
}
