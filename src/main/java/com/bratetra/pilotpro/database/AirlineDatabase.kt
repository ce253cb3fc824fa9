/*
 * Builds the app's single Room database over the six entity tables at schema version 3. Callers go
 * through getDatabaseInstance, which creates the instance from the application context on first
 * use and returns that same one afterwards; the DAO is reached from it. Opening an older file runs
 * the migrations in sequence, so a version 1 file gets both steps in order.
 */
package com.bratetra.pilotpro.database

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.database.entities.LogData
import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.database.entities.PilotData

@Database(entities = arrayOf(LocalAirline::class, AirlineData::class, FlightData::class,
    PilotData::class, LogData::class, LogDetail::class), version = 3, exportSchema = false)
abstract class AirlineDatabase : RoomDatabase() {
    abstract val airlineDao: AirlineDao?

    companion object {
        // A var, so a new name only takes effect if set before the first getDatabaseInstance call;
        // later calls reuse the instance already built.
        var DATABASE_NAME = "pilot_db"
        // Stays null until the first getDatabaseInstance call; the private setter keeps every
        // assignment inside this companion.
        var databaseInstance: AirlineDatabase? = null
            private set
        // Locking makes the null check and build one step, so two threads calling at once cannot
        // build two instances.
        @Synchronized
        fun getDatabaseInstance(context: Context): AirlineDatabase? {
            if (databaseInstance == null) {
                // allowMainThreadQueries lifts Room's main-thread check, so DAO calls from the UI
                // thread do not throw.
                databaseInstance = Room
                    .databaseBuilder(
                        context
                            .applicationContext, AirlineDatabase::class.java, DATABASE_NAME
                    ).allowMainThreadQueries()
                    .addCallback(DbCreateCallBack)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
            }
            return databaseInstance
        }

        // Each new column is NOT NULL with a default, so existing routes get missionType -1 and
        // zero heading and overlap rates; Room checks the result against LocalAirline, so the
        // columns must match that entity.
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 在版本1到版本2的更改中加入新的列
                database.execSQL("ALTER TABLE local_airline_table " +
                        "ADD COLUMN mainRouteHeading REAL NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE local_airline_table " +
                        "ADD COLUMN missionType INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE local_airline_table " +
                        "ADD COLUMN sideOverlapRateTilt REAL NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE local_airline_table " +
                        "ADD COLUMN headOverlapRateTilt REAL NOT NULL DEFAULT 0")
            }
        }
        // Existing samples get waypointPos 0 and routes an empty wayPointFlightList; a version 1
        // file runs MIGRATION_1_2 first, then this.
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 在版本2到版本3的更改中加入新的列
                database.execSQL("ALTER TABLE flight_data_table " +
                        "ADD COLUMN waypointPos INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE local_airline_table " +
                        "ADD COLUMN wayPointFlightList TEXT NOT NULL DEFAULT ''")
            }
        }

        // Room calls onCreate only when the database file is first created, not on later opens or
        // migrations, so this logs once per fresh file.
        object DbCreateCallBack : RoomDatabase.Callback(){
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Log.d("TAG","first onCreate db version: ${db.version}")
            }
        }
    }
}
