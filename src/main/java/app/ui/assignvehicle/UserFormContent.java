/*
 * Captures every argument of one UserComposables.userCompose call so that call can run again later
 * with the same inputs. The constructor stores each value in a final field. Given a composer and
 * an integer, invoke replays userCompose with those fields in the same order plus the new composer
 * and integer, and returns its result. Nothing is recomputed, and the captured objects are reused
 * as they are.
 */
package app.ui.assignvehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.ImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class UserFormContent implements Function2 {
   public final Modifier $modifier;
   public final PaymentItem $payment;
   public final Function0 $onSave;
   public final UserItem $userItem;
   public final UserItem $originalUser;
   public final OrganisationEntity $organisation;
   public final List $items;
   public final boolean $enabled;
   public final Function2 $content;
   public final Function0 $onCancel;
   public final Function1 $onChange;
   public final Function0 $onConfirm;
   public final Function0 $onDelete;
   public final Function0 $onBack;
   public final Function0 $onDismiss;
   public final String $title;
   public final ImageLoader $config;
   public final Function1 $onSelect;
   /**
    * $changed, $changed1 and $rows are passed through unchanged as the three int arguments before
    * the composer.
    */
   public final int $changed;
   public final int $changed1;
   public final int $rows;

   /**
    * Argument order must follow the parameter order of userCompose. Several parameters share the
    * type Function0, so swapping two callbacks still compiles but wires the wrong action.
    */
   public UserFormContent(Modifier modifier, PaymentItem payment, Function0 onSave, UserItem userItem, UserItem originalUser, OrganisationEntity organisation, List items, boolean enabled, Function2 content, Function0 onCancel, Function1 onChange, Function0 onConfirm, Function0 onDelete, Function0 onBack, Function0 onDismiss, String title, ImageLoader config, Function1 onSelect, int changed, int changed1, int rows) {
      this.$modifier = modifier;
      this.$payment = payment;
      this.$onSave = onSave;
      this.$userItem = userItem;
      this.$originalUser = originalUser;
      this.$organisation = organisation;
      this.$items = items;
      this.$enabled = enabled;
      this.$content = content;
      this.$onCancel = onCancel;
      this.$onChange = onChange;
      this.$onConfirm = onConfirm;
      this.$onDelete = onDelete;
      this.$onBack = onBack;
      this.$onDismiss = onDismiss;
      this.$title = title;
      this.$config = config;
      this.$onSelect = onSelect;
      this.$changed = changed;
      this.$changed1 = changed1;
      this.$rows = rows;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // changed is cast to Integer, not Number, so any other numeric type fails with
      // ClassCastException.
      return UserComposables.userCompose(this.$modifier, this.$payment, this.$onSave, this.$userItem, this.$originalUser, this.$organisation, this.$items, this.$enabled, this.$content, this.$onCancel, this.$onChange, this.$onConfirm, this.$onDelete, this.$onBack, this.$onDismiss, this.$title, this.$config, this.$onSelect, this.$changed, this.$changed1, this.$rows, (Composer)composer, (Integer)changed);
   }
}
