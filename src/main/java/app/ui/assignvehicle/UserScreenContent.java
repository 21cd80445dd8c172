/*
 * Captures the arguments of one UserComposables.userProfile call and replays it when invoked with
 * a composer and an integer, returning that call's result. The constructor stores each value in a
 * final field. invoke passes them back in stored order with the composer and integer appended.
 */
package app.ui.assignvehicle;

import androidx.compose.runtime.Composer;

import coil.ImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class UserScreenContent implements Function2 {
   public final UserItem $userItem;
   public final UserItem $originalUser;
   public final PaymentItem $payment;
   public final Function0 $onSave;
   public final OrganisationEntity $organisation;
   public final List $items;
   public final boolean $enabled;
   public final Function0 $onCancel;
   public final Function0 $onConfirm;
   public final Function0 $onDelete;
   public final Function0 $onBack;
   public final Function1 $onChange;
   public final String $title;
   public final ImageLoader $config;
   /**
    * $columns, $rows and $mode are forwarded unchanged as the last three int arguments before the
    * composer.
    */
   public final int $columns;
   public final int $rows;
   public final int $mode;

   /**
    * Parameter order differs from UserFormContent, with the user items first and payment third, so
    * the two classes cannot take arguments in the same order.
    */
   public UserScreenContent(UserItem userItem, UserItem originalUser, PaymentItem payment, Function0 onSave, OrganisationEntity organisation, List items, boolean enabled, Function0 onCancel, Function0 onConfirm, Function0 onDelete, Function0 onBack, Function1 onChange, String title, ImageLoader config, int columns, int rows, int mode) {
      this.$userItem = userItem;
      this.$originalUser = originalUser;
      this.$payment = payment;
      this.$onSave = onSave;
      this.$organisation = organisation;
      this.$items = items;
      this.$enabled = enabled;
      this.$onCancel = onCancel;
      this.$onConfirm = onConfirm;
      this.$onDelete = onDelete;
      this.$onBack = onBack;
      this.$onChange = onChange;
      this.$title = title;
      this.$config = config;
      this.$columns = columns;
      this.$rows = rows;
      this.$mode = mode;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // As in UserFormContent, changed must be an Integer for the cast to succeed, and the
      // composer must be a Composer.
      return UserComposables.userProfile(this.$userItem, this.$originalUser, this.$payment, this.$onSave, this.$organisation, this.$items, this.$enabled, this.$onCancel, this.$onConfirm, this.$onDelete, this.$onBack, this.$onChange, this.$title, this.$config, this.$columns, this.$rows, this.$mode, (Composer)composer, (Integer)changed);
   }
}
