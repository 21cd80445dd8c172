package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;

/**
 * Supplies a NotificationSettingsDAO. Only the SFDatabase provider is held; the database is
 * resolved on every get() and never in the constructor.
 */
public final class DatabaseModule_ProvideNotificationSettingsDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideNotificationSettingsDAOFactory(
      d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public NotificationSettingsDAO get() {
    return provideNotificationSettingsDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Adapts a p6.a_2 through e_2.a, so both create overloads produce an instance holding a d_2.
   */
  public static DatabaseModule_ProvideNotificationSettingsDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationSettingsDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideNotificationSettingsDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationSettingsDAOFactory(sfDatabaseProvider);
  }

  public static NotificationSettingsDAO provideNotificationSettingsDAO(SFDatabase database) {
    return (NotificationSettingsDAO) c_2.c(DatabaseModule.INSTANCE.provideNotificationSettingsDAO(database));
  }
}
