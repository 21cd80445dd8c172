package ixdavel.andriod.lanteza.core.data.notification;

import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Every get() wraps whatever DAO the source returns in a new repository. No repository is kept
 * between calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsRepositoryImpl_Factory implements d_2<NotificationSettingsRepositoryImpl> {
  private final d_2<NotificationSettingsDAO> notificationSettingsDAOProvider;

  public NotificationSettingsRepositoryImpl_Factory(
      d_2<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    this.notificationSettingsDAOProvider = notificationSettingsDAOProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    return newInstance(notificationSettingsDAOProvider.get());
  }

  // Passes the a_2 source through e_2.a so the single field type covers both create overloads.
  public static NotificationSettingsRepositoryImpl_Factory create(
      a_2<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(e_2.a(notificationSettingsDAOProvider));
  }

  public static NotificationSettingsRepositoryImpl_Factory create(
      d_2<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(notificationSettingsDAOProvider);
  }

  public static NotificationSettingsRepositoryImpl newInstance(
      NotificationSettingsDAO notificationSettingsDAO) {
    return new NotificationSettingsRepositoryImpl(notificationSettingsDAO);
  }
}
