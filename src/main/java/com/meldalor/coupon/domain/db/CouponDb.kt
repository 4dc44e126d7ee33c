/*
 * Declares the Room database holding the single cart table and the migrations that carry an
 * existing database from schema version 1 up to 5. Room applies these Migration objects only when
 * they are registered on the database builder, chaining 1→2→3→4→5 for an old install. Two kinds of
 * change appear: adding nullable or defaulted columns with ALTER TABLE, and rebuilding the table
 * by creating a backup with the new schema, copying rows by column position, dropping the old
 * table and renaming the backup. Every coupon-item column exists three times, prefixed userAcc,
 * lastAcc and actual, one set per copy the DAO keeps.
 */
package com.meldalor.coupon.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room checks this version against the schema on the device, so raising it needs a Migration from
 * the previous number.
 */
@Database(
    entities = [CouponItemEntity::class],
    version = 5
)
@TypeConverters(
    CouponDbConverters::class
)
abstract class CouponDb : RoomDatabase() {

    /**
     * Implemented by Room's generated subclass.
     */
    abstract val couponDao: CouponDao

    companion object {
        const val DB_NAME = "coupon_db"

        /**
         * The DAO query strings and the migrations both use this name, and the migrations address
         * the existing table with it, so it must keep matching the table name on installed
         * databases.
         */
        internal const val DB_TABLE_CART = "cart"

        /**
         * Rebuilds the table to replace the NOT NULL quoteRequiresParamForEquality flag with a
         * nullable hasFlexParam column that holds its negation.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            private fun getEntityColumns(isCreateTable: Boolean) = listOf(
                "`createdTimestamp`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`lastModifiedTimestamp`".maybeWithType(isCreateTable, "INTEGER NOT NULL")
            )

            // Lists the 17 columns of one coupon-item copy. isOldScheme picks the old flag name,
            // and wrapPredefinedColumns prefixes the flag with NOT so a SELECT list yields the
            // negated value. Example: prefix lastAcc, old scheme, wrapped, no types gives NOT
            // `lastAcc_quoteRequiresParamForEquality`.
            private fun getCouponItemColumnsByPrefix(prefix: String, isCreateTable: Boolean, isOldScheme: Boolean, wrapPredefinedColumns: Boolean) = listOf(
                "`${prefix}_lineType`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_disciplineID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_rootEventID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_eventID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_eventName`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_score`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_eventTimer`".maybeWithType(isCreateTable, "BLOB"),
                "`${prefix}_quoteID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_quoteName`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_quoteValue`".maybeWithType(isCreateTable, "REAL NOT NULL"),
                "`${prefix}_paramValue`".maybeWithType(isCreateTable, "INTEGER"),
                "`${prefix}_paramString`".maybeWithType(isCreateTable, "TEXT"),
                if (isOldScheme)
                    "${if (wrapPredefinedColumns) "NOT " else ""}`${prefix}_quoteRequiresParamForEquality`".maybeWithType(isCreateTable, "INTEGER NOT NULL")
                else
                    "${if (wrapPredefinedColumns) "NOT " else ""}`${prefix}_hasFlexParam`".maybeWithType(isCreateTable, "INTEGER"),
                "`${prefix}_isEventBlocked`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isEventFinished`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isQuoteBlocked`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isQuoteRemoved`".maybeWithType(isCreateTable, "INTEGER NOT NULL")
            )

            // Joins the 2 entity columns and three prefixed sets of 17 into one list of 53
            // entries. The fixed order lets the insert and select lists line up by position.
            private fun getAllColumnsString(isCreateTable: Boolean, createOldScheme: Boolean, isPostBoolean: Boolean): String = listOf(
                getEntityColumns(isCreateTable),
                getCouponItemColumnsByPrefix("userAcc", isCreateTable, createOldScheme, wrapPredefinedColumns = isPostBoolean),
                getCouponItemColumnsByPrefix("lastAcc", isCreateTable, createOldScheme, wrapPredefinedColumns = isPostBoolean),
                getCouponItemColumnsByPrefix("actual", isCreateTable, createOldScheme, wrapPredefinedColumns = isPostBoolean)
            )
                .flatten()
                .joinToString(", ")

            private fun getPrimaryKey() = "`userAcc_rootEventID`"

            // createTableScheme and insertColumns use the new names, while selectColumns uses the
            // old names with the flag negated. A row with quoteRequiresParamForEquality 1 is
            // therefore copied with hasFlexParam 0, and a row with 0 gets 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                val createTableScheme = getAllColumnsString(isCreateTable = true, createOldScheme = false, isPostBoolean = false)

                val insertColumns = getAllColumnsString(isCreateTable = false, createOldScheme = false, isPostBoolean = false)
                val selectColumns = getAllColumnsString(isCreateTable = false, createOldScheme = true, isPostBoolean = true)
                // CREATE TABLE below has no IF NOT EXISTS, so this table must not already exist.
                val backupTableName = "${DB_TABLE_CART}_backup"

                // creating backup table with expected schema
                database.execSQL("CREATE TABLE `${backupTableName}` (${createTableScheme}, PRIMARY KEY(${getPrimaryKey()}))")

                // copy data from the old table, negating the old flag into the new flex param column
                database.execSQL("INSERT INTO `${backupTableName}` ($insertColumns) SELECT $selectColumns FROM `${DB_TABLE_CART}`")

                // drop the old table
                database.execSQL("DROP TABLE `${DB_TABLE_CART}`")

                // rename backup
                database.execSQL("ALTER TABLE `${backupTableName}` RENAME TO `${DB_TABLE_CART}`")
            }
        }

        /**
         * SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
         * existing rows get 0 in each of the three copies.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `userAcc_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `lastAcc_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `actual_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Renames eventTimer to liveTimer in all three copies, then adds nullable startTimeMillis
         * columns.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // These helpers describe the table as it stood at version 3 and after the rename. They
            // differ from MIGRATION_1_2's lists, which lack isScoreHiddenFromUser and keep the old
            // flag, and editing them changes what this migration builds on existing databases.
            private fun getEntityColumns(isCreateTable: Boolean) = listOf(
                "`createdTimestamp`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`lastModifiedTimestamp`".maybeWithType(isCreateTable, "INTEGER NOT NULL")
            )

            // Gives 18 columns per copy, and isOldScheme swaps only the timer column, so every
            // other column copies across unchanged by position.
            private fun getCouponItemColumnsByPrefix(prefix: String, isCreateTable: Boolean, isOldScheme: Boolean) = listOf(
                "`${prefix}_lineType`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_disciplineID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_rootEventID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_eventID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_eventName`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_score`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_isScoreHiddenFromUser`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                if (isOldScheme) "`${prefix}_eventTimer`".maybeWithType(isCreateTable, "BLOB")
                else "`${prefix}_liveTimer`".maybeWithType(isCreateTable, "BLOB"),
                "`${prefix}_quoteID`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_quoteName`".maybeWithType(isCreateTable, "TEXT NOT NULL"),
                "`${prefix}_quoteValue`".maybeWithType(isCreateTable, "REAL NOT NULL"),
                "`${prefix}_paramValue`".maybeWithType(isCreateTable, "INTEGER"),
                "`${prefix}_paramString`".maybeWithType(isCreateTable, "TEXT"),
                "`${prefix}_hasFlexParam`".maybeWithType(isCreateTable, "INTEGER"),
                "`${prefix}_isEventBlocked`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isEventFinished`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isQuoteBlocked`".maybeWithType(isCreateTable, "INTEGER NOT NULL"),
                "`${prefix}_isQuoteRemoved`".maybeWithType(isCreateTable, "INTEGER NOT NULL")
            )

            // Produces 56 entries: 2 entity columns plus three sets of 18.
            private fun getAllColumnsString(isCreateTable: Boolean, createOldScheme: Boolean): String = listOf(
                getEntityColumns(isCreateTable),
                getCouponItemColumnsByPrefix("userAcc", isCreateTable, createOldScheme),
                getCouponItemColumnsByPrefix("lastAcc", isCreateTable, createOldScheme),
                getCouponItemColumnsByPrefix("actual", isCreateTable, createOldScheme)
            )
                .flatten()
                .joinToString(", ")

            private fun getPrimaryKey() = "`userAcc_rootEventID`"

            // The select list names eventTimer where the insert list names liveTimer, so timer
            // values move across by position during the backup-and-swap rebuild.
            private fun renameEventTimerToLiveTimer(database: SupportSQLiteDatabase) {
                val createTableScheme = getAllColumnsString(isCreateTable = true, createOldScheme = false)
                val insertColumns = getAllColumnsString(isCreateTable = false, createOldScheme = false)
                val selectColumns = getAllColumnsString(isCreateTable = false, createOldScheme = true)
                val backupTableName = "${DB_TABLE_CART}_backup"

                // creating backup table with expected schema
                database.execSQL("CREATE TABLE `${backupTableName}` (${createTableScheme}, PRIMARY KEY(${getPrimaryKey()}))")

                // copy data from the old table into the backup table
                database.execSQL("INSERT INTO `${backupTableName}` ($insertColumns) SELECT $selectColumns FROM `${DB_TABLE_CART}`")

                // drop the old table
                database.execSQL("DROP TABLE `${DB_TABLE_CART}`")

                // rename backup
                database.execSQL("ALTER TABLE `${backupTableName}` RENAME TO `${DB_TABLE_CART}`")
            }

            private fun addEventStartTimeColumn(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `userAcc_startTimeMillis` INTEGER")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `lastAcc_startTimeMillis` INTEGER")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `actual_startTimeMillis` INTEGER")
            }

            // The rebuild must run before the ADD COLUMN calls. Its column lists lack
            // startTimeMillis, so columns added first would be lost when the old table is dropped.
            override fun migrate(database: SupportSQLiteDatabase) {
                renameEventTimerToLiveTimer(database)
                addEventStartTimeColumn(database)
            }
        }

        /**
         * Adds nullable analyticsInfo BLOB columns, and existing rows get NULL in all three
         * copies.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `userAcc_analyticsInfo` BLOB")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `lastAcc_analyticsInfo` BLOB")
                database.execSQL("ALTER TABLE `${DB_TABLE_CART}` ADD COLUMN `actual_analyticsInfo` BLOB")
            }
        }

        /**
         * Appends a SQL type only for CREATE TABLE column definitions. Example:
         * "`actual_score`".maybeWithType(true, "TEXT NOT NULL") gives "`actual_score` TEXT NOT
         * NULL", and with false it stays "`actual_score`".
         */
        private fun String.maybeWithType(include: Boolean, type: String) = if (include) "$this $type" else this
    }

}
