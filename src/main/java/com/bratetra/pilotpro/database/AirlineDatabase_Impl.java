/*
 * Provides the Room database for six tables: saved routes, flight records, per-frame flight
 * samples, pilot devices, log headers and detailed log rows. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates this schema at version 3, then passes
 * that callback to the configured SQLite open-helper factory. When the database opens, onOpen
 * stores it and binds the invalidation tracker that createInvalidationTracker builds over the same
 * six tables. clearAllTables empties every table in one transaction, and getAirlineDao lazily
 * builds one shared DAO. The table lists in the create, drop, validate, clear and tracker code
 * must stay in step with each other.
 */
package com.bratetra.pilotpro.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that Room's database builder instantiates. Every abstract hook of
 * AirlineDatabase is answered here with this fixed schema, so adding or changing a table means
 * editing each of the table lists below in the same way.
 */
@SuppressWarnings("unchecked")
public final class AirlineDatabase_Impl extends AirlineDatabase {
  /**
   * Holds the one DAO instance and stays null until the first getAirlineDao call. It is volatile
   * so that a DAO published by one thread is seen fully built by other threads reading it outside
   * the lock.
   */
  public volatile AirlineDao _airlineDao;

  /**
   * Returns a helper that has not yet opened the file. Opening happens on the first readable or
   * writable database request, and that is when RoomOpenHelper calls the delegate methods below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // to choose between creating the tables, running migrations, or only validating. The two
    // strings passed after the delegate are the identity hash and a legacy hash, and the stored
    // hash must match one of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only for a file with no schema yet. IF NOT EXISTS means a partly built file does not
      // fail on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns without NOT NULL (waypointActions, waypointCount, airlinelength, estimateTime,
        // photoCount, waypoints, the photo columns, time, createTime, polygonPoints,
        // wayPointFlightList) accept null. They must keep the notNull flag false in
        // onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_airline_table` (`airlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceNo` TEXT NOT NULL, `airlineName` TEXT NOT NULL, `pilotName` TEXT NOT NULL, `speed` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rotateGimbalPitch` INTEGER NOT NULL, `waypointActions` TEXT, `finishAction` INTEGER NOT NULL, `waypointCount` INTEGER, `airlinelength` TEXT, `estimateTime` INTEGER, `photoCount` INTEGER, `waypoints` TEXT, `airlinePhoto` TEXT, `missionPhotos` TEXT, `missionFinishedPhoto` TEXT, `time` INTEGER, `status` INTEGER NOT NULL, `createTime` TEXT, `takeOffSpeed` INTEGER NOT NULL, `polygonPoints` TEXT, `sideOverlapRate` REAL NOT NULL, `headOverlapRate` REAL NOT NULL, `mainRouteHeading` REAL NOT NULL, `margin` INTEGER NOT NULL, `shootPhotoMode` INTEGER NOT NULL, `landHeight` REAL NOT NULL, `landSpeed` REAL NOT NULL, `missionType` INTEGER NOT NULL, `sideOverlapRateTilt` REAL NOT NULL, `headOverlapRateTilt` REAL NOT NULL, `wayPointFlightList` TEXT)");
        // Makes airlineName unique. A second route saved under an existing name violates this
        // constraint, and SQLite aborts the statement unless the insert names another conflict
        // policy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_airline_table_airlineName` ON `local_airline_table` (`airlineName`)");
        // airlineId here is a plain INTEGER with no foreign key. SQLite does not tie these rows to
        // local_airline_table, so deleting a route leaves its flight records in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airline_data_table` (`airlineDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceNo` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `mileage` REAL NOT NULL, `height` REAL NOT NULL, `timeLength` INTEGER NOT NULL, `missionType` INTEGER NOT NULL, `vehicleType` TEXT NOT NULL, `airlineId` INTEGER NOT NULL, `location` TEXT NOT NULL)");
        // airlineDataId links each sample to a flight record by convention only: there is no
        // foreign key and no index. Filtering samples by it scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flight_data_table` (`flightDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airlineDataId` INTEGER NOT NULL, `frameId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `yaw` REAL NOT NULL, `pitch` REAL NOT NULL, `roll` REAL NOT NULL, `uavStatus` TEXT NOT NULL, `uavMainMode` INTEGER NOT NULL, `uavSubMode` INTEGER NOT NULL, `uavBattery` INTEGER NOT NULL, `satellite` INTEGER NOT NULL, `flightDistance` REAL NOT NULL, `distanceSpeed` REAL NOT NULL, `flightHeight` REAL NOT NULL, `heightSpeed` REAL NOT NULL, `gcsLat` REAL NOT NULL, `gcsLon` REAL NOT NULL, `waypointPos` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pilot_data_table` (`pilotId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_data_table` (`logDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceNo` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `logTimestamp` INTEGER NOT NULL, `logName` TEXT NOT NULL, `deviceName` TEXT NOT NULL)");
        // Every telemetry value is stored as TEXT NOT NULL, numeric readings included. Writers
        // must supply a string for each of the 50 TEXT columns, and any ordering or arithmetic in
        // SQL compares text rather than numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_detail_table` (`logDetailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `logTimestamp` INTEGER NOT NULL, `Timestamp` TEXT NOT NULL, `roll` TEXT NOT NULL, `pitch` TEXT NOT NULL, `heading` TEXT NOT NULL, `rollRate` TEXT NOT NULL, `pitchRate` TEXT NOT NULL, `yawRate` TEXT NOT NULL, `groundSpeed` TEXT NOT NULL, `airSpeed` TEXT NOT NULL, `climbRate` TEXT NOT NULL, `altitudeRelative` TEXT NOT NULL, `altitudeAMSL` TEXT NOT NULL, `flightDistance` TEXT NOT NULL, `flightTime` TEXT NOT NULL, `distanceToHome` TEXT NOT NULL, `missionItemIndex` TEXT NOT NULL, `headingToNextWP` TEXT NOT NULL, `headingToHome` TEXT NOT NULL, `throttlePct` TEXT NOT NULL, `hobbs` TEXT NOT NULL, `clock_currentTime` TEXT NOT NULL, `clock_currentDate` TEXT NOT NULL, `gps_lat` TEXT NOT NULL, `gps_lon` TEXT NOT NULL, `gps_mgrs` TEXT NOT NULL, `gps_hdop` TEXT NOT NULL, `gps_vdop` TEXT NOT NULL, `gps_courseOverGround` TEXT NOT NULL, `gps_lock` TEXT NOT NULL, `gps_count` TEXT NOT NULL, `setpoint_roll` TEXT NOT NULL, `setpoint_pitch` TEXT NOT NULL, `setpoint_yaw` TEXT NOT NULL, `setpoint_rollRate` TEXT NOT NULL, `setpoint_pitchRate` TEXT NOT NULL, `setpoint_yawRate` TEXT NOT NULL, `temperature_temperature1` TEXT NOT NULL, `temperature_temperature2` TEXT NOT NULL, `temperature_temperature3` TEXT NOT NULL, `terrain_blocksPending` TEXT NOT NULL, `terrain_blocksLoaded` TEXT NOT NULL, `vibration_xAxis` TEXT NOT NULL, `vibration_yAxis` TEXT NOT NULL, `vibration_zAxis` TEXT NOT NULL, `vibration_clipCount1` TEXT NOT NULL, `vibration_clipCount2` TEXT NOT NULL, `vibration_clipCount3` TEXT NOT NULL, `wind_direction` TEXT NOT NULL, `wind_speed` TEXT NOT NULL, `wind_verticalSpeed` TEXT NOT NULL)");
        // Room's bookkeeping table. It is not part of the entity schema, so dropAllTables,
        // clearAllTables and the invalidation tracker all leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. On later opens RoomOpenHelper
        // reads this hash back and compares it with the one given to the constructor. A mismatch
        // makes the open throw instead of running against an unknown schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '384e220b266c9a90d44fd5299098492c')");
      }

      // Used when Room falls back to destructive migration. After the drops it rebuilds through
      // createAllTables, which rewrites the master hash row. Drop order does not matter because no
      // table declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `local_airline_table`");
        _db.execSQL("DROP TABLE IF EXISTS `airline_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `flight_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pilot_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `log_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `log_detail_table`");
        // mCallbacks is null when the builder registered no callbacks. Without this guard the loop
        // would throw a NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, after createAllTables, on a newly created file. It only forwards the event to
      // registered callbacks, which can seed initial data there.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order here matters. mDatabase is stored first so the database counts as open, then the
      // invalidation tracker installs its tracking on this connection, and only then do user
      // callbacks run, so any query they make already feeds change notifications.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, this removes the sync triggers Room keeps for FTS tables so
      // migrations can alter tables freely. None of the six tables here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because, with no FTS tables, there are no sync triggers to recreate after
      // migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, this builds the expected TableInfo, reads the live one with
      // TableInfo.read, and compares them. It returns failure at the first mismatch, so only that
      // table's difference is reported. RoomOpenHelper turns a false result into an
      // IllegalStateException, which blocks use of a file whose columns, nullability, key or
      // indices differ from the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 33 equals the column count. In each Column, the arguments are name, SQL
        // type, notNull, primary-key position (0 means not part of the key) and default value. All
        // of these must match what SQLite reports for the created table.
        final HashMap<String, TableInfo.Column> _columnsLocalAirlineTable = new HashMap<String, TableInfo.Column>(33);
        // A primary-key position of 1 marks airlineId as the only key column. A composite key
        // would number its columns 1, 2 and so on.
        _columnsLocalAirlineTable.put("airlineId", new TableInfo.Column("airlineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("deviceNo", new TableInfo.Column("deviceNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("airlineName", new TableInfo.Column("airlineName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("pilotName", new TableInfo.Column("pilotName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("rotateGimbalPitch", new TableInfo.Column("rotateGimbalPitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("waypointActions", new TableInfo.Column("waypointActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("finishAction", new TableInfo.Column("finishAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("waypointCount", new TableInfo.Column("waypointCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("airlinelength", new TableInfo.Column("airlinelength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("estimateTime", new TableInfo.Column("estimateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("photoCount", new TableInfo.Column("photoCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("airlinePhoto", new TableInfo.Column("airlinePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("missionPhotos", new TableInfo.Column("missionPhotos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("missionFinishedPhoto", new TableInfo.Column("missionFinishedPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("takeOffSpeed", new TableInfo.Column("takeOffSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("polygonPoints", new TableInfo.Column("polygonPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("sideOverlapRate", new TableInfo.Column("sideOverlapRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("headOverlapRate", new TableInfo.Column("headOverlapRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("mainRouteHeading", new TableInfo.Column("mainRouteHeading", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("margin", new TableInfo.Column("margin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("shootPhotoMode", new TableInfo.Column("shootPhotoMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("landHeight", new TableInfo.Column("landHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("landSpeed", new TableInfo.Column("landSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("missionType", new TableInfo.Column("missionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("sideOverlapRateTilt", new TableInfo.Column("sideOverlapRateTilt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("headOverlapRateTilt", new TableInfo.Column("headOverlapRateTilt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAirlineTable.put("wayPointFlightList", new TableInfo.Column("wayPointFlightList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the live table must also have no foreign keys. Adding one by hand
        // makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAirlineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalAirlineTable = new HashSet<TableInfo.Index>(1);
        _indicesLocalAirlineTable.add(new TableInfo.Index("index_local_airline_table_airlineName", true, Arrays.asList("airlineName"), Arrays.asList("ASC")));
        final TableInfo _infoLocalAirlineTable = new TableInfo("local_airline_table", _columnsLocalAirlineTable, _foreignKeysLocalAirlineTable, _indicesLocalAirlineTable);
        final TableInfo _existingLocalAirlineTable = TableInfo.read(_db, "local_airline_table");
        // Equality covers the table name, every column (type, nullability, key position), the
        // foreign keys and the indices. For example, a live waypointCount declared NOT NULL would
        // make this branch return failure.
        if (!_infoLocalAirlineTable.equals(_existingLocalAirlineTable)) {
          // The message names the table and its entity class, then prints both the expected and
          // found structure so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "local_airline_table(com.bratetra.pilotpro.database.entities.LocalAirline).\n"
                  + " Expected:\n" + _infoLocalAirlineTable + "\n"
                  + " Found:\n" + _existingLocalAirlineTable);
        }
        // Capacity 11 matches the column list. The empty index set below means an index added
        // outside this schema would also fail validation, because the index sets are compared.
        final HashMap<String, TableInfo.Column> _columnsAirlineDataTable = new HashMap<String, TableInfo.Column>(11);
        _columnsAirlineDataTable.put("airlineDataId", new TableInfo.Column("airlineDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("deviceNo", new TableInfo.Column("deviceNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("mileage", new TableInfo.Column("mileage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("timeLength", new TableInfo.Column("timeLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("missionType", new TableInfo.Column("missionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("airlineId", new TableInfo.Column("airlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineDataTable.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlineDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlineDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlineDataTable = new TableInfo("airline_data_table", _columnsAirlineDataTable, _foreignKeysAirlineDataTable, _indicesAirlineDataTable);
        final TableInfo _existingAirlineDataTable = TableInfo.read(_db, "airline_data_table");
        if (!_infoAirlineDataTable.equals(_existingAirlineDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "airline_data_table(com.bratetra.pilotpro.database.entities.AirlineData).\n"
                  + " Expected:\n" + _infoAirlineDataTable + "\n"
                  + " Found:\n" + _existingAirlineDataTable);
        }
        // Twenty columns, all NOT NULL, with flightDataId as the only key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsFlightDataTable = new HashMap<String, TableInfo.Column>(20);
        _columnsFlightDataTable.put("flightDataId", new TableInfo.Column("flightDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("airlineDataId", new TableInfo.Column("airlineDataId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("frameId", new TableInfo.Column("frameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("yaw", new TableInfo.Column("yaw", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("pitch", new TableInfo.Column("pitch", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("roll", new TableInfo.Column("roll", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("uavStatus", new TableInfo.Column("uavStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("uavMainMode", new TableInfo.Column("uavMainMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("uavSubMode", new TableInfo.Column("uavSubMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("uavBattery", new TableInfo.Column("uavBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("satellite", new TableInfo.Column("satellite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("flightDistance", new TableInfo.Column("flightDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("distanceSpeed", new TableInfo.Column("distanceSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("flightHeight", new TableInfo.Column("flightHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("heightSpeed", new TableInfo.Column("heightSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("gcsLat", new TableInfo.Column("gcsLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("gcsLon", new TableInfo.Column("gcsLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightDataTable.put("waypointPos", new TableInfo.Column("waypointPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightDataTable = new TableInfo("flight_data_table", _columnsFlightDataTable, _foreignKeysFlightDataTable, _indicesFlightDataTable);
        final TableInfo _existingFlightDataTable = TableInfo.read(_db, "flight_data_table");
        if (!_infoFlightDataTable.equals(_existingFlightDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "flight_data_table(com.bratetra.pilotpro.database.entities.FlightData).\n"
                  + " Expected:\n" + _infoFlightDataTable + "\n"
                  + " Found:\n" + _existingFlightDataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPilotDataTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPilotDataTable.put("pilotId", new TableInfo.Column("pilotId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPilotDataTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPilotDataTable.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPilotDataTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPilotDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPilotDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPilotDataTable = new TableInfo("pilot_data_table", _columnsPilotDataTable, _foreignKeysPilotDataTable, _indicesPilotDataTable);
        final TableInfo _existingPilotDataTable = TableInfo.read(_db, "pilot_data_table");
        if (!_infoPilotDataTable.equals(_existingPilotDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pilot_data_table(com.bratetra.pilotpro.database.entities.PilotData).\n"
                  + " Expected:\n" + _infoPilotDataTable + "\n"
                  + " Found:\n" + _existingPilotDataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLogDataTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLogDataTable.put("logDataId", new TableInfo.Column("logDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataTable.put("deviceNo", new TableInfo.Column("deviceNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataTable.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataTable.put("logTimestamp", new TableInfo.Column("logTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataTable.put("logName", new TableInfo.Column("logName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataTable.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogDataTable = new TableInfo("log_data_table", _columnsLogDataTable, _foreignKeysLogDataTable, _indicesLogDataTable);
        final TableInfo _existingLogDataTable = TableInfo.read(_db, "log_data_table");
        if (!_infoLogDataTable.equals(_existingLogDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "log_data_table(com.bratetra.pilotpro.database.entities.LogData).\n"
                  + " Expected:\n" + _infoLogDataTable + "\n"
                  + " Found:\n" + _existingLogDataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLogDetailTable = new HashMap<String, TableInfo.Column>(53);
        _columnsLogDetailTable.put("logDetailId", new TableInfo.Column("logDetailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("logTimestamp", new TableInfo.Column("logTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("Timestamp", new TableInfo.Column("Timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("roll", new TableInfo.Column("roll", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("pitch", new TableInfo.Column("pitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("heading", new TableInfo.Column("heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("rollRate", new TableInfo.Column("rollRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("pitchRate", new TableInfo.Column("pitchRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("yawRate", new TableInfo.Column("yawRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("groundSpeed", new TableInfo.Column("groundSpeed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("airSpeed", new TableInfo.Column("airSpeed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("climbRate", new TableInfo.Column("climbRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("altitudeRelative", new TableInfo.Column("altitudeRelative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("altitudeAMSL", new TableInfo.Column("altitudeAMSL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("flightDistance", new TableInfo.Column("flightDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("flightTime", new TableInfo.Column("flightTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("distanceToHome", new TableInfo.Column("distanceToHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("missionItemIndex", new TableInfo.Column("missionItemIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("headingToNextWP", new TableInfo.Column("headingToNextWP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("headingToHome", new TableInfo.Column("headingToHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("throttlePct", new TableInfo.Column("throttlePct", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("hobbs", new TableInfo.Column("hobbs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("clock_currentTime", new TableInfo.Column("clock_currentTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("clock_currentDate", new TableInfo.Column("clock_currentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_lat", new TableInfo.Column("gps_lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_lon", new TableInfo.Column("gps_lon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_mgrs", new TableInfo.Column("gps_mgrs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_hdop", new TableInfo.Column("gps_hdop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_vdop", new TableInfo.Column("gps_vdop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_courseOverGround", new TableInfo.Column("gps_courseOverGround", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_lock", new TableInfo.Column("gps_lock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("gps_count", new TableInfo.Column("gps_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_roll", new TableInfo.Column("setpoint_roll", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_pitch", new TableInfo.Column("setpoint_pitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_yaw", new TableInfo.Column("setpoint_yaw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_rollRate", new TableInfo.Column("setpoint_rollRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_pitchRate", new TableInfo.Column("setpoint_pitchRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("setpoint_yawRate", new TableInfo.Column("setpoint_yawRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("temperature_temperature1", new TableInfo.Column("temperature_temperature1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("temperature_temperature2", new TableInfo.Column("temperature_temperature2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("temperature_temperature3", new TableInfo.Column("temperature_temperature3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("terrain_blocksPending", new TableInfo.Column("terrain_blocksPending", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("terrain_blocksLoaded", new TableInfo.Column("terrain_blocksLoaded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_xAxis", new TableInfo.Column("vibration_xAxis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_yAxis", new TableInfo.Column("vibration_yAxis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_zAxis", new TableInfo.Column("vibration_zAxis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_clipCount1", new TableInfo.Column("vibration_clipCount1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_clipCount2", new TableInfo.Column("vibration_clipCount2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("vibration_clipCount3", new TableInfo.Column("vibration_clipCount3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("wind_direction", new TableInfo.Column("wind_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("wind_speed", new TableInfo.Column("wind_speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDetailTable.put("wind_verticalSpeed", new TableInfo.Column("wind_verticalSpeed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogDetailTable = new TableInfo("log_detail_table", _columnsLogDetailTable, _foreignKeysLogDetailTable, _indicesLogDetailTable);
        final TableInfo _existingLogDetailTable = TableInfo.read(_db, "log_detail_table");
        if (!_infoLogDetailTable.equals(_existingLogDetailTable)) {
          // This is the last table checked, so a mismatch found only here means all five earlier
          // tables already matched.
          return new RoomOpenHelper.ValidationResult(false, "log_detail_table(com.bratetra.pilotpro.database.entities.LogDetail).\n"
                  + " Expected:\n" + _infoLogDetailTable + "\n"
                  + " Found:\n" + _existingLogDetailTable);
        }
        // Reached only after all six tables matched. The null message signals that there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "384e220b266c9a90d44fd5299098492c", "2785f00ce80aad7f80799df2de1e3bc4");
    // Combines the app context, the file name and the callback above. A null name from the
    // configuration gives an in-memory database, as the SQLite support library defines.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Uses the factory chosen on the database builder, which by default wraps the platform
    // SQLiteOpenHelper, so opening, version checks and the callbacks all go through that helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
   * observes exactly the six table names listed, in that order. A table left out here would change
   * without notifying observers or observable queries.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_airline_table","airline_data_table","flight_data_table","pilot_data_table","log_data_table","log_detail_table");
  }

  /**
   * Deletes all rows from every entity table. It throws when called on the main thread unless the
   * builder allowed main-thread queries, because this rewrites the whole file.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All six DELETEs share one transaction, so a failure part way through rolls back and leaves
    // every table as it was.
    try {
      super.beginTransaction();
      // DELETE without WHERE keeps the AUTOINCREMENT counters in sqlite_sequence. If the last
      // airlineId was 17, the next route saved after clearing still gets 18, not 1.
      _db.execSQL("DELETE FROM `local_airline_table`");
      _db.execSQL("DELETE FROM `airline_data_table`");
      _db.execSQL("DELETE FROM `flight_data_table`");
      _db.execSQL("DELETE FROM `pilot_data_table`");
      _db.execSQL("DELETE FROM `log_data_table`");
      _db.execSQL("DELETE FROM `log_detail_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing only if setTransactionSuccessful was reached. This runs
      // even when a DELETE throws.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor
      // carries no needed data and is closed at once so it does not hold the connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, the file is not compacted here.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO to the converter classes its queries need. Room uses this during initialization
   * to match converter instances given to the builder with the DAO that requires them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirlineDao.class, AirlineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empty because this schema declares no auto-migration specs, so the builder needs none
   * supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are listed. Opening a file stored at an older version therefore needs
   * a Migration added to the builder, or a destructive fallback, otherwise Room throws.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, which callers must treat as read-only because Arrays.asList yields a
    // fixed-size list.
    return Arrays.asList();
  }

  /**
   * Double-checked locking. The first check avoids taking the lock once the DAO exists. The second
   * check inside the lock stops two threads that both saw null from each building an instance.
   * Every call after the first returns the same AirlineDao_Impl bound to this database.
   */
  @Override
  public AirlineDao getAirlineDao() {
    if (_airlineDao != null) {
      return _airlineDao;
    } else {
      synchronized(this) {
        if(_airlineDao == null) {
          _airlineDao = new AirlineDao_Impl(this);
        }
        return _airlineDao;
      }
    }
  }
}
