/*
 * Schema step from version 2 to 3 that adds a nullable clientId text column to user, existing rows
 * reading NULL.
 */
package ua.renlalix.cb.data.disk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `clientId` TEXT DEFAULT NULL");
    }
}
