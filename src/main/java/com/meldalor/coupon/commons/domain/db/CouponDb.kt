/*
 * Defines the Room database that stores CouponItemEntity rows in a `cart` table, together with the
 * chain of schema migrations that upgrades that table from version 1 to version 10. Each
 * MIGRATION_x_y object moves the schema exactly one version forward, so Room applies them one
 * after another from the installed version up to 10. A migration either appends columns with ALTER
 * TABLE ADD COLUMN or rebuilds the table. A rebuild creates `cart_backup` with the target columns,
 * copies the rows with INSERT ... SELECT, drops `cart` and renames the backup. The rebuild helpers
 * build every coupon-item column three times, once for each of the prefixes userAcc, lastAcc and
 * actual, from a single per-prefix list.
 */
package com.meldalor.coupon.commons.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version here must equal the end version of the last migration (9 → 10), or Room will not
 * find a path up to it. With exportSchema = false, Room writes no schema JSON, so the column lists
 * in the migrations below are the only record of each old schema.
 */
@Database(
    entities = [CouponItemEntity::class], version = 10, exportSchema = false
)
/**
 * Room uses the converters in CouponDbConverters for entity and DAO types that SQLite cannot store
 * directly.
 */
@TypeConverters(
    CouponDbConverters::class
)
/**
 * Room generates the concrete subclass. Callers get an instance through Room's builder, with
 * DB_NAME as the file name and the migrations below registered on it.
 */
abstract class CouponDb : RoomDatabase() {

