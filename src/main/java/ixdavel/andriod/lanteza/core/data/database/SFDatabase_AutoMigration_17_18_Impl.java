/*
 * Moves the schema from version 17 to 18 by creating the NOTIFICATION_SETTINGS table and two
 * indexes. No post-migrate hook runs.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_17_18_Impl extends Migration {
  public SFDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `NOTIFICATION_SETTINGS` (`notificationSettingsId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `action` INTEGER NOT NULL, PRIMARY KEY(`notificationSettingsId`))");
    // This unique index repeats the primary key column.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NOTIFICATION_SETTINGS_notificationSettingsId` ON `NOTIFICATION_SETTINGS` (`notificationSettingsId`)");
    // This index on orgId is not unique, so one org can own many settings rows while lookups by
    // org avoid a full scan.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_NOTIFICATION_SETTINGS_orgId` ON `NOTIFICATION_SETTINGS` (`orgId`)");
  }
}
