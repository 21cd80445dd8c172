/*
 * Turns a selected UserItem into a call to EditUserComposeKt.onUserSelected and returns whatever
 * that call returns. The call also receives the DashboardViewModel, Context, UserViewModel and two
 * State objects captured at construction.
 */
package app.ui.assignvehicle;

import androidx.compose.runtime.State;

import app.auth.ui.DashboardViewModel;
import app.userlist.UserViewModel;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class UserItemCallback implements Function1 {
   public final DashboardViewModel $userService;
   public final Context $context;
   public final UserViewModel $navigator;
   public final State $formState;
   public final State $errorState;

   public UserItemCallback(DashboardViewModel userService, Context context, UserViewModel navigator, State formState, State errorState) {
      this.$userService = userService;
      this.$context = context;
      this.$navigator = navigator;
      this.$formState = formState;
      this.$errorState = errorState;
   }

   @Override
   public final Object invoke(Object item) {
      // The argument must be a UserItem or null; any other type fails the cast with
      // ClassCastException.
      return EditUserComposeKt.onUserSelected(this.$userService, this.$context, this.$navigator, this.$formState, this.$errorState, (UserItem)item);
   }
}
