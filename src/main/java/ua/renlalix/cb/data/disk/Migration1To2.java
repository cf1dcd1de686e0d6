/*
 * Moves the Room schema from version 1 to 2 by adding nullable text columns. Company and user both
 * get document info number, type and series columns, and user also gets country.
 */
package ua.renlalix.cb.data.disk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration {
    public Migration1To2() {
        // Room runs this only when upgrading a database stored at version 1.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE adds one column per statement, hence a separate call each; existing
        // rows read NULL in every new column.
        database.execSQL("ALTER TABLE `company` ADD COLUMN `document_info_number` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `company` ADD COLUMN `document_info_type` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `company` ADD COLUMN `document_info_series` TEXT DEFAULT NULL");

        database.execSQL("ALTER TABLE `user` ADD COLUMN `country` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `user` ADD COLUMN `document_info_number` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `user` ADD COLUMN `document_info_type` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `user` ADD COLUMN `document_info_series` TEXT DEFAULT NULL");
    }
}