    companion object {

        /**
         * This is the name of the SQLite database file. Changing it makes Room open a new, empty
         * database instead of migrating the existing one.
         */
        const val DB_NAME = "coupon_db"

        /**
         * Rebuilds `cart` so that the old `*_quoteRequiresParamForEquality` flag becomes
         * `*_hasFlexParam` with the opposite value. The new column is also nullable, where the old
         * one was NOT NULL. SQLite's ALTER TABLE cannot rename a column while also changing its
         * meaning, so the rows are copied.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Builds the full column definitions for the new table, for example
                // "`createdTimestamp` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL,
                // `userAcc_lineType` INTEGER NOT NULL, ...". That is 2 entity columns plus 3 × 17
                // item columns, 53 in total.
                val fullColumnsString = getAllColumnsString(isOldScheme = false, includeType = true, negateFlexParam = false)
                val primaryKey = getPrimaryKey()
                // The `cart_backup` name must be free at this point. Every rebuild in this file
                // renames it back to `cart` before it finishes, so later migrations can reuse the
                // name.
                database.compileStatement("CREATE TABLE `cart_backup` ($fullColumnsString, PRIMARY KEY($primaryKey))").execute()


                // The target and source lists are built by the same function, so they have the
                // same length and order. INSERT ... SELECT pairs columns by position, so the n-th
                // old expression fills the n-th new column.
                val columns = getAllColumnsString(isOldScheme = false, includeType = false, negateFlexParam = false)
                // With isOldScheme = true and negateFlexParam = true, the flex entry becomes "NOT
                // `userAcc_quoteRequiresParamForEquality`", and likewise for the other two
                // prefixes. SQLite's NOT turns 1 into 0 and 0 into 1. An old row holding 1
                // therefore lands with `userAcc_hasFlexParam` = 0.
                val oldColumns = getAllColumnsString(isOldScheme = true, includeType = false, negateFlexParam = true)
                database.compileStatement("INSERT INTO `cart_backup` ($columns) SELECT $oldColumns FROM `cart`").executeInsert()

                // The old table is dropped only after the copy has run, so its rows are already in
                // `cart_backup` by then.
                database.compileStatement("DROP TABLE `cart`").execute()

                // After the rename, the table name Room expects exists again, now with the new
                // columns and primary key.
                database.compileStatement("ALTER TABLE `cart_backup` RENAME TO `cart`").execute()
            }

            // The key is a single column, so two rows with the same `userAcc_rootEventID` cannot
            // both exist at this schema version.
            private fun getPrimaryKey(): String {
                return "`userAcc_rootEventID`"
            }

            // Concatenates the entity columns with the item columns for userAcc, lastAcc and
            // actual, in that fixed order, and joins everything with ", ". The same order is used
            // for definitions, target names and source names, which keeps the three lists aligned.
            private fun getAllColumnsString(
                isOldScheme: Boolean,
                includeType: Boolean,
                negateFlexParam: Boolean
            ): String {
                return listOf(
                    getEntityColumns(includeType),
                    getCouponItemColumnsByPrefix("userAcc", includeType, isOldScheme, negateFlexParam),
                    getCouponItemColumnsByPrefix("lastAcc", includeType, isOldScheme, negateFlexParam),
                    getCouponItemColumnsByPrefix("actual", includeType, isOldScheme, negateFlexParam)
                ).flatten().joinToString(", ")
            }

            // Returns the two timestamp columns that belong to the entity itself and carry no item
            // prefix.
            private fun getEntityColumns(includeType: Boolean): List<String> {
                // Example: withType("`x`", true, "INTEGER") gives "`x` INTEGER", while with false
                // it gives "`x`". The false form is used inside INSERT and SELECT lists, where
                // types are not allowed.
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`createdTimestamp`", includeType, "INTEGER NOT NULL"),
                    withType("`lastModifiedTimestamp`", includeType, "INTEGER NOT NULL")
                )
            }

            // Returns the 17 item columns for one prefix. Only the flex entry changes with
            // isOldScheme: the old scheme uses quoteRequiresParamForEquality and the new one uses
            // hasFlexParam. The leading NOT is only ever requested together with the old scheme,
            // so it ends up in the SELECT list and never in a column definition.
            private fun getCouponItemColumnsByPrefix(
                couponItemPrefix: String,
                includeType: Boolean,
                isOldScheme: Boolean,
                negateFlexParam: Boolean
            ): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`${couponItemPrefix}_lineType`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_disciplineID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_rootEventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventName`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_score`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_eventTimer`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_quoteID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_quoteName`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_quoteValue`", includeType, "REAL NOT NULL"),
                    withType("`${couponItemPrefix}_paramValue`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_paramString`", includeType, "TEXT"),
                    // A leading "NOT " inverts the selected flag when copying old rows
                    if (isOldScheme) withType((if (negateFlexParam) "NOT " else "") + "`${couponItemPrefix}_quoteRequiresParamForEquality`", includeType, "INTEGER NOT NULL")
                    else withType((if (negateFlexParam) "NOT " else "") + "`${couponItemPrefix}_hasFlexParam`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_isEventBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isEventFinished`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteRemoved`", includeType, "INTEGER NOT NULL")
                )
            }

        }

        /**
         * Appends an isScoreHiddenFromUser flag for each prefix. SQLite only accepts ADD COLUMN
         * ... NOT NULL when a non-null default is given, so DEFAULT 0 fills every existing row
         * with 0.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_isScoreHiddenFromUser` INTEGER NOT NULL DEFAULT 0")
                    .execute()
            }

        }

        /**
         * Moves the schema from 3 to 4 in two steps. First it rebuilds `cart` so that
         * `*_eventTimer` becomes `*_liveTimer`, then it appends `*_startTimeMillis`.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // This must run before addEventStartTimeColumn. The rebuild's column lists do not
                // contain startTimeMillis, so a column added first would be lost when `cart` is
                // dropped.
                renameEventTimerToLiveTimer(database)
                addEventStartTimeColumn(database)
            }

            // Follows the same create, copy, drop, rename sequence as the 1→2 rebuild. Here
            // isOldScheme only switches the timer column name, so the row values are copied
            // unchanged. Each list has 2 + 3 × 18 = 56 columns.
            private fun renameEventTimerToLiveTimer(database: SupportSQLiteDatabase) {
                val fullColumnsString = getAllColumnsString(isOldScheme = false, includeType = true)
                val primaryKey = getPrimaryKey()
                database.compileStatement("CREATE TABLE `cart_backup` ($fullColumnsString, PRIMARY KEY($primaryKey))").execute()

                val columns = getAllColumnsString(isOldScheme = false, includeType = false)
                val oldColumns = getAllColumnsString(isOldScheme = true, includeType = false)
                database.compileStatement("INSERT INTO `cart_backup` ($columns) SELECT $oldColumns FROM `cart`").executeInsert()

                database.compileStatement("DROP TABLE `cart`").execute()

                database.compileStatement("ALTER TABLE `cart_backup` RENAME TO `cart`").execute()
            }

            // The columns are nullable and have no default, so rows that existed before this
            // migration hold NULL in all three.
            private fun addEventStartTimeColumn(database: SupportSQLiteDatabase) {
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_startTimeMillis` INTEGER").execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_startTimeMillis` INTEGER").execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_startTimeMillis` INTEGER").execute()
            }

            // At this version the key is still the single column `userAcc_rootEventID`.
            private fun getPrimaryKey(): String {
                return "`userAcc_rootEventID`"
            }

            // Builds the column lists in the same prefix order as the other migrations. Because
            // the INSERT names its target columns explicitly, the physical position of
            // isScoreHiddenFromUser in the old table does not matter. ADD COLUMN placed it at the
            // end, while this list places it after score.
            private fun getAllColumnsString(
                isOldScheme: Boolean,
                includeType: Boolean
            ): String {
                return listOf(
                    getEntityColumns(includeType),
                    getCouponItemColumnsByPrefix("userAcc", includeType, isOldScheme),
                    getCouponItemColumnsByPrefix("lastAcc", includeType, isOldScheme),
                    getCouponItemColumnsByPrefix("actual", includeType, isOldScheme)
                ).flatten().joinToString(", ")
            }

            private fun getEntityColumns(includeType: Boolean): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`createdTimestamp`", includeType, "INTEGER NOT NULL"),
                    withType("`lastModifiedTimestamp`", includeType, "INTEGER NOT NULL")
                )
            }

            // Returns 18 columns per prefix: the 17 from version 2 plus isScoreHiddenFromUser. The
            // only difference between the two schemes is eventTimer versus liveTimer. The types
            // are kept the same, so the rebuilt table accepts exactly what the old one held.
            private fun getCouponItemColumnsByPrefix(
                couponItemPrefix: String,
                includeType: Boolean,
                isOldScheme: Boolean
            ): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`${couponItemPrefix}_lineType`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_disciplineID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_rootEventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventName`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_score`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_isScoreHiddenFromUser`", includeType, "INTEGER NOT NULL"),
                    if (isOldScheme) withType("`${couponItemPrefix}_eventTimer`", includeType, "BLOB")
                    else withType("`${couponItemPrefix}_liveTimer`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_quoteID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_quoteName`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_quoteValue`", includeType, "REAL NOT NULL"),
                    withType("`${couponItemPrefix}_paramValue`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_paramString`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_hasFlexParam`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_isEventBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isEventFinished`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteRemoved`", includeType, "INTEGER NOT NULL")
                )
            }

        }

        /**
         * Appends a nullable analyticsInfo BLOB for each prefix. Existing rows get NULL, and no
         * table copy is needed.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_analyticsInfo` BLOB")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_analyticsInfo` BLOB")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_analyticsInfo` BLOB")
                    .execute()
            }

        }

        /**
         * Rebuilds `cart` to drop NOT NULL from `*_eventName` and `*_quoteName`, which SQLite's
         * ALTER TABLE cannot do. It then appends `*_lastUpdateError`.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The target table lists 2 + 3 × 20 = 62 columns. Every column that exists at
                // version 5 is included: the version 4 set plus analyticsInfo, with
                // startTimeMillis placed next to the other time fields.
                val fullColumnsString = getAllColumnsString(includeType = true)
                val primaryKey = getPrimaryKey()
                database.compileStatement("CREATE TABLE `cart_backup` ($fullColumnsString, PRIMARY KEY($primaryKey))").execute()

                val columns = getAllColumnsString(includeType = false)
                // No column is renamed or transformed in this step, so the source list equals the
                // target list and every value is copied as it is.
                val oldColumns = getAllColumnsString(includeType = false)
                database.compileStatement("INSERT INTO `cart_backup` ($columns) SELECT $oldColumns FROM `cart`").executeInsert()

                database.compileStatement("DROP TABLE `cart`").execute()

                database.compileStatement("ALTER TABLE `cart_backup` RENAME TO `cart`").execute()

                // These columns are added after the rename because the copy lists above do not
                // contain them. They start as NULL for every existing row.
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_lastUpdateError` BLOB")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_lastUpdateError` BLOB")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_lastUpdateError` BLOB")
                    .execute()
            }

            // The primary key is unchanged by this rebuild.
            private fun getPrimaryKey(): String {
                return "`userAcc_rootEventID`"
            }

            private fun getAllColumnsString(
                includeType: Boolean
            ): String {
                return listOf(
                    getEntityColumns(includeType),
                    getCouponItemColumnsByPrefix("userAcc", includeType),
                    getCouponItemColumnsByPrefix("lastAcc", includeType),
                    getCouponItemColumnsByPrefix("actual", includeType)
                ).flatten().joinToString(", ")
            }

            private fun getEntityColumns(includeType: Boolean): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`createdTimestamp`", includeType, "INTEGER NOT NULL"),
                    withType("`lastModifiedTimestamp`", includeType, "INTEGER NOT NULL")
                )
            }

            // Lists 20 columns per prefix. Here eventName and quoteName are plain TEXT, which lets
            // later writes store NULL in them. All the other types match version 5.
            private fun getCouponItemColumnsByPrefix(
                couponItemPrefix: String,
                includeType: Boolean
            ): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`${couponItemPrefix}_lineType`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_disciplineID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_rootEventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_score`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_isScoreHiddenFromUser`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_startTimeMillis`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_liveTimer`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_quoteID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_quoteName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_quoteValue`", includeType, "REAL NOT NULL"),
                    withType("`${couponItemPrefix}_paramValue`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_paramString`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_hasFlexParam`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_isEventBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isEventFinished`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteRemoved`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_analyticsInfo`", includeType, "BLOB")
                )
            }

        }

        /**
         * Copies `cart` into a fresh table whose columns are the version 6 set, then appends a
         * nullable `*_isIncompatible` INTEGER for each prefix.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {

            override fun migrate(database: SupportSQLiteDatabase) {
                val fullColumnsString = getAllColumnsString(includeType = true)
                val primaryKey = getPrimaryKey()
                // The definitions have 2 + 3 × 21 = 65 columns, with lastUpdateError last, in the
                // same place where ADD COLUMN put it in the previous step.
                database.compileStatement("CREATE TABLE `cart_backup` ($fullColumnsString, PRIMARY KEY($primaryKey))").execute()

                val columns = getAllColumnsString(includeType = false)
                // The source and target lists are identical, so each row is copied value for
                // value.
                val oldColumns = getAllColumnsString(includeType = false)
                database.compileStatement("INSERT INTO `cart_backup` ($columns) SELECT $oldColumns FROM `cart`").executeInsert()

                database.compileStatement("DROP TABLE `cart`").execute()

                database.compileStatement("ALTER TABLE `cart_backup` RENAME TO `cart`").execute()

                // The new flag columns are nullable and have no default, so existing rows hold
                // NULL rather than 0.
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_isIncompatible` INTEGER")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_isIncompatible` INTEGER")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_isIncompatible` INTEGER")
                    .execute()
            }

            // The primary key is still the single column `userAcc_rootEventID` at version 7.
            private fun getPrimaryKey(): String {
                return "`userAcc_rootEventID`"
            }

            private fun getAllColumnsString(
                includeType: Boolean
            ): String {
                return listOf(
                    getEntityColumns(includeType),
                    getCouponItemColumnsByPrefix("userAcc", includeType),
                    getCouponItemColumnsByPrefix("lastAcc", includeType),
                    getCouponItemColumnsByPrefix("actual", includeType)
                ).flatten().joinToString(", ")
            }

            private fun getEntityColumns(includeType: Boolean): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`createdTimestamp`", includeType, "INTEGER NOT NULL"),
                    withType("`lastModifiedTimestamp`", includeType, "INTEGER NOT NULL")
                )
            }

            // Lists 21 columns per prefix, which is the version 5 list plus lastUpdateError at the
            // end.
            private fun getCouponItemColumnsByPrefix(
                couponItemPrefix: String,
                includeType: Boolean
            ): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`${couponItemPrefix}_lineType`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_disciplineID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_rootEventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_score`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_isScoreHiddenFromUser`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_startTimeMillis`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_liveTimer`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_quoteID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_quoteName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_quoteValue`", includeType, "REAL NOT NULL"),
                    withType("`${couponItemPrefix}_paramValue`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_paramString`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_hasFlexParam`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_isEventBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isEventFinished`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteRemoved`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_analyticsInfo`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_lastUpdateError`", includeType, "BLOB")
                )
            }

        }

        /**
         * Rebuilds `cart` to change its primary key, which SQLite cannot alter in place. It then
         * appends the columns for event kind and combo data for each prefix.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {

            override fun migrate(database: SupportSQLiteDatabase) {
                val fullColumnsString = getAllColumnsString(includeType = true)
                // The new key spans rootEventID, eventID and quoteID of the userAcc prefix, so one
                // root event can now hold several rows. Old rows were already unique on
                // `userAcc_rootEventID` alone, so they are also unique on this wider key and the
                // copy cannot hit a key conflict.
                database.compileStatement("CREATE TABLE `cart_backup` ($fullColumnsString, PRIMARY KEY(userAcc_rootEventID, userAcc_eventID, userAcc_quoteID))").execute()

                val columns = getAllColumnsString(includeType = false)
                val oldColumns = getAllColumnsString(includeType = false)
                // Source and target are both the 68-column version 7 list (2 + 3 × 22), so this
                // copy only moves rows under the new key.
                database.compileStatement("INSERT INTO `cart_backup` ($columns) SELECT $oldColumns FROM `cart`").executeInsert()

                database.compileStatement("DROP TABLE `cart`").execute()

                database.compileStatement("ALTER TABLE `cart_backup` RENAME TO `cart`").execute()

                // These are added after the rename because the copy lists above do not contain
                // them. The columns are nullable TEXT, so existing rows get NULL.
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_eventKindID` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_eventKindID` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_eventKindID` TEXT")
                    .execute()

                // The NOT NULL column needs a non-null default for ADD COLUMN to be accepted on a
                // table that already has rows, and every existing row takes that default.
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_isCombo` INTEGER NOT NULL DEFAULT '0'")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_isCombo` INTEGER NOT NULL DEFAULT '0'")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_isCombo` INTEGER NOT NULL DEFAULT '0'")
                    .execute()

                // The comboVariants and comboParts columns below are nullable TEXT for all three
                // prefixes, so rows copied from version 7 hold NULL in them.
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_comboVariants` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_comboVariants` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_comboVariants` TEXT")
                    .execute()

                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `userAcc_comboParts` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `lastAcc_comboParts` TEXT")
                    .execute()
                database.compileStatement("ALTER TABLE `cart` ADD COLUMN `actual_comboParts` TEXT")
                    .execute()
            }

            // There is no getPrimaryKey helper here, because the composite key is written directly
            // into the CREATE TABLE statement.
            private fun getAllColumnsString(
                includeType: Boolean
            ): String {
                return listOf(
                    getEntityColumns(includeType),
                    getCouponItemColumnsByPrefix("userAcc", includeType),
                    getCouponItemColumnsByPrefix("lastAcc", includeType),
                    getCouponItemColumnsByPrefix("actual", includeType)
                ).flatten().joinToString(", ")
            }

            private fun getEntityColumns(includeType: Boolean): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`createdTimestamp`", includeType, "INTEGER NOT NULL"),
                    withType("`lastModifiedTimestamp`", includeType, "INTEGER NOT NULL")
                )
            }

            // Lists 22 columns per prefix: the version 6 list plus isIncompatible at the end,
            // typed as it was added in the 6→7 step.
            private fun getCouponItemColumnsByPrefix(
                couponItemPrefix: String,
                includeType: Boolean
            ): List<String> {
                fun withType(string: String, includeType: Boolean, type: String): String {
                    return if (includeType) "$string $type" else string
                }
                return listOf(
                    withType("`${couponItemPrefix}_lineType`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_disciplineID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_rootEventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_eventName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_score`", includeType, "TEXT NOT NULL"),
                    withType("`${couponItemPrefix}_isScoreHiddenFromUser`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_startTimeMillis`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_liveTimer`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_quoteID`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_quoteName`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_quoteValue`", includeType, "REAL NOT NULL"),
                    withType("`${couponItemPrefix}_paramValue`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_paramString`", includeType, "TEXT"),
                    withType("`${couponItemPrefix}_hasFlexParam`", includeType, "INTEGER"),
                    withType("`${couponItemPrefix}_isEventBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isEventFinished`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteBlocked`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_isQuoteRemoved`", includeType, "INTEGER NOT NULL"),
                    withType("`${couponItemPrefix}_analyticsInfo`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_lastUpdateError`", includeType, "BLOB"),
                    withType("`${couponItemPrefix}_isIncompatible`", includeType, "INTEGER")
                )
            }

        }

        /**
         * Appends low and high param value columns for each prefix as nullable INTEGER, so
         * existing rows hold NULL. These run through execSQL instead of a compiled statement, and
         * each call still executes exactly one ALTER TABLE.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `userAcc_lowParamValue` INTEGER ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `lastAcc_lowParamValue` INTEGER ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `actual_lowParamValue` INTEGER ")

                database.execSQL("ALTER TABLE `cart` ADD COLUMN `userAcc_highParamValue` INTEGER ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `lastAcc_highParamValue` INTEGER ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `actual_highParamValue` INTEGER ")
            }
        }

        /**
         * Appends a nullable specialScore TEXT column for each prefix. This is the last step, and
         * its end version, 10, matches the version declared on the database.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `userAcc_specialScore` TEXT ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `lastAcc_specialScore` TEXT ")
                database.execSQL("ALTER TABLE `cart` ADD COLUMN `actual_specialScore` TEXT ")
            }
        }
    }

    /**
     * Room supplies the implementation of this DAO, which runs all queries on the `cart` table
     * shaped by the migrations above.
     */
    abstract val couponDao: CouponDao

}
