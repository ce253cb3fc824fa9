/*
 * Maps six entity types onto six SQLite tables through Room. Each table has one insert, one delete
 * and one update adapter, all built in the constructor, and read queries turn cursor rows back
 * into entities through one private converter per type. Every write runs inside a transaction that
 * commits only when the adapter call returns without throwing, so a failed write leaves the table
 * as it was. Reads take a pooled RoomSQLiteQuery, bind their arguments by position starting at 1,
 * walk the cursor, and close the cursor and release the query in finally. List queries return an
 * empty list, never null, when nothing matches.
 */
package com.bratetra.pilotpro.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bratetra.pilotpro.database.entities.AirlineData;
import com.bratetra.pilotpro.database.entities.FlightData;
import com.bratetra.pilotpro.database.entities.LocalAirline;
import com.bratetra.pilotpro.database.entities.LogData;
import com.bratetra.pilotpro.database.entities.LogDetail;
import com.bratetra.pilotpro.database.entities.PilotData;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO that Room's annotation processor generates from AirlineDao (room-runtime 2.6.1 style).
 * Every method runs the SQL that AirlineDao gives it, with values bound as parameters; a single-row
 * query gives null when no row matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirlineDao_Impl implements AirlineDao {
  // The one RoomDatabase behind every adapter, transaction and cursor in this class. Every method
  // goes through it, so they all share its connection and transaction state.
  private final RoomDatabase __db;

  // Each of the three LocalAirline adapters holds one statement: insert of all 33 columns, delete
  // by airlineId, and update of all 33 columns matched by airlineId. The other five entity types
  // follow the same trio.
  private final EntityInsertionAdapter<LocalAirline> __insertionAdapterOfLocalAirline;

  // Deletion and update share EntityDeletionOrUpdateAdapter, whose handle returns the number of
  // rows changed. Both therefore report 0 when no row has the entity's key.
  private final EntityDeletionOrUpdateAdapter<LocalAirline> __deletionAdapterOfLocalAirline;

  private final EntityDeletionOrUpdateAdapter<LocalAirline> __updateAdapterOfLocalAirline;

  // AirlineData adapters: 11 columns keyed by airlineDataId. Here airlineId is just another number
  // these statements store and rewrite, not the key.
  private final EntityInsertionAdapter<AirlineData> __insertionAdapterOfAirlineData;

  private final EntityDeletionOrUpdateAdapter<AirlineData> __deletionAdapterOfAirlineData;

  private final EntityDeletionOrUpdateAdapter<AirlineData> __updateAdapterOfAirlineData;

  // FlightData adapters: 20 columns keyed by flightDataId. Every row also carries the
  // airlineDataId that queryFlightDataByAirlineDataId filters on.
  private final EntityInsertionAdapter<FlightData> __insertionAdapterOfFlightData;

  private final EntityDeletionOrUpdateAdapter<FlightData> __deletionAdapterOfFlightData;

  private final EntityDeletionOrUpdateAdapter<FlightData> __updateAdapterOfFlightData;

  // PilotData adapters: 4 columns keyed by pilotId. queryPilotByDeviceId reads these rows back by
  // deviceId instead of by key.
  private final EntityInsertionAdapter<PilotData> __insertionAdapterOfPilotData;

  private final EntityDeletionOrUpdateAdapter<PilotData> __deletionAdapterOfPilotData;

  private final EntityDeletionOrUpdateAdapter<PilotData> __updateAdapterOfPilotData;

  // LogData adapters: 6 columns keyed by logDataId. queryLogDataByInfo finds a row by deviceNo
  // together with logTimestamp.
  private final EntityInsertionAdapter<LogData> __insertionAdapterOfLogData;

  private final EntityDeletionOrUpdateAdapter<LogData> __deletionAdapterOfLogData;

  private final EntityDeletionOrUpdateAdapter<LogData> __updateAdapterOfLogData;

  // LogDetail adapters: 53 columns keyed by logDetailId. Apart from the key and logTimestamp,
  // every column is written as text. queryLogDetailByInfo filters these rows by deviceId and
  // logTimestamp.
  private final EntityInsertionAdapter<LogDetail> __insertionAdapterOfLogDetail;

  private final EntityDeletionOrUpdateAdapter<LogDetail> __deletionAdapterOfLogDetail;

  private final EntityDeletionOrUpdateAdapter<LogDetail> __updateAdapterOfLogDetail;

  // Builds all eighteen adapters once, against the same database. Each anonymous subclass supplies
  // its SQL through createQuery and fills the placeholders through bind, and the adapter reuses
  // that statement on every later call.
  public AirlineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAirline = new EntityInsertionAdapter<LocalAirline>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 33 placeholders, in column order. nullif(?, 0) sends an airlineId of 0 to
        // SQLite as NULL, so the database assigns the key; for example, the first airline saved
        // with id 0 gets rowid 1. A non-zero id is stored as given, and OR ABORT makes a clash
        // with an existing key throw and undo only this statement.
        return "INSERT OR ABORT INTO `local_airline_table` (`airlineId`,`deviceNo`,`airlineName`,`pilotName`,`speed`,`height`,`rotateGimbalPitch`,`waypointActions`,`finishAction`,`waypointCount`,`airlinelength`,`estimateTime`,`photoCount`,`waypoints`,`airlinePhoto`,`missionPhotos`,`missionFinishedPhoto`,`time`,`status`,`createTime`,`takeOffSpeed`,`polygonPoints`,`sideOverlapRate`,`headOverlapRate`,`mainRouteHeading`,`margin`,`shootPhotoMode`,`landHeight`,`landSpeed`,`missionType`,`sideOverlapRateTilt`,`headOverlapRateTilt`,`wayPointFlightList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocalAirline entity) {
        // Parameter numbers follow the column list in createQuery exactly, so a column added,
        // removed or moved means changing both. Parameter 1 carries the id that nullif checks.
        statement.bindLong(1, entity.getAirlineId());
        // deviceNo, airlineName and pilotName have no null branch, so the entity must hold
        // non-null values for them before it is inserted.
        statement.bindString(2, entity.getDeviceNo());
        statement.bindString(3, entity.getAirlineName());
        statement.bindString(4, entity.getPilotName());
        statement.bindLong(5, entity.getSpeed());
        statement.bindLong(6, entity.getHeight());
        statement.bindLong(7, entity.getRotateGimbalPitch());
        // A nullable column binds NULL when its field is null and the value otherwise. The same
        // branch repeats for every reference-typed field below.
        if (entity.getWaypointActions() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWaypointActions());
        }
        statement.bindLong(9, entity.getFinishAction());
        // waypointCount is a boxed Integer, so a missing count is stored as NULL rather than 0,
        // and the converter reads NULL back as null.
        if (entity.getWaypointCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getWaypointCount());
        }
        if (entity.getAirlinelength() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAirlinelength());
        }
        // estimateTime and photoCount follow the same boxed pattern: null stays NULL and 0 stays
        // 0, so the two remain distinguishable when read back.
        if (entity.getEstimateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getEstimateTime());
        }
        if (entity.getPhotoCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPhotoCount());
        }
        if (entity.getWaypoints() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWaypoints());
        }
        if (entity.getAirlinePhoto() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAirlinePhoto());
        }
        if (entity.getMissionPhotos() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMissionPhotos());
        }
        if (entity.getMissionFinishedPhoto() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMissionFinishedPhoto());
        }
        // time is nullable. The list queries sort on it, and rows holding NULL here come last in
        // their descending order.
        if (entity.getTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTime());
        }
        // status and takeOffSpeed are primitives, so they are always written as numbers and never
        // as NULL.
        statement.bindLong(19, entity.getStatus());
        if (entity.getCreateTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreateTime());
        }
        statement.bindLong(21, entity.getTakeOffSpeed());
        if (entity.getPolygonPoints() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPolygonPoints());
        }
        // The overlap rates, route heading and landing values are bound as doubles, but the
        // converter reads them with getFloat. They therefore come back at float precision.
        statement.bindDouble(23, entity.getSideOverlapRate());
        statement.bindDouble(24, entity.getHeadOverlapRate());
        statement.bindDouble(25, entity.getMainRouteHeading());
        statement.bindLong(26, entity.getMargin());
        statement.bindLong(27, entity.getShootPhotoMode());
        statement.bindDouble(28, entity.getLandHeight());
        statement.bindDouble(29, entity.getLandSpeed());
        statement.bindLong(30, entity.getMissionType());
        statement.bindDouble(31, entity.getSideOverlapRateTilt());
        statement.bindDouble(32, entity.getHeadOverlapRateTilt());
        // wayPointFlightList is the last column, so it takes parameter 33; the insert has no
        // parameter 34.
        if (entity.getWayPointFlightList() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getWayPointFlightList());
        }
      }
    };
    this.__deletionAdapterOfLocalAirline = new EntityDeletionOrUpdateAdapter<LocalAirline>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key takes part in the delete.
        return "DELETE FROM `local_airline_table` WHERE `airlineId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocalAirline entity) {
        // Any stale or blank field is ignored: a fresh LocalAirline whose airlineId is set to 12
        // still removes row 12.
        statement.bindLong(1, entity.getAirlineId());
      }
    };
    this.__updateAdapterOfLocalAirline = new EntityDeletionOrUpdateAdapter<LocalAirline>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites every column of the row whose airlineId matches, airlineId included. OR ABORT
        // makes a constraint failure throw and leave the row as it was.
        return "UPDATE OR ABORT `local_airline_table` SET `airlineId` = ?,`deviceNo` = ?,`airlineName` = ?,`pilotName` = ?,`speed` = ?,`height` = ?,`rotateGimbalPitch` = ?,`waypointActions` = ?,`finishAction` = ?,`waypointCount` = ?,`airlinelength` = ?,`estimateTime` = ?,`photoCount` = ?,`waypoints` = ?,`airlinePhoto` = ?,`missionPhotos` = ?,`missionFinishedPhoto` = ?,`time` = ?,`status` = ?,`createTime` = ?,`takeOffSpeed` = ?,`polygonPoints` = ?,`sideOverlapRate` = ?,`headOverlapRate` = ?,`mainRouteHeading` = ?,`margin` = ?,`shootPhotoMode` = ?,`landHeight` = ?,`landSpeed` = ?,`missionType` = ?,`sideOverlapRateTilt` = ?,`headOverlapRateTilt` = ?,`wayPointFlightList` = ? WHERE `airlineId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocalAirline entity) {
        // Parameters 1 to 33 repeat the insert's binding; only parameter 34, the WHERE key, is
        // new.
        statement.bindLong(1, entity.getAirlineId());
        statement.bindString(2, entity.getDeviceNo());
        statement.bindString(3, entity.getAirlineName());
        statement.bindString(4, entity.getPilotName());
        statement.bindLong(5, entity.getSpeed());
        statement.bindLong(6, entity.getHeight());
        statement.bindLong(7, entity.getRotateGimbalPitch());
        if (entity.getWaypointActions() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWaypointActions());
        }
        statement.bindLong(9, entity.getFinishAction());
        if (entity.getWaypointCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getWaypointCount());
        }
        if (entity.getAirlinelength() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAirlinelength());
        }
        if (entity.getEstimateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getEstimateTime());
        }
        if (entity.getPhotoCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPhotoCount());
        }
        if (entity.getWaypoints() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWaypoints());
        }
        if (entity.getAirlinePhoto() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAirlinePhoto());
        }
        if (entity.getMissionPhotos() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMissionPhotos());
        }
        if (entity.getMissionFinishedPhoto() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMissionFinishedPhoto());
        }
        if (entity.getTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTime());
        }
        statement.bindLong(19, entity.getStatus());
        if (entity.getCreateTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreateTime());
        }
        statement.bindLong(21, entity.getTakeOffSpeed());
        if (entity.getPolygonPoints() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPolygonPoints());
        }
        statement.bindDouble(23, entity.getSideOverlapRate());
        statement.bindDouble(24, entity.getHeadOverlapRate());
        statement.bindDouble(25, entity.getMainRouteHeading());
        statement.bindLong(26, entity.getMargin());
        statement.bindLong(27, entity.getShootPhotoMode());
        statement.bindDouble(28, entity.getLandHeight());
        statement.bindDouble(29, entity.getLandSpeed());
        statement.bindLong(30, entity.getMissionType());
        statement.bindDouble(31, entity.getSideOverlapRateTilt());
        statement.bindDouble(32, entity.getHeadOverlapRateTilt());
        if (entity.getWayPointFlightList() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getWayPointFlightList());
        }
        // The key is bound a second time for WHERE, so the SET and the match use the same value:
        // an entity with id 5 rewrites row 5 and keeps key 5. The key itself cannot be changed
        // through this update.
        statement.bindLong(34, entity.getAirlineId());
      }
    };
    this.__insertionAdapterOfAirlineData = new EntityInsertionAdapter<AirlineData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same nullif rule applies to airlineDataId: 0 lets the database choose the key, and
        // any other value is inserted as given.
        return "INSERT OR ABORT INTO `airline_data_table` (`airlineDataId`,`deviceNo`,`timestamp`,`date`,`mileage`,`height`,`timeLength`,`missionType`,`vehicleType`,`airlineId`,`location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineData entity) {
        // All eleven values bind without a null branch, so deviceNo, date, vehicleType and
        // location must be non-null when written. The converter still accepts NULL in those
        // columns when reading.
        statement.bindLong(1, entity.getAirlineDataId());
        statement.bindString(2, entity.getDeviceNo());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindString(4, entity.getDate());
        // mileage and height go in as doubles and are read back with getFloat.
        statement.bindDouble(5, entity.getMileage());
        statement.bindDouble(6, entity.getHeight());
        statement.bindLong(7, entity.getTimeLength());
        statement.bindLong(8, entity.getMissionType());
        statement.bindString(9, entity.getVehicleType());
        // airlineId is parameter 10 here, an ordinary column value. The queries in this class
        // never filter airline_data_table on it.
        statement.bindLong(10, entity.getAirlineId());
        statement.bindString(11, entity.getLocation());
      }
    };
    this.__deletionAdapterOfAirlineData = new EntityDeletionOrUpdateAdapter<AirlineData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by airlineDataId only. Rows in flight_data_table that refer to that id are not
        // touched by this statement.
        return "DELETE FROM `airline_data_table` WHERE `airlineDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineData entity) {
        statement.bindLong(1, entity.getAirlineDataId());
      }
    };
    this.__updateAdapterOfAirlineData = new EntityDeletionOrUpdateAdapter<AirlineData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list mirrors the insert's columns; the WHERE key comes last.
        return "UPDATE OR ABORT `airline_data_table` SET `airlineDataId` = ?,`deviceNo` = ?,`timestamp` = ?,`date` = ?,`mileage` = ?,`height` = ?,`timeLength` = ?,`missionType` = ?,`vehicleType` = ?,`airlineId` = ?,`location` = ? WHERE `airlineDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineData entity) {
        statement.bindLong(1, entity.getAirlineDataId());
        statement.bindString(2, entity.getDeviceNo());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindString(4, entity.getDate());
        statement.bindDouble(5, entity.getMileage());
        statement.bindDouble(6, entity.getHeight());
        statement.bindLong(7, entity.getTimeLength());
        statement.bindLong(8, entity.getMissionType());
        statement.bindString(9, entity.getVehicleType());
        statement.bindLong(10, entity.getAirlineId());
        statement.bindString(11, entity.getLocation());
        // Parameter 12 repeats airlineDataId for WHERE, so a record passed with id 3 rewrites row
        // 3 and keeps id 3.
        statement.bindLong(12, entity.getAirlineDataId());
      }
    };
    this.__insertionAdapterOfFlightData = new EntityInsertionAdapter<FlightData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 20 placeholders. A flightDataId of 0 becomes NULL, so each recorded sample can
        // be inserted with id 0 and get a fresh key.
        return "INSERT OR ABORT INTO `flight_data_table` (`flightDataId`,`airlineDataId`,`frameId`,`latitude`,`longitude`,`yaw`,`pitch`,`roll`,`uavStatus`,`uavMainMode`,`uavSubMode`,`uavBattery`,`satellite`,`flightDistance`,`distanceSpeed`,`flightHeight`,`heightSpeed`,`gcsLat`,`gcsLon`,`waypointPos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FlightData entity) {
        // Every FlightData value is bound directly. uavStatus is the only text column, and it must
        // be non-null here.
        statement.bindLong(1, entity.getFlightDataId());
        // airlineDataId ties the sample to its record. queryFlightDataByAirlineDataId returns all
        // samples saved with the same value.
        statement.bindLong(2, entity.getAirlineDataId());
        statement.bindLong(3, entity.getFrameId());
        // Latitude and longitude are bound as doubles, but the converter reads them with getFloat.
        // A value such as 31.2304571 comes back near 31.230457, since a float keeps about seven
        // significant digits.
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindDouble(6, entity.getYaw());
        statement.bindDouble(7, entity.getPitch());
        statement.bindDouble(8, entity.getRoll());
        statement.bindString(9, entity.getUavStatus());
        statement.bindLong(10, entity.getUavMainMode());
        statement.bindLong(11, entity.getUavSubMode());
        statement.bindLong(12, entity.getUavBattery());
        statement.bindLong(13, entity.getSatellite());
        statement.bindDouble(14, entity.getFlightDistance());
        statement.bindDouble(15, entity.getDistanceSpeed());
        statement.bindDouble(16, entity.getFlightHeight());
        statement.bindDouble(17, entity.getHeightSpeed());
        // gcsLat and gcsLon follow the same double-in, float-out path as the vehicle position.
        statement.bindDouble(18, entity.getGcsLat());
        statement.bindDouble(19, entity.getGcsLon());
        statement.bindLong(20, entity.getWaypointPos());
      }
    };
    this.__deletionAdapterOfFlightData = new EntityDeletionOrUpdateAdapter<FlightData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only flightDataId takes part. Deleting a whole flight's samples means one call per
        // sample.
        return "DELETE FROM `flight_data_table` WHERE `flightDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FlightData entity) {
        statement.bindLong(1, entity.getFlightDataId());
      }
    };
    this.__updateAdapterOfFlightData = new EntityDeletionOrUpdateAdapter<FlightData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 20 columns of the sample whose flightDataId matches.
        return "UPDATE OR ABORT `flight_data_table` SET `flightDataId` = ?,`airlineDataId` = ?,`frameId` = ?,`latitude` = ?,`longitude` = ?,`yaw` = ?,`pitch` = ?,`roll` = ?,`uavStatus` = ?,`uavMainMode` = ?,`uavSubMode` = ?,`uavBattery` = ?,`satellite` = ?,`flightDistance` = ?,`distanceSpeed` = ?,`flightHeight` = ?,`heightSpeed` = ?,`gcsLat` = ?,`gcsLon` = ?,`waypointPos` = ? WHERE `flightDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FlightData entity) {
        statement.bindLong(1, entity.getFlightDataId());
        statement.bindLong(2, entity.getAirlineDataId());
        statement.bindLong(3, entity.getFrameId());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindDouble(6, entity.getYaw());
        statement.bindDouble(7, entity.getPitch());
        statement.bindDouble(8, entity.getRoll());
        statement.bindString(9, entity.getUavStatus());
        statement.bindLong(10, entity.getUavMainMode());
        statement.bindLong(11, entity.getUavSubMode());
        statement.bindLong(12, entity.getUavBattery());
        statement.bindLong(13, entity.getSatellite());
        statement.bindDouble(14, entity.getFlightDistance());
        statement.bindDouble(15, entity.getDistanceSpeed());
        statement.bindDouble(16, entity.getFlightHeight());
        statement.bindDouble(17, entity.getHeightSpeed());
        statement.bindDouble(18, entity.getGcsLat());
        statement.bindDouble(19, entity.getGcsLon());
        statement.bindLong(20, entity.getWaypointPos());
        // Parameter 21 is the WHERE key, the same value as parameter 1.
        statement.bindLong(21, entity.getFlightDataId());
      }
    };
    this.__insertionAdapterOfPilotData = new EntityInsertionAdapter<PilotData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are four placeholders. pilotId 0 becomes NULL so the database assigns it.
        return "INSERT OR ABORT INTO `pilot_data_table` (`pilotId`,`deviceId`,`deviceName`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PilotData entity) {
        // deviceId and deviceName have no null branch, so both must be set before a pilot is
        // inserted or updated.
        statement.bindLong(1, entity.getPilotId());
        statement.bindString(2, entity.getDeviceId());
        statement.bindString(3, entity.getDeviceName());
        statement.bindLong(4, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfPilotData = new EntityDeletionOrUpdateAdapter<PilotData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes one pilot row by pilotId.
        return "DELETE FROM `pilot_data_table` WHERE `pilotId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PilotData entity) {
        statement.bindLong(1, entity.getPilotId());
      }
    };
    this.__updateAdapterOfPilotData = new EntityDeletionOrUpdateAdapter<PilotData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites deviceId, deviceName and timestamp of the row whose pilotId matches, keeping
        // the key.
        return "UPDATE OR ABORT `pilot_data_table` SET `pilotId` = ?,`deviceId` = ?,`deviceName` = ?,`timestamp` = ? WHERE `pilotId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PilotData entity) {
        statement.bindLong(1, entity.getPilotId());
        statement.bindString(2, entity.getDeviceId());
        statement.bindString(3, entity.getDeviceName());
        statement.bindLong(4, entity.getTimestamp());
        // The key is bound again at parameter 5 for WHERE.
        statement.bindLong(5, entity.getPilotId());
      }
    };
    this.__insertionAdapterOfLogData = new EntityInsertionAdapter<LogData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are six placeholders. logDataId 0 becomes NULL so each log can get a fresh key.
        return "INSERT OR ABORT INTO `log_data_table` (`logDataId`,`deviceNo`,`deviceType`,`logTimestamp`,`logName`,`deviceName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogData entity) {
        // deviceNo, deviceType, logName and deviceName have no null branch and must be non-null.
        // logTimestamp is a primitive long.
        statement.bindLong(1, entity.getLogDataId());
        statement.bindString(2, entity.getDeviceNo());
        statement.bindString(3, entity.getDeviceType());
        // logTimestamp, together with deviceNo, is the pair that queryLogDataByInfo looks a log up
        // by.
        statement.bindLong(4, entity.getLogTimestamp());
        statement.bindString(5, entity.getLogName());
        statement.bindString(6, entity.getDeviceName());
      }
    };
    this.__deletionAdapterOfLogData = new EntityDeletionOrUpdateAdapter<LogData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes one log row by logDataId. Rows in log_detail_table with the same device and
        // logTimestamp stay.
        return "DELETE FROM `log_data_table` WHERE `logDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogData entity) {
        statement.bindLong(1, entity.getLogDataId());
      }
    };
    this.__updateAdapterOfLogData = new EntityDeletionOrUpdateAdapter<LogData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all six columns of the matching log row; the key is bound twice.
        return "UPDATE OR ABORT `log_data_table` SET `logDataId` = ?,`deviceNo` = ?,`deviceType` = ?,`logTimestamp` = ?,`logName` = ?,`deviceName` = ? WHERE `logDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogData entity) {
        statement.bindLong(1, entity.getLogDataId());
        statement.bindString(2, entity.getDeviceNo());
        statement.bindString(3, entity.getDeviceType());
        statement.bindLong(4, entity.getLogTimestamp());
        statement.bindString(5, entity.getLogName());
        statement.bindString(6, entity.getDeviceName());
        // Parameter 7 repeats logDataId for WHERE.
        statement.bindLong(7, entity.getLogDataId());
      }
    };
    this.__insertionAdapterOfLogDetail = new EntityInsertionAdapter<LogDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 53 placeholders, matching the 53 bind calls below. `Timestamp` is a separate
        // column from `logTimestamp`. logDetailId 0 becomes NULL so each sample gets its own key.
        return "INSERT OR ABORT INTO `log_detail_table` (`logDetailId`,`deviceId`,`logTimestamp`,`Timestamp`,`roll`,`pitch`,`heading`,`rollRate`,`pitchRate`,`yawRate`,`groundSpeed`,`airSpeed`,`climbRate`,`altitudeRelative`,`altitudeAMSL`,`flightDistance`,`flightTime`,`distanceToHome`,`missionItemIndex`,`headingToNextWP`,`headingToHome`,`throttlePct`,`hobbs`,`clock_currentTime`,`clock_currentDate`,`gps_lat`,`gps_lon`,`gps_mgrs`,`gps_hdop`,`gps_vdop`,`gps_courseOverGround`,`gps_lock`,`gps_count`,`setpoint_roll`,`setpoint_pitch`,`setpoint_yaw`,`setpoint_rollRate`,`setpoint_pitchRate`,`setpoint_yawRate`,`temperature_temperature1`,`temperature_temperature2`,`temperature_temperature3`,`terrain_blocksPending`,`terrain_blocksLoaded`,`vibration_xAxis`,`vibration_yAxis`,`vibration_zAxis`,`vibration_clipCount1`,`vibration_clipCount2`,`vibration_clipCount3`,`wind_direction`,`wind_speed`,`wind_verticalSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogDetail entity) {
        // Only logDetailId and logTimestamp bind as numbers. Every other value, including angles,
        // speeds and counts, is stored as text and must be non-null.
        statement.bindLong(1, entity.getLogDetailId());
        statement.bindString(2, entity.getDeviceId());
        statement.bindLong(3, entity.getLogTimestamp());
        // The text `Timestamp` value is bound at 4, while the numeric logTimestamp at 3 is what
        // the queries filter on.
        statement.bindString(4, entity.getTimestamp());
        statement.bindString(5, entity.getRoll());
        statement.bindString(6, entity.getPitch());
        statement.bindString(7, entity.getHeading());
        statement.bindString(8, entity.getRollRate());
        statement.bindString(9, entity.getPitchRate());
        statement.bindString(10, entity.getYawRate());
        statement.bindString(11, entity.getGroundSpeed());
        statement.bindString(12, entity.getAirSpeed());
        statement.bindString(13, entity.getClimbRate());
        statement.bindString(14, entity.getAltitudeRelative());
        statement.bindString(15, entity.getAltitudeAMSL());
        statement.bindString(16, entity.getFlightDistance());
        statement.bindString(17, entity.getFlightTime());
        statement.bindString(18, entity.getDistanceToHome());
        statement.bindString(19, entity.getMissionItemIndex());
        statement.bindString(20, entity.getHeadingToNextWP());
        statement.bindString(21, entity.getHeadingToHome());
        statement.bindString(22, entity.getThrottlePct());
        statement.bindString(23, entity.getHobbs());
        statement.bindString(24, entity.getClock_currentTime());
        statement.bindString(25, entity.getClock_currentDate());
        statement.bindString(26, entity.getGps_lat());
        statement.bindString(27, entity.getGps_lon());
        statement.bindString(28, entity.getGps_mgrs());
        statement.bindString(29, entity.getGps_hdop());
        statement.bindString(30, entity.getGps_vdop());
        statement.bindString(31, entity.getGps_courseOverGround());
        statement.bindString(32, entity.getGps_lock());
        statement.bindString(33, entity.getGps_count());
        statement.bindString(34, entity.getSetpoint_roll());
        statement.bindString(35, entity.getSetpoint_pitch());
        statement.bindString(36, entity.getSetpoint_yaw());
        statement.bindString(37, entity.getSetpoint_rollRate());
        statement.bindString(38, entity.getSetpoint_pitchRate());
        statement.bindString(39, entity.getSetpoint_yawRate());
        statement.bindString(40, entity.getTemperature_temperature1());
        statement.bindString(41, entity.getTemperature_temperature2());
        statement.bindString(42, entity.getTemperature_temperature3());
        statement.bindString(43, entity.getTerrain_blocksPending());
        statement.bindString(44, entity.getTerrain_blocksLoaded());
        statement.bindString(45, entity.getVibration_xAxis());
        statement.bindString(46, entity.getVibration_yAxis());
        statement.bindString(47, entity.getVibration_zAxis());
        statement.bindString(48, entity.getVibration_clipCount1());
        statement.bindString(49, entity.getVibration_clipCount2());
        statement.bindString(50, entity.getVibration_clipCount3());
        statement.bindString(51, entity.getWind_direction());
        statement.bindString(52, entity.getWind_speed());
        // wind_verticalSpeed is the 53rd and last parameter of the insert.
        statement.bindString(53, entity.getWind_verticalSpeed());
      }
    };
    this.__deletionAdapterOfLogDetail = new EntityDeletionOrUpdateAdapter<LogDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes one detail row by logDetailId.
        return "DELETE FROM `log_detail_table` WHERE `logDetailId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogDetail entity) {
        statement.bindLong(1, entity.getLogDetailId());
      }
    };
    this.__updateAdapterOfLogDetail = new EntityDeletionOrUpdateAdapter<LogDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 53 columns of the matching detail row; WHERE takes a 54th parameter.
        return "UPDATE OR ABORT `log_detail_table` SET `logDetailId` = ?,`deviceId` = ?,`logTimestamp` = ?,`Timestamp` = ?,`roll` = ?,`pitch` = ?,`heading` = ?,`rollRate` = ?,`pitchRate` = ?,`yawRate` = ?,`groundSpeed` = ?,`airSpeed` = ?,`climbRate` = ?,`altitudeRelative` = ?,`altitudeAMSL` = ?,`flightDistance` = ?,`flightTime` = ?,`distanceToHome` = ?,`missionItemIndex` = ?,`headingToNextWP` = ?,`headingToHome` = ?,`throttlePct` = ?,`hobbs` = ?,`clock_currentTime` = ?,`clock_currentDate` = ?,`gps_lat` = ?,`gps_lon` = ?,`gps_mgrs` = ?,`gps_hdop` = ?,`gps_vdop` = ?,`gps_courseOverGround` = ?,`gps_lock` = ?,`gps_count` = ?,`setpoint_roll` = ?,`setpoint_pitch` = ?,`setpoint_yaw` = ?,`setpoint_rollRate` = ?,`setpoint_pitchRate` = ?,`setpoint_yawRate` = ?,`temperature_temperature1` = ?,`temperature_temperature2` = ?,`temperature_temperature3` = ?,`terrain_blocksPending` = ?,`terrain_blocksLoaded` = ?,`vibration_xAxis` = ?,`vibration_yAxis` = ?,`vibration_zAxis` = ?,`vibration_clipCount1` = ?,`vibration_clipCount2` = ?,`vibration_clipCount3` = ?,`wind_direction` = ?,`wind_speed` = ?,`wind_verticalSpeed` = ? WHERE `logDetailId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LogDetail entity) {
        statement.bindLong(1, entity.getLogDetailId());
        statement.bindString(2, entity.getDeviceId());
        statement.bindLong(3, entity.getLogTimestamp());
        statement.bindString(4, entity.getTimestamp());
        statement.bindString(5, entity.getRoll());
        statement.bindString(6, entity.getPitch());
        statement.bindString(7, entity.getHeading());
        statement.bindString(8, entity.getRollRate());
        statement.bindString(9, entity.getPitchRate());
        statement.bindString(10, entity.getYawRate());
        statement.bindString(11, entity.getGroundSpeed());
        statement.bindString(12, entity.getAirSpeed());
        statement.bindString(13, entity.getClimbRate());
        statement.bindString(14, entity.getAltitudeRelative());
        statement.bindString(15, entity.getAltitudeAMSL());
        statement.bindString(16, entity.getFlightDistance());
        statement.bindString(17, entity.getFlightTime());
        statement.bindString(18, entity.getDistanceToHome());
        statement.bindString(19, entity.getMissionItemIndex());
        statement.bindString(20, entity.getHeadingToNextWP());
        statement.bindString(21, entity.getHeadingToHome());
        statement.bindString(22, entity.getThrottlePct());
        statement.bindString(23, entity.getHobbs());
        statement.bindString(24, entity.getClock_currentTime());
        statement.bindString(25, entity.getClock_currentDate());
        statement.bindString(26, entity.getGps_lat());
        statement.bindString(27, entity.getGps_lon());
        statement.bindString(28, entity.getGps_mgrs());
        statement.bindString(29, entity.getGps_hdop());
        statement.bindString(30, entity.getGps_vdop());
        statement.bindString(31, entity.getGps_courseOverGround());
        statement.bindString(32, entity.getGps_lock());
        statement.bindString(33, entity.getGps_count());
        statement.bindString(34, entity.getSetpoint_roll());
        statement.bindString(35, entity.getSetpoint_pitch());
        statement.bindString(36, entity.getSetpoint_yaw());
        statement.bindString(37, entity.getSetpoint_rollRate());
        statement.bindString(38, entity.getSetpoint_pitchRate());
        statement.bindString(39, entity.getSetpoint_yawRate());
        statement.bindString(40, entity.getTemperature_temperature1());
        statement.bindString(41, entity.getTemperature_temperature2());
        statement.bindString(42, entity.getTemperature_temperature3());
        statement.bindString(43, entity.getTerrain_blocksPending());
        statement.bindString(44, entity.getTerrain_blocksLoaded());
        statement.bindString(45, entity.getVibration_xAxis());
        statement.bindString(46, entity.getVibration_yAxis());
        statement.bindString(47, entity.getVibration_zAxis());
        statement.bindString(48, entity.getVibration_clipCount1());
        statement.bindString(49, entity.getVibration_clipCount2());
        statement.bindString(50, entity.getVibration_clipCount3());
        statement.bindString(51, entity.getWind_direction());
        statement.bindString(52, entity.getWind_speed());
        statement.bindString(53, entity.getWind_verticalSpeed());
        // Parameter 54 repeats logDetailId for WHERE, the same value as parameter 1.
        statement.bindLong(54, entity.getLogDetailId());
      }
    };
  }

  @Override
  public long insertLocalAirline(final LocalAirline airline) {
    // assertNotSuspendingTransaction throws an IllegalStateException when this blocking call is
    // made from a coroutine context tied to a suspending Room transaction. It runs before
    // beginTransaction, so nothing is opened when it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the new row. For an airline passed with id 0 this
      // is the key the database chose; this method does not write that key into the entity it was
      // given.
      final long _result = __insertionAdapterOfLocalAirline.insertAndReturnId(airline);
      // Reached only when the insert returned. An exception skips it, and endTransaction in
      // finally then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally, so the transaction is closed on every path: committed after
      // setTransactionSuccessful, rolled back without it.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLocalAirline(final LocalAirline airline) {
    __db.assertNotSuspendingTransaction();
    // Counts rows changed by the one delete: 1 when a row had the airline's id, 0 when none did.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity's airlineId and runs the delete; its row count is added to the
      // total.
      _total += __deletionAdapterOfLocalAirline.handle(airline);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLocalAirline(final LocalAirline airline) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the airlineId. The update never inserts a missing row.
      _total += __updateAdapterOfLocalAirline.handle(airline);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAirlineData(final AirlineData airlineData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new airlineDataId. A caller that later saves FlightData samples needs this
      // value for their airlineDataId.
      final long _result = __insertionAdapterOfAirlineData.insertAndReturnId(airlineData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAirlineData(final AirlineData airlineData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Removes at most one row, because the WHERE clause names the key.
      _total += __deletionAdapterOfAirlineData.handle(airlineData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAirlineData(final AirlineData airlineData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws here, skips setTransactionSuccessful and rolls
      // back.
      _total += __updateAdapterOfAirlineData.handle(airlineData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFlightData(final FlightData flightData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each sample insert opens its own transaction, so n samples saved in a loop mean n
      // transactions unless the caller wraps them in one.
      final long _result = __insertionAdapterOfFlightData.insertAndReturnId(flightData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFlightData(final FlightData flightData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // 0 when the sample was already gone, 1 otherwise.
      _total += __deletionAdapterOfFlightData.handle(flightData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFlightData(final FlightData flightData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Rewrites the whole sample row; fields the caller did not set are written with whatever the
      // entity holds.
      _total += __updateAdapterOfFlightData.handle(flightData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPilotData(final PilotData pilotData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new pilotId. An existing non-zero pilotId that clashes with a stored row makes
      // OR ABORT throw instead.
      final long _result = __insertionAdapterOfPilotData.insertAndReturnId(pilotData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePilotData(final PilotData pilotData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The row count comes from the adapter's handle, bound with pilotId only.
      _total += __deletionAdapterOfPilotData.handle(pilotData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePilotData(final PilotData pilotData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // 0 means no pilot row had this pilotId.
      _total += __updateAdapterOfPilotData.handle(pilotData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLogData(final LogData logData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid assigned to the log, or the given logDataId when it was non-zero.
      final long _result = __insertionAdapterOfLogData.insertAndReturnId(logData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLogData(final LogData logData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Deletes by logDataId; log detail rows are unaffected.
      _total += __deletionAdapterOfLogData.handle(logData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLogData(final LogData logData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Rewrites the matching log row, or changes nothing and returns 0.
      _total += __updateAdapterOfLogData.handle(logData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLogDetail(final LogDetail logDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each detail row is inserted in its own transaction, the same as FlightData.
      final long _result = __insertionAdapterOfLogDetail.insertAndReturnId(logDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLogDetail(final LogDetail logDetail) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // 1 when the detail row existed, 0 when it did not.
      _total += __deletionAdapterOfLogDetail.handle(logDetail);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLogDetail(final LogDetail logDetail) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of detail rows rewritten, at most 1 for one key.
      _total += __updateAdapterOfLogDetail.handle(logDetail);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalAirline> queryAirlines() {
    // ORDER BY time DESC puts the newest first. SQLite sorts NULL below every value, so airlines
    // with a null time come last: times 300, NULL, 100 come back as 300, 100, NULL.
    final String _sql = "SELECT * FROM local_airline_table ORDER BY time DESC";
    // acquire takes a pooled query sized for 0 arguments. release in finally returns it to the
    // pool, so it must run even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for the cursor as it is rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, and the loop adds one entity per row, in cursor order.
      final List<LocalAirline> _result = new ArrayList<LocalAirline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalAirline(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalAirline queryAirlineByName(final String name) {
    // When several airlines share a name, only the first row the cursor yields is returned; the
    // SQL fixes no order among them.
    final String _sql = "SELECT * FROM local_airline_table WHERE airlineName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and airlineName=NULL is never true in SQL, so the method then
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalAirline _result;
      // moveToFirst is false for an empty result, which gives the null return.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_LocalAirline(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalAirline> queryAirlineByDeviceNo(final String deviceNo) {
    // Filters on deviceNo with the same newest-first, NULL-last order as queryAirlines.
    final String _sql = "SELECT * FROM local_airline_table WHERE deviceNo=? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalAirline> _result = new ArrayList<LocalAirline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalAirline(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalAirline> queryAirlineByType(final int type) {
    // missionType is bound as a long. Only rows with exactly that value are returned, newest
    // first.
    final String _sql = "SELECT * FROM local_airline_table WHERE missionType=? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalAirline> _result = new ArrayList<LocalAirline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalAirline(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalAirline queryAirlineByAirlineId(final long id) {
    // airlineId is the key, so at most one row matches. An id of 0 or one never stored returns
    // null.
    final String _sql = "SELECT * FROM local_airline_table WHERE airlineId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalAirline _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_LocalAirline(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineData() {
    // There is no ORDER BY, so the row order is whatever SQLite produces and callers must not rely
    // on it.
    final String _sql = "SELECT * FROM airline_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AirlineData queryAirlineDataById(final long id) {
    // Reads one record by airlineDataId, or null when none has it.
    final String _sql = "SELECT * FROM airline_data_table WHERE airlineDataId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AirlineData _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AirlineData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAirlineDataByVehicleType(final String vehicleType) {
    // The % on both sides matches vehicleType containing the argument anywhere. SQLite's LIKE
    // ignores ASCII case by default, so "quad" also matches "QUAD-X". A % or _ in the argument
    // acts as a wildcard, an empty string matches every non-null vehicleType, and null
    // concatenates to NULL and matches nothing.
    final String _sql = "SELECT * FROM airline_data_table WHERE vehicleType LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAirlineDataByMissionType(final int missionType) {
    // Exact match on missionType, in no fixed order.
    final String _sql = "SELECT * FROM airline_data_table WHERE missionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, missionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataDateDesc() {
    // Newest timestamp first; rows with equal timestamps have no fixed order among themselves.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataDateAsc() {
    // Oldest timestamp first, the reverse of the query above.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataMileageDesc() {
    // Longest mileage first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY mileage DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataMileageAsc() {
    // Shortest mileage first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY mileage ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataHeightDesc() {
    // Highest height first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY height DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataHeightAsc() {
    // Lowest height first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY height ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataTimeLengthDesc() {
    // Longest timeLength first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY timeLength DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineData> queryAllAirlineDataTimeLengthAsc() {
    // Shortest timeLength first.
    final String _sql = "SELECT * FROM airline_data_table ORDER BY timeLength ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AirlineData> _result = new ArrayList<AirlineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AirlineData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlightData> queryFlightDataByAirlineDataId(final long airlineDataId) {
    // Returns every sample stored with this airlineDataId. There is no ORDER BY, so frameId order
    // is not guaranteed.
    final String _sql = "SELECT * FROM flight_data_table WHERE airlineDataId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, airlineDataId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FlightData> _result = new ArrayList<FlightData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FlightData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PilotData queryPilotByDeviceId(final String deviceId) {
    // Returns the first pilot whose deviceId matches, or null. A null deviceId never matches.
    final String _sql = "SELECT * FROM pilot_data_table WHERE deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PilotData _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_PilotData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalAirline> queryAirlinesContainName(final String input) {
    // Same substring LIKE rules as the vehicleType search, applied to airlineName; the result has
    // no fixed order.
    final String _sql = "SELECT * FROM local_airline_table WHERE airlineName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalAirline> _result = new ArrayList<LocalAirline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalAirline(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogData queryLogDataByInfo(final String deviceId, final long timestamp) {
    // The deviceId argument is compared with the deviceNo column. Both conditions must hold, and
    // the first matching row is returned, or null.
    final String _sql = "SELECT * FROM log_data_table WHERE deviceNo=? AND logTimestamp=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Each argument has its own position: 1 is the device text and 2 the numeric log timestamp.
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LogData _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_LogData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogDetail> queryLogDetailByInfo(final String deviceId, final long logTimestamp) {
    // Returns every detail row of one log, selected by deviceId and logTimestamp, in no fixed
    // order.
    final String _sql = "SELECT * FROM log_detail_table WHERE deviceId=? AND logTimestamp=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, logTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogDetail> _result = new ArrayList<LogDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LogDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogData> queryAllLogData() {
    // Loads the whole log table into memory in one list.
    final String _sql = "SELECT * FROM log_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LogData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogDetail> queryAllLogDetail() {
    // Loads every detail row of every log; with 53 text columns per row, the list grows with the
    // total number of samples stored.
    final String _sql = "SELECT * FROM log_detail_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogDetail> _result = new ArrayList<LogDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LogDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column here maps to a primitive, a boxed number or a String, none of
    // which needs a type converter.
    return Collections.emptyList();
  }

  // Builds a LocalAirline from the cursor's current row by column name, so it works for SELECT *
  // in any column order. A column missing from the cursor gets index -1, and its field keeps
  // whatever the no-argument constructor set.
  private LocalAirline __entityCursorConverter_LocalAirline(@NonNull final Cursor cursor) {
    final LocalAirline _entity;
    _entity = new LocalAirline();
    // The indices are looked up on every call, that is, once for each row the query loops convert.
    final int _cursorIndexOfAirlineId = CursorUtil.getColumnIndex(cursor, "airlineId");
    final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndex(cursor, "deviceNo");
    final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndex(cursor, "airlineName");
    final int _cursorIndexOfPilotName = CursorUtil.getColumnIndex(cursor, "pilotName");
    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndex(cursor, "speed");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(cursor, "height");
    final int _cursorIndexOfRotateGimbalPitch = CursorUtil.getColumnIndex(cursor, "rotateGimbalPitch");
    final int _cursorIndexOfWaypointActions = CursorUtil.getColumnIndex(cursor, "waypointActions");
    final int _cursorIndexOfFinishAction = CursorUtil.getColumnIndex(cursor, "finishAction");
    final int _cursorIndexOfWaypointCount = CursorUtil.getColumnIndex(cursor, "waypointCount");
    final int _cursorIndexOfAirlinelength = CursorUtil.getColumnIndex(cursor, "airlinelength");
    final int _cursorIndexOfEstimateTime = CursorUtil.getColumnIndex(cursor, "estimateTime");
    final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndex(cursor, "photoCount");
    final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndex(cursor, "waypoints");
    final int _cursorIndexOfAirlinePhoto = CursorUtil.getColumnIndex(cursor, "airlinePhoto");
    final int _cursorIndexOfMissionPhotos = CursorUtil.getColumnIndex(cursor, "missionPhotos");
    final int _cursorIndexOfMissionFinishedPhoto = CursorUtil.getColumnIndex(cursor, "missionFinishedPhoto");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    final int _cursorIndexOfTakeOffSpeed = CursorUtil.getColumnIndex(cursor, "takeOffSpeed");
    final int _cursorIndexOfPolygonPoints = CursorUtil.getColumnIndex(cursor, "polygonPoints");
    final int _cursorIndexOfSideOverlapRate = CursorUtil.getColumnIndex(cursor, "sideOverlapRate");
    final int _cursorIndexOfHeadOverlapRate = CursorUtil.getColumnIndex(cursor, "headOverlapRate");
    final int _cursorIndexOfMainRouteHeading = CursorUtil.getColumnIndex(cursor, "mainRouteHeading");
    final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(cursor, "margin");
    final int _cursorIndexOfShootPhotoMode = CursorUtil.getColumnIndex(cursor, "shootPhotoMode");
    final int _cursorIndexOfLandHeight = CursorUtil.getColumnIndex(cursor, "landHeight");
    final int _cursorIndexOfLandSpeed = CursorUtil.getColumnIndex(cursor, "landSpeed");
    final int _cursorIndexOfMissionType = CursorUtil.getColumnIndex(cursor, "missionType");
    final int _cursorIndexOfSideOverlapRateTilt = CursorUtil.getColumnIndex(cursor, "sideOverlapRateTilt");
    final int _cursorIndexOfHeadOverlapRateTilt = CursorUtil.getColumnIndex(cursor, "headOverlapRateTilt");
    final int _cursorIndexOfWayPointFlightList = CursorUtil.getColumnIndex(cursor, "wayPointFlightList");
    // Each block runs only when its column is present in the cursor.
    if (_cursorIndexOfAirlineId != -1) {
      final long _tmpAirlineId;
      _tmpAirlineId = cursor.getLong(_cursorIndexOfAirlineId);
      _entity.setAirlineId(_tmpAirlineId);
    }
    if (_cursorIndexOfDeviceNo != -1) {
      final String _tmpDeviceNo;
      // Strings test isNull first, so a NULL column becomes a null field rather than an empty
      // string.
      if (cursor.isNull(_cursorIndexOfDeviceNo)) {
        _tmpDeviceNo = null;
      } else {
        _tmpDeviceNo = cursor.getString(_cursorIndexOfDeviceNo);
      }
      _entity.setDeviceNo(_tmpDeviceNo);
    }
    if (_cursorIndexOfAirlineName != -1) {
      final String _tmpAirlineName;
      if (cursor.isNull(_cursorIndexOfAirlineName)) {
        _tmpAirlineName = null;
      } else {
        _tmpAirlineName = cursor.getString(_cursorIndexOfAirlineName);
      }
      _entity.setAirlineName(_tmpAirlineName);
    }
    if (_cursorIndexOfPilotName != -1) {
      final String _tmpPilotName;
      if (cursor.isNull(_cursorIndexOfPilotName)) {
        _tmpPilotName = null;
      } else {
        _tmpPilotName = cursor.getString(_cursorIndexOfPilotName);
      }
      _entity.setPilotName(_tmpPilotName);
    }
    if (_cursorIndexOfSpeed != -1) {
      final int _tmpSpeed;
      // Primitive columns are read straight with getInt or getLong, with no null test.
      _tmpSpeed = cursor.getInt(_cursorIndexOfSpeed);
      _entity.setSpeed(_tmpSpeed);
    }
    if (_cursorIndexOfHeight != -1) {
      final int _tmpHeight;
      _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
      _entity.setHeight(_tmpHeight);
    }
    if (_cursorIndexOfRotateGimbalPitch != -1) {
      // rotateGimbalPitch is read with getLong, matching the bindLong used when writing.
      final long _tmpRotateGimbalPitch;
      _tmpRotateGimbalPitch = cursor.getLong(_cursorIndexOfRotateGimbalPitch);
      _entity.setRotateGimbalPitch(_tmpRotateGimbalPitch);
    }
    if (_cursorIndexOfWaypointActions != -1) {
      final String _tmpWaypointActions;
      if (cursor.isNull(_cursorIndexOfWaypointActions)) {
        _tmpWaypointActions = null;
      } else {
        _tmpWaypointActions = cursor.getString(_cursorIndexOfWaypointActions);
      }
      _entity.setWaypointActions(_tmpWaypointActions);
    }
    if (_cursorIndexOfFinishAction != -1) {
      final int _tmpFinishAction;
      _tmpFinishAction = cursor.getInt(_cursorIndexOfFinishAction);
      _entity.setFinishAction(_tmpFinishAction);
    }
    if (_cursorIndexOfWaypointCount != -1) {
      // Boxed columns test isNull first, so NULL is kept as null and not turned into 0.
      final Integer _tmpWaypointCount;
      if (cursor.isNull(_cursorIndexOfWaypointCount)) {
        _tmpWaypointCount = null;
      } else {
        _tmpWaypointCount = cursor.getInt(_cursorIndexOfWaypointCount);
      }
      _entity.setWaypointCount(_tmpWaypointCount);
    }
    if (_cursorIndexOfAirlinelength != -1) {
      final String _tmpAirlinelength;
      if (cursor.isNull(_cursorIndexOfAirlinelength)) {
        _tmpAirlinelength = null;
      } else {
        _tmpAirlinelength = cursor.getString(_cursorIndexOfAirlinelength);
      }
      _entity.setAirlinelength(_tmpAirlinelength);
    }
    if (_cursorIndexOfEstimateTime != -1) {
      final Integer _tmpEstimateTime;
      if (cursor.isNull(_cursorIndexOfEstimateTime)) {
        _tmpEstimateTime = null;
      } else {
        _tmpEstimateTime = cursor.getInt(_cursorIndexOfEstimateTime);
      }
      _entity.setEstimateTime(_tmpEstimateTime);
    }
    if (_cursorIndexOfPhotoCount != -1) {
      final Integer _tmpPhotoCount;
      if (cursor.isNull(_cursorIndexOfPhotoCount)) {
        _tmpPhotoCount = null;
      } else {
        _tmpPhotoCount = cursor.getInt(_cursorIndexOfPhotoCount);
      }
      _entity.setPhotoCount(_tmpPhotoCount);
    }
    if (_cursorIndexOfWaypoints != -1) {
      final String _tmpWaypoints;
      if (cursor.isNull(_cursorIndexOfWaypoints)) {
        _tmpWaypoints = null;
      } else {
        _tmpWaypoints = cursor.getString(_cursorIndexOfWaypoints);
      }
      _entity.setWaypoints(_tmpWaypoints);
    }
    if (_cursorIndexOfAirlinePhoto != -1) {
      final String _tmpAirlinePhoto;
      if (cursor.isNull(_cursorIndexOfAirlinePhoto)) {
        _tmpAirlinePhoto = null;
      } else {
        _tmpAirlinePhoto = cursor.getString(_cursorIndexOfAirlinePhoto);
      }
      _entity.setAirlinePhoto(_tmpAirlinePhoto);
    }
    if (_cursorIndexOfMissionPhotos != -1) {
      final String _tmpMissionPhotos;
      if (cursor.isNull(_cursorIndexOfMissionPhotos)) {
        _tmpMissionPhotos = null;
      } else {
        _tmpMissionPhotos = cursor.getString(_cursorIndexOfMissionPhotos);
      }
      _entity.setMissionPhotos(_tmpMissionPhotos);
    }
    if (_cursorIndexOfMissionFinishedPhoto != -1) {
      final String _tmpMissionFinishedPhoto;
      if (cursor.isNull(_cursorIndexOfMissionFinishedPhoto)) {
        _tmpMissionFinishedPhoto = null;
      } else {
        _tmpMissionFinishedPhoto = cursor.getString(_cursorIndexOfMissionFinishedPhoto);
      }
      _entity.setMissionFinishedPhoto(_tmpMissionFinishedPhoto);
    }
    if (_cursorIndexOfTime != -1) {
      // time is read as a nullable Long, matching the NULL written for a null time.
      final Long _tmpTime;
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getLong(_cursorIndexOfTime);
      }
      _entity.setTime(_tmpTime);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfCreateTime != -1) {
      final String _tmpCreateTime;
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmpCreateTime = null;
      } else {
        _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
      }
      _entity.setCreateTime(_tmpCreateTime);
    }
    if (_cursorIndexOfTakeOffSpeed != -1) {
      final int _tmpTakeOffSpeed;
      _tmpTakeOffSpeed = cursor.getInt(_cursorIndexOfTakeOffSpeed);
      _entity.setTakeOffSpeed(_tmpTakeOffSpeed);
    }
    if (_cursorIndexOfPolygonPoints != -1) {
      final String _tmpPolygonPoints;
      if (cursor.isNull(_cursorIndexOfPolygonPoints)) {
        _tmpPolygonPoints = null;
      } else {
        _tmpPolygonPoints = cursor.getString(_cursorIndexOfPolygonPoints);
      }
      _entity.setPolygonPoints(_tmpPolygonPoints);
    }
    if (_cursorIndexOfSideOverlapRate != -1) {
      // Read with getFloat although written with bindDouble, so the field gets the value at float
      // precision.
      final float _tmpSideOverlapRate;
      _tmpSideOverlapRate = cursor.getFloat(_cursorIndexOfSideOverlapRate);
      _entity.setSideOverlapRate(_tmpSideOverlapRate);
    }
    if (_cursorIndexOfHeadOverlapRate != -1) {
      final float _tmpHeadOverlapRate;
      _tmpHeadOverlapRate = cursor.getFloat(_cursorIndexOfHeadOverlapRate);
      _entity.setHeadOverlapRate(_tmpHeadOverlapRate);
    }
    if (_cursorIndexOfMainRouteHeading != -1) {
      final float _tmpMainRouteHeading;
      _tmpMainRouteHeading = cursor.getFloat(_cursorIndexOfMainRouteHeading);
      _entity.setMainRouteHeading(_tmpMainRouteHeading);
    }
    if (_cursorIndexOfMargin != -1) {
      final int _tmpMargin;
      _tmpMargin = cursor.getInt(_cursorIndexOfMargin);
      _entity.setMargin(_tmpMargin);
    }
    if (_cursorIndexOfShootPhotoMode != -1) {
      final int _tmpShootPhotoMode;
      _tmpShootPhotoMode = cursor.getInt(_cursorIndexOfShootPhotoMode);
      _entity.setShootPhotoMode(_tmpShootPhotoMode);
    }
    if (_cursorIndexOfLandHeight != -1) {
      final float _tmpLandHeight;
      _tmpLandHeight = cursor.getFloat(_cursorIndexOfLandHeight);
      _entity.setLandHeight(_tmpLandHeight);
    }
    if (_cursorIndexOfLandSpeed != -1) {
      final float _tmpLandSpeed;
      _tmpLandSpeed = cursor.getFloat(_cursorIndexOfLandSpeed);
      _entity.setLandSpeed(_tmpLandSpeed);
    }
    if (_cursorIndexOfMissionType != -1) {
      final int _tmpMissionType;
      _tmpMissionType = cursor.getInt(_cursorIndexOfMissionType);
      _entity.setMissionType(_tmpMissionType);
    }
    if (_cursorIndexOfSideOverlapRateTilt != -1) {
      final float _tmpSideOverlapRateTilt;
      _tmpSideOverlapRateTilt = cursor.getFloat(_cursorIndexOfSideOverlapRateTilt);
      _entity.setSideOverlapRateTilt(_tmpSideOverlapRateTilt);
    }
    if (_cursorIndexOfHeadOverlapRateTilt != -1) {
      final float _tmpHeadOverlapRateTilt;
      _tmpHeadOverlapRateTilt = cursor.getFloat(_cursorIndexOfHeadOverlapRateTilt);
      _entity.setHeadOverlapRateTilt(_tmpHeadOverlapRateTilt);
    }
    if (_cursorIndexOfWayPointFlightList != -1) {
      final String _tmpWayPointFlightList;
      if (cursor.isNull(_cursorIndexOfWayPointFlightList)) {
        _tmpWayPointFlightList = null;
      } else {
        _tmpWayPointFlightList = cursor.getString(_cursorIndexOfWayPointFlightList);
      }
      _entity.setWayPointFlightList(_tmpWayPointFlightList);
    }
    // The entity is complete only for the columns the cursor carries; the rest keep their
    // constructor defaults.
    return _entity;
  }

  // Same by-name mapping for AirlineData. Its key, timestamp and airlineId are read as longs,
  // mileage and height as floats.
  private AirlineData __entityCursorConverter_AirlineData(@NonNull final Cursor cursor) {
    final AirlineData _entity;
    _entity = new AirlineData();
    // An absent column yields -1, and the matching block below is skipped.
    final int _cursorIndexOfAirlineDataId = CursorUtil.getColumnIndex(cursor, "airlineDataId");
    final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndex(cursor, "deviceNo");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfMileage = CursorUtil.getColumnIndex(cursor, "mileage");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(cursor, "height");
    final int _cursorIndexOfTimeLength = CursorUtil.getColumnIndex(cursor, "timeLength");
    final int _cursorIndexOfMissionType = CursorUtil.getColumnIndex(cursor, "missionType");
    final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndex(cursor, "vehicleType");
    final int _cursorIndexOfAirlineId = CursorUtil.getColumnIndex(cursor, "airlineId");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(cursor, "location");
    if (_cursorIndexOfAirlineDataId != -1) {
      final long _tmpAirlineDataId;
      _tmpAirlineDataId = cursor.getLong(_cursorIndexOfAirlineDataId);
      _entity.setAirlineDataId(_tmpAirlineDataId);
    }
    if (_cursorIndexOfDeviceNo != -1) {
      final String _tmpDeviceNo;
      if (cursor.isNull(_cursorIndexOfDeviceNo)) {
        _tmpDeviceNo = null;
      } else {
        _tmpDeviceNo = cursor.getString(_cursorIndexOfDeviceNo);
      }
      _entity.setDeviceNo(_tmpDeviceNo);
    }
    if (_cursorIndexOfTimestamp != -1) {
      final long _tmpTimestamp;
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _entity.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfMileage != -1) {
      // mileage comes back as a float even though it was written as a double.
      final float _tmpMileage;
      _tmpMileage = cursor.getFloat(_cursorIndexOfMileage);
      _entity.setMileage(_tmpMileage);
    }
    if (_cursorIndexOfHeight != -1) {
      final float _tmpHeight;
      _tmpHeight = cursor.getFloat(_cursorIndexOfHeight);
      _entity.setHeight(_tmpHeight);
    }
    if (_cursorIndexOfTimeLength != -1) {
      final int _tmpTimeLength;
      _tmpTimeLength = cursor.getInt(_cursorIndexOfTimeLength);
      _entity.setTimeLength(_tmpTimeLength);
    }
    if (_cursorIndexOfMissionType != -1) {
      final int _tmpMissionType;
      _tmpMissionType = cursor.getInt(_cursorIndexOfMissionType);
      _entity.setMissionType(_tmpMissionType);
    }
    if (_cursorIndexOfVehicleType != -1) {
      final String _tmpVehicleType;
      if (cursor.isNull(_cursorIndexOfVehicleType)) {
        _tmpVehicleType = null;
      } else {
        _tmpVehicleType = cursor.getString(_cursorIndexOfVehicleType);
      }
      _entity.setVehicleType(_tmpVehicleType);
    }
    if (_cursorIndexOfAirlineId != -1) {
      // airlineId is read as a plain long, with no lookup into local_airline_table.
      final long _tmpAirlineId;
      _tmpAirlineId = cursor.getLong(_cursorIndexOfAirlineId);
      _entity.setAirlineId(_tmpAirlineId);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      if (cursor.isNull(_cursorIndexOfLocation)) {
        _tmpLocation = null;
      } else {
        _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      }
      _entity.setLocation(_tmpLocation);
    }
    return _entity;
  }

  // Same by-name mapping for FlightData; only uavStatus is text, and every other field is numeric.
  private FlightData __entityCursorConverter_FlightData(@NonNull final Cursor cursor) {
    final FlightData _entity;
    _entity = new FlightData();
    final int _cursorIndexOfFlightDataId = CursorUtil.getColumnIndex(cursor, "flightDataId");
    final int _cursorIndexOfAirlineDataId = CursorUtil.getColumnIndex(cursor, "airlineDataId");
    final int _cursorIndexOfFrameId = CursorUtil.getColumnIndex(cursor, "frameId");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfYaw = CursorUtil.getColumnIndex(cursor, "yaw");
    final int _cursorIndexOfPitch = CursorUtil.getColumnIndex(cursor, "pitch");
    final int _cursorIndexOfRoll = CursorUtil.getColumnIndex(cursor, "roll");
    final int _cursorIndexOfUavStatus = CursorUtil.getColumnIndex(cursor, "uavStatus");
    final int _cursorIndexOfUavMainMode = CursorUtil.getColumnIndex(cursor, "uavMainMode");
    final int _cursorIndexOfUavSubMode = CursorUtil.getColumnIndex(cursor, "uavSubMode");
    final int _cursorIndexOfUavBattery = CursorUtil.getColumnIndex(cursor, "uavBattery");
    final int _cursorIndexOfSatellite = CursorUtil.getColumnIndex(cursor, "satellite");
    final int _cursorIndexOfFlightDistance = CursorUtil.getColumnIndex(cursor, "flightDistance");
    final int _cursorIndexOfDistanceSpeed = CursorUtil.getColumnIndex(cursor, "distanceSpeed");
    final int _cursorIndexOfFlightHeight = CursorUtil.getColumnIndex(cursor, "flightHeight");
    final int _cursorIndexOfHeightSpeed = CursorUtil.getColumnIndex(cursor, "heightSpeed");
    final int _cursorIndexOfGcsLat = CursorUtil.getColumnIndex(cursor, "gcsLat");
    final int _cursorIndexOfGcsLon = CursorUtil.getColumnIndex(cursor, "gcsLon");
    final int _cursorIndexOfWaypointPos = CursorUtil.getColumnIndex(cursor, "waypointPos");
    if (_cursorIndexOfFlightDataId != -1) {
      final long _tmpFlightDataId;
      _tmpFlightDataId = cursor.getLong(_cursorIndexOfFlightDataId);
      _entity.setFlightDataId(_tmpFlightDataId);
    }
    if (_cursorIndexOfAirlineDataId != -1) {
      final long _tmpAirlineDataId;
      _tmpAirlineDataId = cursor.getLong(_cursorIndexOfAirlineDataId);
      _entity.setAirlineDataId(_tmpAirlineDataId);
    }
    if (_cursorIndexOfFrameId != -1) {
      final int _tmpFrameId;
      _tmpFrameId = cursor.getInt(_cursorIndexOfFrameId);
      _entity.setFrameId(_tmpFrameId);
    }
    if (_cursorIndexOfLatitude != -1) {
      final float _tmpLatitude;
      // Latitude and longitude come back through getFloat, with the precision limit noted at their
      // binding.
      _tmpLatitude = cursor.getFloat(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final float _tmpLongitude;
      _tmpLongitude = cursor.getFloat(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }
    if (_cursorIndexOfYaw != -1) {
      final float _tmpYaw;
      _tmpYaw = cursor.getFloat(_cursorIndexOfYaw);
      _entity.setYaw(_tmpYaw);
    }
    if (_cursorIndexOfPitch != -1) {
      final float _tmpPitch;
      _tmpPitch = cursor.getFloat(_cursorIndexOfPitch);
      _entity.setPitch(_tmpPitch);
    }
    if (_cursorIndexOfRoll != -1) {
      final float _tmpRoll;
      _tmpRoll = cursor.getFloat(_cursorIndexOfRoll);
      _entity.setRoll(_tmpRoll);
    }
    // uavStatus is the only FlightData field that can come back null.
    if (_cursorIndexOfUavStatus != -1) {
      final String _tmpUavStatus;
      if (cursor.isNull(_cursorIndexOfUavStatus)) {
        _tmpUavStatus = null;
      } else {
        _tmpUavStatus = cursor.getString(_cursorIndexOfUavStatus);
      }
      _entity.setUavStatus(_tmpUavStatus);
    }
    if (_cursorIndexOfUavMainMode != -1) {
      final int _tmpUavMainMode;
      _tmpUavMainMode = cursor.getInt(_cursorIndexOfUavMainMode);
      _entity.setUavMainMode(_tmpUavMainMode);
    }
    if (_cursorIndexOfUavSubMode != -1) {
      final int _tmpUavSubMode;
      _tmpUavSubMode = cursor.getInt(_cursorIndexOfUavSubMode);
      _entity.setUavSubMode(_tmpUavSubMode);
    }
    if (_cursorIndexOfUavBattery != -1) {
      final int _tmpUavBattery;
      _tmpUavBattery = cursor.getInt(_cursorIndexOfUavBattery);
      _entity.setUavBattery(_tmpUavBattery);
    }
    if (_cursorIndexOfSatellite != -1) {
      final int _tmpSatellite;
      _tmpSatellite = cursor.getInt(_cursorIndexOfSatellite);
      _entity.setSatellite(_tmpSatellite);
    }
    if (_cursorIndexOfFlightDistance != -1) {
      final float _tmpFlightDistance;
      _tmpFlightDistance = cursor.getFloat(_cursorIndexOfFlightDistance);
      _entity.setFlightDistance(_tmpFlightDistance);
    }
    if (_cursorIndexOfDistanceSpeed != -1) {
      final float _tmpDistanceSpeed;
      _tmpDistanceSpeed = cursor.getFloat(_cursorIndexOfDistanceSpeed);
      _entity.setDistanceSpeed(_tmpDistanceSpeed);
    }
    if (_cursorIndexOfFlightHeight != -1) {
      final float _tmpFlightHeight;
      _tmpFlightHeight = cursor.getFloat(_cursorIndexOfFlightHeight);
      _entity.setFlightHeight(_tmpFlightHeight);
    }
    if (_cursorIndexOfHeightSpeed != -1) {
      final float _tmpHeightSpeed;
      _tmpHeightSpeed = cursor.getFloat(_cursorIndexOfHeightSpeed);
      _entity.setHeightSpeed(_tmpHeightSpeed);
    }
    if (_cursorIndexOfGcsLat != -1) {
      final float _tmpGcsLat;
      _tmpGcsLat = cursor.getFloat(_cursorIndexOfGcsLat);
      _entity.setGcsLat(_tmpGcsLat);
    }
    if (_cursorIndexOfGcsLon != -1) {
      final float _tmpGcsLon;
      _tmpGcsLon = cursor.getFloat(_cursorIndexOfGcsLon);
      _entity.setGcsLon(_tmpGcsLon);
    }
    if (_cursorIndexOfWaypointPos != -1) {
      final int _tmpWaypointPos;
      _tmpWaypointPos = cursor.getInt(_cursorIndexOfWaypointPos);
      _entity.setWaypointPos(_tmpWaypointPos);
    }
    return _entity;
  }

  // Same by-name mapping for PilotData; pilotId and timestamp are longs, and deviceId and
  // deviceName may be null.
  private PilotData __entityCursorConverter_PilotData(@NonNull final Cursor cursor) {
    final PilotData _entity;
    _entity = new PilotData();
    final int _cursorIndexOfPilotId = CursorUtil.getColumnIndex(cursor, "pilotId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(cursor, "deviceName");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    if (_cursorIndexOfPilotId != -1) {
      final long _tmpPilotId;
      _tmpPilotId = cursor.getLong(_cursorIndexOfPilotId);
      _entity.setPilotId(_tmpPilotId);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final String _tmpDeviceId;
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _tmpDeviceId = null;
      } else {
        _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfDeviceName != -1) {
      final String _tmpDeviceName;
      if (cursor.isNull(_cursorIndexOfDeviceName)) {
        _tmpDeviceName = null;
      } else {
        _tmpDeviceName = cursor.getString(_cursorIndexOfDeviceName);
      }
      _entity.setDeviceName(_tmpDeviceName);
    }
    if (_cursorIndexOfTimestamp != -1) {
      final long _tmpTimestamp;
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _entity.setTimestamp(_tmpTimestamp);
    }
    return _entity;
  }

  // Same by-name mapping for LogData; logDataId and logTimestamp are longs, and every other field
  // may be null.
  private LogData __entityCursorConverter_LogData(@NonNull final Cursor cursor) {
    final LogData _entity;
    _entity = new LogData();
    final int _cursorIndexOfLogDataId = CursorUtil.getColumnIndex(cursor, "logDataId");
    final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndex(cursor, "deviceNo");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(cursor, "deviceType");
    final int _cursorIndexOfLogTimestamp = CursorUtil.getColumnIndex(cursor, "logTimestamp");
    final int _cursorIndexOfLogName = CursorUtil.getColumnIndex(cursor, "logName");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(cursor, "deviceName");
    if (_cursorIndexOfLogDataId != -1) {
      final long _tmpLogDataId;
      _tmpLogDataId = cursor.getLong(_cursorIndexOfLogDataId);
      _entity.setLogDataId(_tmpLogDataId);
    }
    if (_cursorIndexOfDeviceNo != -1) {
      final String _tmpDeviceNo;
      if (cursor.isNull(_cursorIndexOfDeviceNo)) {
        _tmpDeviceNo = null;
      } else {
        _tmpDeviceNo = cursor.getString(_cursorIndexOfDeviceNo);
      }
      _entity.setDeviceNo(_tmpDeviceNo);
    }
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmpDeviceType;
      if (cursor.isNull(_cursorIndexOfDeviceType)) {
        _tmpDeviceType = null;
      } else {
        _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
      }
      _entity.setDeviceType(_tmpDeviceType);
    }
    if (_cursorIndexOfLogTimestamp != -1) {
      final long _tmpLogTimestamp;
      _tmpLogTimestamp = cursor.getLong(_cursorIndexOfLogTimestamp);
      _entity.setLogTimestamp(_tmpLogTimestamp);
    }
    if (_cursorIndexOfLogName != -1) {
      final String _tmpLogName;
      if (cursor.isNull(_cursorIndexOfLogName)) {
        _tmpLogName = null;
      } else {
        _tmpLogName = cursor.getString(_cursorIndexOfLogName);
      }
      _entity.setLogName(_tmpLogName);
    }
    if (_cursorIndexOfDeviceName != -1) {
      final String _tmpDeviceName;
      if (cursor.isNull(_cursorIndexOfDeviceName)) {
        _tmpDeviceName = null;
      } else {
        _tmpDeviceName = cursor.getString(_cursorIndexOfDeviceName);
      }
      _entity.setDeviceName(_tmpDeviceName);
    }
    return _entity;
  }

  // Same by-name mapping for LogDetail. Only logDetailId and logTimestamp are numbers; the other
  // 51 fields are strings that may be null.
  private LogDetail __entityCursorConverter_LogDetail(@NonNull final Cursor cursor) {
    final LogDetail _entity;
    _entity = new LogDetail();
    final int _cursorIndexOfLogDetailId = CursorUtil.getColumnIndex(cursor, "logDetailId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfLogTimestamp = CursorUtil.getColumnIndex(cursor, "logTimestamp");
    // Looks up `Timestamp`, the text column, separately from the numeric `logTimestamp` above.
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "Timestamp");
    final int _cursorIndexOfRoll = CursorUtil.getColumnIndex(cursor, "roll");
    final int _cursorIndexOfPitch = CursorUtil.getColumnIndex(cursor, "pitch");
    final int _cursorIndexOfHeading = CursorUtil.getColumnIndex(cursor, "heading");
    final int _cursorIndexOfRollRate = CursorUtil.getColumnIndex(cursor, "rollRate");
    final int _cursorIndexOfPitchRate = CursorUtil.getColumnIndex(cursor, "pitchRate");
    final int _cursorIndexOfYawRate = CursorUtil.getColumnIndex(cursor, "yawRate");
    final int _cursorIndexOfGroundSpeed = CursorUtil.getColumnIndex(cursor, "groundSpeed");
    final int _cursorIndexOfAirSpeed = CursorUtil.getColumnIndex(cursor, "airSpeed");
    final int _cursorIndexOfClimbRate = CursorUtil.getColumnIndex(cursor, "climbRate");
    final int _cursorIndexOfAltitudeRelative = CursorUtil.getColumnIndex(cursor, "altitudeRelative");
    final int _cursorIndexOfAltitudeAMSL = CursorUtil.getColumnIndex(cursor, "altitudeAMSL");
    final int _cursorIndexOfFlightDistance = CursorUtil.getColumnIndex(cursor, "flightDistance");
    final int _cursorIndexOfFlightTime = CursorUtil.getColumnIndex(cursor, "flightTime");
    final int _cursorIndexOfDistanceToHome = CursorUtil.getColumnIndex(cursor, "distanceToHome");
    final int _cursorIndexOfMissionItemIndex = CursorUtil.getColumnIndex(cursor, "missionItemIndex");
    final int _cursorIndexOfHeadingToNextWP = CursorUtil.getColumnIndex(cursor, "headingToNextWP");
    final int _cursorIndexOfHeadingToHome = CursorUtil.getColumnIndex(cursor, "headingToHome");
    final int _cursorIndexOfThrottlePct = CursorUtil.getColumnIndex(cursor, "throttlePct");
    final int _cursorIndexOfHobbs = CursorUtil.getColumnIndex(cursor, "hobbs");
    final int _cursorIndexOfClock_currentTime = CursorUtil.getColumnIndex(cursor, "clock_currentTime");
    final int _cursorIndexOfClock_currentDate = CursorUtil.getColumnIndex(cursor, "clock_currentDate");
    final int _cursorIndexOfGps_lat = CursorUtil.getColumnIndex(cursor, "gps_lat");
    final int _cursorIndexOfGps_lon = CursorUtil.getColumnIndex(cursor, "gps_lon");
    final int _cursorIndexOfGps_mgrs = CursorUtil.getColumnIndex(cursor, "gps_mgrs");
    final int _cursorIndexOfGps_hdop = CursorUtil.getColumnIndex(cursor, "gps_hdop");
    final int _cursorIndexOfGps_vdop = CursorUtil.getColumnIndex(cursor, "gps_vdop");
    final int _cursorIndexOfGps_courseOverGround = CursorUtil.getColumnIndex(cursor, "gps_courseOverGround");
    final int _cursorIndexOfGps_lock = CursorUtil.getColumnIndex(cursor, "gps_lock");
    final int _cursorIndexOfGps_count = CursorUtil.getColumnIndex(cursor, "gps_count");
    final int _cursorIndexOfSetpoint_roll = CursorUtil.getColumnIndex(cursor, "setpoint_roll");
    final int _cursorIndexOfSetpoint_pitch = CursorUtil.getColumnIndex(cursor, "setpoint_pitch");
    final int _cursorIndexOfSetpoint_yaw = CursorUtil.getColumnIndex(cursor, "setpoint_yaw");
    final int _cursorIndexOfSetpoint_rollRate = CursorUtil.getColumnIndex(cursor, "setpoint_rollRate");
    final int _cursorIndexOfSetpoint_pitchRate = CursorUtil.getColumnIndex(cursor, "setpoint_pitchRate");
    final int _cursorIndexOfSetpoint_yawRate = CursorUtil.getColumnIndex(cursor, "setpoint_yawRate");
    final int _cursorIndexOfTemperature_temperature1 = CursorUtil.getColumnIndex(cursor, "temperature_temperature1");
    final int _cursorIndexOfTemperature_temperature2 = CursorUtil.getColumnIndex(cursor, "temperature_temperature2");
    final int _cursorIndexOfTemperature_temperature3 = CursorUtil.getColumnIndex(cursor, "temperature_temperature3");
    final int _cursorIndexOfTerrain_blocksPending = CursorUtil.getColumnIndex(cursor, "terrain_blocksPending");
    final int _cursorIndexOfTerrain_blocksLoaded = CursorUtil.getColumnIndex(cursor, "terrain_blocksLoaded");
    final int _cursorIndexOfVibration_xAxis = CursorUtil.getColumnIndex(cursor, "vibration_xAxis");
    final int _cursorIndexOfVibration_yAxis = CursorUtil.getColumnIndex(cursor, "vibration_yAxis");
    final int _cursorIndexOfVibration_zAxis = CursorUtil.getColumnIndex(cursor, "vibration_zAxis");
    final int _cursorIndexOfVibration_clipCount1 = CursorUtil.getColumnIndex(cursor, "vibration_clipCount1");
    final int _cursorIndexOfVibration_clipCount2 = CursorUtil.getColumnIndex(cursor, "vibration_clipCount2");
    final int _cursorIndexOfVibration_clipCount3 = CursorUtil.getColumnIndex(cursor, "vibration_clipCount3");
    final int _cursorIndexOfWind_direction = CursorUtil.getColumnIndex(cursor, "wind_direction");
    final int _cursorIndexOfWind_speed = CursorUtil.getColumnIndex(cursor, "wind_speed");
    final int _cursorIndexOfWind_verticalSpeed = CursorUtil.getColumnIndex(cursor, "wind_verticalSpeed");
    if (_cursorIndexOfLogDetailId != -1) {
      final long _tmpLogDetailId;
      _tmpLogDetailId = cursor.getLong(_cursorIndexOfLogDetailId);
      _entity.setLogDetailId(_tmpLogDetailId);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final String _tmpDeviceId;
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _tmpDeviceId = null;
      } else {
        _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfLogTimestamp != -1) {
      final long _tmpLogTimestamp;
      _tmpLogTimestamp = cursor.getLong(_cursorIndexOfLogTimestamp);
      _entity.setLogTimestamp(_tmpLogTimestamp);
    }
    // The text Timestamp stays a string here and is never parsed.
    if (_cursorIndexOfTimestamp != -1) {
      final String _tmpTimestamp;
      if (cursor.isNull(_cursorIndexOfTimestamp)) {
        _tmpTimestamp = null;
      } else {
        _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
      }
      _entity.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfRoll != -1) {
      final String _tmpRoll;
      if (cursor.isNull(_cursorIndexOfRoll)) {
        _tmpRoll = null;
      } else {
        _tmpRoll = cursor.getString(_cursorIndexOfRoll);
      }
      _entity.setRoll(_tmpRoll);
    }
    if (_cursorIndexOfPitch != -1) {
      final String _tmpPitch;
      if (cursor.isNull(_cursorIndexOfPitch)) {
        _tmpPitch = null;
      } else {
        _tmpPitch = cursor.getString(_cursorIndexOfPitch);
      }
      _entity.setPitch(_tmpPitch);
    }
    if (_cursorIndexOfHeading != -1) {
      final String _tmpHeading;
      if (cursor.isNull(_cursorIndexOfHeading)) {
        _tmpHeading = null;
      } else {
        _tmpHeading = cursor.getString(_cursorIndexOfHeading);
      }
      _entity.setHeading(_tmpHeading);
    }
    if (_cursorIndexOfRollRate != -1) {
      final String _tmpRollRate;
      if (cursor.isNull(_cursorIndexOfRollRate)) {
        _tmpRollRate = null;
      } else {
        _tmpRollRate = cursor.getString(_cursorIndexOfRollRate);
      }
      _entity.setRollRate(_tmpRollRate);
    }
    if (_cursorIndexOfPitchRate != -1) {
      final String _tmpPitchRate;
      if (cursor.isNull(_cursorIndexOfPitchRate)) {
        _tmpPitchRate = null;
      } else {
        _tmpPitchRate = cursor.getString(_cursorIndexOfPitchRate);
      }
      _entity.setPitchRate(_tmpPitchRate);
    }
    if (_cursorIndexOfYawRate != -1) {
      final String _tmpYawRate;
      if (cursor.isNull(_cursorIndexOfYawRate)) {
        _tmpYawRate = null;
      } else {
        _tmpYawRate = cursor.getString(_cursorIndexOfYawRate);
      }
      _entity.setYawRate(_tmpYawRate);
    }
    if (_cursorIndexOfGroundSpeed != -1) {
      final String _tmpGroundSpeed;
      if (cursor.isNull(_cursorIndexOfGroundSpeed)) {
        _tmpGroundSpeed = null;
      } else {
        _tmpGroundSpeed = cursor.getString(_cursorIndexOfGroundSpeed);
      }
      _entity.setGroundSpeed(_tmpGroundSpeed);
    }
    if (_cursorIndexOfAirSpeed != -1) {
      final String _tmpAirSpeed;
      if (cursor.isNull(_cursorIndexOfAirSpeed)) {
        _tmpAirSpeed = null;
      } else {
        _tmpAirSpeed = cursor.getString(_cursorIndexOfAirSpeed);
      }
      _entity.setAirSpeed(_tmpAirSpeed);
    }
    if (_cursorIndexOfClimbRate != -1) {
      final String _tmpClimbRate;
      if (cursor.isNull(_cursorIndexOfClimbRate)) {
        _tmpClimbRate = null;
      } else {
        _tmpClimbRate = cursor.getString(_cursorIndexOfClimbRate);
      }
      _entity.setClimbRate(_tmpClimbRate);
    }
    if (_cursorIndexOfAltitudeRelative != -1) {
      final String _tmpAltitudeRelative;
      if (cursor.isNull(_cursorIndexOfAltitudeRelative)) {
        _tmpAltitudeRelative = null;
      } else {
        _tmpAltitudeRelative = cursor.getString(_cursorIndexOfAltitudeRelative);
      }
      _entity.setAltitudeRelative(_tmpAltitudeRelative);
    }
    if (_cursorIndexOfAltitudeAMSL != -1) {
      final String _tmpAltitudeAMSL;
      if (cursor.isNull(_cursorIndexOfAltitudeAMSL)) {
        _tmpAltitudeAMSL = null;
      } else {
        _tmpAltitudeAMSL = cursor.getString(_cursorIndexOfAltitudeAMSL);
      }
      _entity.setAltitudeAMSL(_tmpAltitudeAMSL);
    }
    if (_cursorIndexOfFlightDistance != -1) {
      final String _tmpFlightDistance;
      if (cursor.isNull(_cursorIndexOfFlightDistance)) {
        _tmpFlightDistance = null;
      } else {
        _tmpFlightDistance = cursor.getString(_cursorIndexOfFlightDistance);
      }
      _entity.setFlightDistance(_tmpFlightDistance);
    }
    if (_cursorIndexOfFlightTime != -1) {
      final String _tmpFlightTime;
      if (cursor.isNull(_cursorIndexOfFlightTime)) {
        _tmpFlightTime = null;
      } else {
        _tmpFlightTime = cursor.getString(_cursorIndexOfFlightTime);
      }
      _entity.setFlightTime(_tmpFlightTime);
    }
    if (_cursorIndexOfDistanceToHome != -1) {
      final String _tmpDistanceToHome;
      if (cursor.isNull(_cursorIndexOfDistanceToHome)) {
        _tmpDistanceToHome = null;
      } else {
        _tmpDistanceToHome = cursor.getString(_cursorIndexOfDistanceToHome);
      }
      _entity.setDistanceToHome(_tmpDistanceToHome);
    }
    if (_cursorIndexOfMissionItemIndex != -1) {
      final String _tmpMissionItemIndex;
      if (cursor.isNull(_cursorIndexOfMissionItemIndex)) {
        _tmpMissionItemIndex = null;
      } else {
        _tmpMissionItemIndex = cursor.getString(_cursorIndexOfMissionItemIndex);
      }
      _entity.setMissionItemIndex(_tmpMissionItemIndex);
    }
    if (_cursorIndexOfHeadingToNextWP != -1) {
      final String _tmpHeadingToNextWP;
      if (cursor.isNull(_cursorIndexOfHeadingToNextWP)) {
        _tmpHeadingToNextWP = null;
      } else {
        _tmpHeadingToNextWP = cursor.getString(_cursorIndexOfHeadingToNextWP);
      }
      _entity.setHeadingToNextWP(_tmpHeadingToNextWP);
    }
    if (_cursorIndexOfHeadingToHome != -1) {
      final String _tmpHeadingToHome;
      if (cursor.isNull(_cursorIndexOfHeadingToHome)) {
        _tmpHeadingToHome = null;
      } else {
        _tmpHeadingToHome = cursor.getString(_cursorIndexOfHeadingToHome);
      }
      _entity.setHeadingToHome(_tmpHeadingToHome);
    }
    if (_cursorIndexOfThrottlePct != -1) {
      final String _tmpThrottlePct;
      if (cursor.isNull(_cursorIndexOfThrottlePct)) {
        _tmpThrottlePct = null;
      } else {
        _tmpThrottlePct = cursor.getString(_cursorIndexOfThrottlePct);
      }
      _entity.setThrottlePct(_tmpThrottlePct);
    }
    if (_cursorIndexOfHobbs != -1) {
      final String _tmpHobbs;
      if (cursor.isNull(_cursorIndexOfHobbs)) {
        _tmpHobbs = null;
      } else {
        _tmpHobbs = cursor.getString(_cursorIndexOfHobbs);
      }
      _entity.setHobbs(_tmpHobbs);
    }
    if (_cursorIndexOfClock_currentTime != -1) {
      final String _tmpClock_currentTime;
      if (cursor.isNull(_cursorIndexOfClock_currentTime)) {
        _tmpClock_currentTime = null;
      } else {
        _tmpClock_currentTime = cursor.getString(_cursorIndexOfClock_currentTime);
      }
      _entity.setClock_currentTime(_tmpClock_currentTime);
    }
    if (_cursorIndexOfClock_currentDate != -1) {
      final String _tmpClock_currentDate;
      if (cursor.isNull(_cursorIndexOfClock_currentDate)) {
        _tmpClock_currentDate = null;
      } else {
        _tmpClock_currentDate = cursor.getString(_cursorIndexOfClock_currentDate);
      }
      _entity.setClock_currentDate(_tmpClock_currentDate);
    }
    if (_cursorIndexOfGps_lat != -1) {
      final String _tmpGps_lat;
      if (cursor.isNull(_cursorIndexOfGps_lat)) {
        _tmpGps_lat = null;
      } else {
        _tmpGps_lat = cursor.getString(_cursorIndexOfGps_lat);
      }
      _entity.setGps_lat(_tmpGps_lat);
    }
    if (_cursorIndexOfGps_lon != -1) {
      final String _tmpGps_lon;
      if (cursor.isNull(_cursorIndexOfGps_lon)) {
        _tmpGps_lon = null;
      } else {
        _tmpGps_lon = cursor.getString(_cursorIndexOfGps_lon);
      }
      _entity.setGps_lon(_tmpGps_lon);
    }
    if (_cursorIndexOfGps_mgrs != -1) {
      final String _tmpGps_mgrs;
      if (cursor.isNull(_cursorIndexOfGps_mgrs)) {
        _tmpGps_mgrs = null;
      } else {
        _tmpGps_mgrs = cursor.getString(_cursorIndexOfGps_mgrs);
      }
      _entity.setGps_mgrs(_tmpGps_mgrs);
    }
    if (_cursorIndexOfGps_hdop != -1) {
      final String _tmpGps_hdop;
      if (cursor.isNull(_cursorIndexOfGps_hdop)) {
        _tmpGps_hdop = null;
      } else {
        _tmpGps_hdop = cursor.getString(_cursorIndexOfGps_hdop);
      }
      _entity.setGps_hdop(_tmpGps_hdop);
    }
    if (_cursorIndexOfGps_vdop != -1) {
      final String _tmpGps_vdop;
      if (cursor.isNull(_cursorIndexOfGps_vdop)) {
        _tmpGps_vdop = null;
      } else {
        _tmpGps_vdop = cursor.getString(_cursorIndexOfGps_vdop);
      }
      _entity.setGps_vdop(_tmpGps_vdop);
    }
    if (_cursorIndexOfGps_courseOverGround != -1) {
      final String _tmpGps_courseOverGround;
      if (cursor.isNull(_cursorIndexOfGps_courseOverGround)) {
        _tmpGps_courseOverGround = null;
      } else {
        _tmpGps_courseOverGround = cursor.getString(_cursorIndexOfGps_courseOverGround);
      }
      _entity.setGps_courseOverGround(_tmpGps_courseOverGround);
    }
    if (_cursorIndexOfGps_lock != -1) {
      final String _tmpGps_lock;
      if (cursor.isNull(_cursorIndexOfGps_lock)) {
        _tmpGps_lock = null;
      } else {
        _tmpGps_lock = cursor.getString(_cursorIndexOfGps_lock);
      }
      _entity.setGps_lock(_tmpGps_lock);
    }
    if (_cursorIndexOfGps_count != -1) {
      final String _tmpGps_count;
      if (cursor.isNull(_cursorIndexOfGps_count)) {
        _tmpGps_count = null;
      } else {
        _tmpGps_count = cursor.getString(_cursorIndexOfGps_count);
      }
      _entity.setGps_count(_tmpGps_count);
    }
    if (_cursorIndexOfSetpoint_roll != -1) {
      final String _tmpSetpoint_roll;
      if (cursor.isNull(_cursorIndexOfSetpoint_roll)) {
        _tmpSetpoint_roll = null;
      } else {
        _tmpSetpoint_roll = cursor.getString(_cursorIndexOfSetpoint_roll);
      }
      _entity.setSetpoint_roll(_tmpSetpoint_roll);
    }
    if (_cursorIndexOfSetpoint_pitch != -1) {
      final String _tmpSetpoint_pitch;
      if (cursor.isNull(_cursorIndexOfSetpoint_pitch)) {
        _tmpSetpoint_pitch = null;
      } else {
        _tmpSetpoint_pitch = cursor.getString(_cursorIndexOfSetpoint_pitch);
      }
      _entity.setSetpoint_pitch(_tmpSetpoint_pitch);
    }
    if (_cursorIndexOfSetpoint_yaw != -1) {
      final String _tmpSetpoint_yaw;
      if (cursor.isNull(_cursorIndexOfSetpoint_yaw)) {
        _tmpSetpoint_yaw = null;
      } else {
        _tmpSetpoint_yaw = cursor.getString(_cursorIndexOfSetpoint_yaw);
      }
      _entity.setSetpoint_yaw(_tmpSetpoint_yaw);
    }
    if (_cursorIndexOfSetpoint_rollRate != -1) {
      final String _tmpSetpoint_rollRate;
      if (cursor.isNull(_cursorIndexOfSetpoint_rollRate)) {
        _tmpSetpoint_rollRate = null;
      } else {
        _tmpSetpoint_rollRate = cursor.getString(_cursorIndexOfSetpoint_rollRate);
      }
      _entity.setSetpoint_rollRate(_tmpSetpoint_rollRate);
    }
    if (_cursorIndexOfSetpoint_pitchRate != -1) {
      final String _tmpSetpoint_pitchRate;
      if (cursor.isNull(_cursorIndexOfSetpoint_pitchRate)) {
        _tmpSetpoint_pitchRate = null;
      } else {
        _tmpSetpoint_pitchRate = cursor.getString(_cursorIndexOfSetpoint_pitchRate);
      }
      _entity.setSetpoint_pitchRate(_tmpSetpoint_pitchRate);
    }
    if (_cursorIndexOfSetpoint_yawRate != -1) {
      final String _tmpSetpoint_yawRate;
      if (cursor.isNull(_cursorIndexOfSetpoint_yawRate)) {
        _tmpSetpoint_yawRate = null;
      } else {
        _tmpSetpoint_yawRate = cursor.getString(_cursorIndexOfSetpoint_yawRate);
      }
      _entity.setSetpoint_yawRate(_tmpSetpoint_yawRate);
    }
    if (_cursorIndexOfTemperature_temperature1 != -1) {
      final String _tmpTemperature_temperature1;
      if (cursor.isNull(_cursorIndexOfTemperature_temperature1)) {
        _tmpTemperature_temperature1 = null;
      } else {
        _tmpTemperature_temperature1 = cursor.getString(_cursorIndexOfTemperature_temperature1);
      }
      _entity.setTemperature_temperature1(_tmpTemperature_temperature1);
    }
    if (_cursorIndexOfTemperature_temperature2 != -1) {
      final String _tmpTemperature_temperature2;
      if (cursor.isNull(_cursorIndexOfTemperature_temperature2)) {
        _tmpTemperature_temperature2 = null;
      } else {
        _tmpTemperature_temperature2 = cursor.getString(_cursorIndexOfTemperature_temperature2);
      }
      _entity.setTemperature_temperature2(_tmpTemperature_temperature2);
    }
    if (_cursorIndexOfTemperature_temperature3 != -1) {
      final String _tmpTemperature_temperature3;
      if (cursor.isNull(_cursorIndexOfTemperature_temperature3)) {
        _tmpTemperature_temperature3 = null;
      } else {
        _tmpTemperature_temperature3 = cursor.getString(_cursorIndexOfTemperature_temperature3);
      }
      _entity.setTemperature_temperature3(_tmpTemperature_temperature3);
    }
    if (_cursorIndexOfTerrain_blocksPending != -1) {
      final String _tmpTerrain_blocksPending;
      if (cursor.isNull(_cursorIndexOfTerrain_blocksPending)) {
        _tmpTerrain_blocksPending = null;
      } else {
        _tmpTerrain_blocksPending = cursor.getString(_cursorIndexOfTerrain_blocksPending);
      }
      _entity.setTerrain_blocksPending(_tmpTerrain_blocksPending);
    }
    if (_cursorIndexOfTerrain_blocksLoaded != -1) {
      final String _tmpTerrain_blocksLoaded;
      if (cursor.isNull(_cursorIndexOfTerrain_blocksLoaded)) {
        _tmpTerrain_blocksLoaded = null;
      } else {
        _tmpTerrain_blocksLoaded = cursor.getString(_cursorIndexOfTerrain_blocksLoaded);
      }
      _entity.setTerrain_blocksLoaded(_tmpTerrain_blocksLoaded);
    }
    if (_cursorIndexOfVibration_xAxis != -1) {
      final String _tmpVibration_xAxis;
      if (cursor.isNull(_cursorIndexOfVibration_xAxis)) {
        _tmpVibration_xAxis = null;
      } else {
        _tmpVibration_xAxis = cursor.getString(_cursorIndexOfVibration_xAxis);
      }
      _entity.setVibration_xAxis(_tmpVibration_xAxis);
    }
    if (_cursorIndexOfVibration_yAxis != -1) {
      final String _tmpVibration_yAxis;
      if (cursor.isNull(_cursorIndexOfVibration_yAxis)) {
        _tmpVibration_yAxis = null;
      } else {
        _tmpVibration_yAxis = cursor.getString(_cursorIndexOfVibration_yAxis);
      }
      _entity.setVibration_yAxis(_tmpVibration_yAxis);
    }
    if (_cursorIndexOfVibration_zAxis != -1) {
      final String _tmpVibration_zAxis;
      if (cursor.isNull(_cursorIndexOfVibration_zAxis)) {
        _tmpVibration_zAxis = null;
      } else {
        _tmpVibration_zAxis = cursor.getString(_cursorIndexOfVibration_zAxis);
      }
      _entity.setVibration_zAxis(_tmpVibration_zAxis);
    }
    if (_cursorIndexOfVibration_clipCount1 != -1) {
      final String _tmpVibration_clipCount1;
      if (cursor.isNull(_cursorIndexOfVibration_clipCount1)) {
        _tmpVibration_clipCount1 = null;
      } else {
        _tmpVibration_clipCount1 = cursor.getString(_cursorIndexOfVibration_clipCount1);
      }
      _entity.setVibration_clipCount1(_tmpVibration_clipCount1);
    }
    if (_cursorIndexOfVibration_clipCount2 != -1) {
      final String _tmpVibration_clipCount2;
      if (cursor.isNull(_cursorIndexOfVibration_clipCount2)) {
        _tmpVibration_clipCount2 = null;
      } else {
        _tmpVibration_clipCount2 = cursor.getString(_cursorIndexOfVibration_clipCount2);
      }
      _entity.setVibration_clipCount2(_tmpVibration_clipCount2);
    }
    if (_cursorIndexOfVibration_clipCount3 != -1) {
      final String _tmpVibration_clipCount3;
      if (cursor.isNull(_cursorIndexOfVibration_clipCount3)) {
        _tmpVibration_clipCount3 = null;
      } else {
        _tmpVibration_clipCount3 = cursor.getString(_cursorIndexOfVibration_clipCount3);
      }
      _entity.setVibration_clipCount3(_tmpVibration_clipCount3);
    }
    if (_cursorIndexOfWind_direction != -1) {
      final String _tmpWind_direction;
      if (cursor.isNull(_cursorIndexOfWind_direction)) {
        _tmpWind_direction = null;
      } else {
        _tmpWind_direction = cursor.getString(_cursorIndexOfWind_direction);
      }
      _entity.setWind_direction(_tmpWind_direction);
    }
    if (_cursorIndexOfWind_speed != -1) {
      final String _tmpWind_speed;
      if (cursor.isNull(_cursorIndexOfWind_speed)) {
        _tmpWind_speed = null;
      } else {
        _tmpWind_speed = cursor.getString(_cursorIndexOfWind_speed);
      }
      _entity.setWind_speed(_tmpWind_speed);
    }
    if (_cursorIndexOfWind_verticalSpeed != -1) {
      final String _tmpWind_verticalSpeed;
      if (cursor.isNull(_cursorIndexOfWind_verticalSpeed)) {
        _tmpWind_verticalSpeed = null;
      } else {
        _tmpWind_verticalSpeed = cursor.getString(_cursorIndexOfWind_verticalSpeed);
      }
      _entity.setWind_verticalSpeed(_tmpWind_verticalSpeed);
    }
    // All 53 fields are set when the cursor holds every column, as SELECT * on log_detail_table
    // does.
    return _entity;
  }

}
