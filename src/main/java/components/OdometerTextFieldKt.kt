/*
 * Renders an odometer entry field that shows the vehicle's last reading below it and flags entries
 * that jump well past the recorded maximum. Both composables read the reading and the vehicle info
 * through lambdas and compute one remembered warning flag from them. That flag drives both the
 * error styling and an animated warning icon. Edits go straight to onChange, so the caller owns
 * the reading. The V2 variant adds an optional message from VehicleDetails to the supporting row.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.UnitConversions
import app.format.rememberDecimalPattern
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails

@Composable
public fun OdometerTextField(
  modifier: Modifier = Modifier,
  hint: () -> Int = { R.string.reading },
  odo: () -> String,
  activeVehicleInfo: () -> ActiveVehicleInfo?,
  showLastOdo: Boolean = true,
  enabled: Boolean = true,
  onChange: (String) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  val regex = rememberDecimalPattern()

  // True when the entered reading is at least 1000 above the vehicle's last maximum reading
  val isValid by remember(odo(), activeVehicleInfo()) {
    derivedStateOf {
      activeVehicleInfo() != null && activeVehicleInfo()?.maxOdo != BigDecimal("0.00") &&
        (
          odo()
            .isEmpty() || regex.matches(odo())
          ) && (
        UnitConversions.parseScaledOrZero(odo()).let { reading ->
          activeVehicleInfo()?.maxOdo?.add(BigDecimal("1000"))?.let { it <= reading } == true
        }
        )
    }
  }

  OutlinedTextField(
    value = odo(),
    onValueChange = onChange,
    modifier = modifier,
    enabled = enabled,
    label = { Text(stringResource(hint())) },
    suffix = { Text(activeVehicleInfo()?.vehicleEntity?.primaryMeter ?: "") },
    supportingText = if (showLastOdo && activeVehicleInfo() != null) {
      {
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            text = activeVehicleInfo()?.lastOdoString ?: "",
            style = MaterialTheme.typography.titleLarge,
          )
          // Only the flag gates the icon here, because this row exists only when showLastOdo is
          // true.
          AnimatedVisibility(visible = isValid) {
            Icon(
              imageVector = Icons.Filled.Info,
              contentDescription = stringResource(R.string.odometer_you_have_entered_seems_greater_than_1000_then_last_odometer_are_you_sure),
              tint = MaterialTheme.colorScheme.error,
            )
          }
        }
      }
    } else {
      null
    },
    isError = showLastOdo && isValid,
    keyboardOptions = KeyboardOptions.Default.copy(
      keyboardType = KeyboardType.Decimal,
      imeAction = ImeAction.Next,
    ),
    keyboardActions = KeyboardActions(onDone = remember(focusManager) {
      {
        focusManager.clearFocus()
      }
    }),
    singleLine = true,
  )
}

/**
 * Same field as OdometerTextField, but the supporting row can also carry details.message, with
 * each piece fading in on its own. The row therefore appears whenever a message exists, even with
 * showLastOdo false or no vehicle.
 */
@Composable
public fun OdometerTextFieldV2(
  modifier: Modifier = Modifier,
  details: VehicleDetails? = null,
  hint: () -> Int = { R.string.reading },
  odo: () -> String,
  activeVehicleInfo: () -> ActiveVehicleInfo?,
  showLastOdo: Boolean = true,
  enabled: Boolean = true,
  onChange: (String) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  val regex = rememberDecimalPattern()

  // True when the entered reading is at least 1000 above the vehicle's last maximum reading
  val isValid by remember(odo(), activeVehicleInfo()) {
    derivedStateOf {
      activeVehicleInfo() != null && activeVehicleInfo()?.maxOdo != BigDecimal("0.00") &&
        (
          odo()
            .isEmpty() || regex.matches(odo())
          ) && (
        UnitConversions.parseScaledOrZero(odo()).let { reading ->
          activeVehicleInfo()?.maxOdo?.add(BigDecimal("1000"))?.let { it <= reading } == true
        }
        )
    }
  }

  OutlinedTextField(
    value = odo(),
    onValueChange = onChange,
    modifier = modifier,
    enabled = enabled,
    label = { Text(stringResource(hint())) },
    suffix = { Text(activeVehicleInfo()?.vehicleEntity?.primaryMeter ?: "") },
    supportingText =
    if (showLastOdo && activeVehicleInfo() != null || details?.message != null) {
      {
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          AnimatedVisibility(visible = details?.message != null) {
            Text(
              text = details?.message ?: "",
              style = MaterialTheme.typography.titleLarge,
            )
          }
          // Hides the last-reading text when it is null or empty, instead of showing blank text as
          // the first variant does.
          AnimatedVisibility(visible = !activeVehicleInfo()?.lastOdoString.isNullOrEmpty()) {
            Text(
              text = activeVehicleInfo()?.lastOdoString ?: "",
              style = MaterialTheme.typography.titleLarge,
            )
          }
          // Needs showLastOdo here because a message alone can make this row appear.
          AnimatedVisibility(visible = showLastOdo && isValid) {
            Icon(
              imageVector = Icons.Filled.Info,
              contentDescription = stringResource(R.string.odometer_you_have_entered_seems_greater_than_1000_then_last_odometer_are_you_sure),
              tint = MaterialTheme.colorScheme.error,
            )
          }
        }
      }
    } else {
      null
    },
    isError = showLastOdo && isValid,
    keyboardOptions = KeyboardOptions.Default.copy(
      keyboardType = KeyboardType.Decimal,
      imeAction = ImeAction.Next,
    ),
    keyboardActions = KeyboardActions(onDone = remember(focusManager) {
      {
        focusManager.clearFocus()
      }
    }),
    singleLine = true,
  )
}
