/*
 * Schema step from version 3 to 4 adding three nullable text columns, structCode, structType and
 * structCategory, to both template and template_local.
 */
package ua.renlalix.cb.data.disk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration3To4 extends Migration {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `template` ADD COLUMN `structCode` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `template` ADD COLUMN `structType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `template` ADD COLUMN `structCategory` TEXT DEFAULT NULL");
        // template_local gets the same columns as template, matching TemplateLocalModelMapper,
        // which builds local models from TemplateModelMapper output.
        database.execSQL("ALTER TABLE `template_local` ADD COLUMN `structCode` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `template_local` ADD COLUMN `structType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `template_local` ADD COLUMN `structCategory` TEXT DEFAULT NULL");
    }
}
