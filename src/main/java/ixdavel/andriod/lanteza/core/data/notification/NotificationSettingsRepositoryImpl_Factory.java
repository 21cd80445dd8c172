/*
 * Builds NotificationSettingsRepositoryImpl objects from a NotificationSettingsDAO provider, which
 * is stored at construction and asked for a DAO only when get() runs, and get() then constructs a
 * new repository through newInstance.
 */
package ixdavel.andriod.lanteza.core.data.notification;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsRepositoryImpl_Factory implements Provider<NotificationSettingsRepositoryImpl> {
  private final Provider<NotificationSettingsDAO> notificationSettingsDAOProvider;

  public NotificationSettingsRepositoryImpl_Factory(
      Provider<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    this.notificationSettingsDAOProvider = notificationSettingsDAOProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    // Each call reads the DAO provider again and returns a separate repository object.
    return newInstance(notificationSettingsDAOProvider.get());
  }

  // Passes the javax.inject.Provider source through Providers.asDaggerProvider so the single field type covers both create overloads.
  public static NotificationSettingsRepositoryImpl_Factory create(
      javax.inject.Provider<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(Providers.asDaggerProvider(notificationSettingsDAOProvider));
  }

  public static NotificationSettingsRepositoryImpl_Factory create(
      Provider<NotificationSettingsDAO> notificationSettingsDAOProvider) {
    // Already the field's type, so no wrapping is needed.
    return new NotificationSettingsRepositoryImpl_Factory(notificationSettingsDAOProvider);
  }

  public static NotificationSettingsRepositoryImpl newInstance(
      NotificationSettingsDAO notificationSettingsDAO) {
    // Usable directly by callers that already hold a DAO; no providers or null checks are
    // involved.
    return new NotificationSettingsRepositoryImpl(notificationSettingsDAO);
  }
}
