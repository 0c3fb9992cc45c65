/*
 * Stores and reads CompletedEntity rows in the SQLite table `completed` through Room, exposing
 * each operation as a coroutine-style method that takes a Continuation and returns Object. The
 * constructor builds four reusable write statements on the shared RoomDatabase: a full-row insert,
 * a full-row update keyed by id, a delete by id, and a narrow update of apiID and created. Each
 * write runs inside a database transaction opened within a CoroutinesRoom.execute callable. Each
 * read builds a pooled query, maps every cursor row column by column into a new CompletedEntity,
 * and closes the cursor and releases the query in a finally block. The three id-list fields pass
 * through one RoomConverters instance, becoming text on write and lists again on read, and the
 * boolean created field is stored as 1 or 0.
 */
package com.evvatia.w.outing;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvatia.w.entities.converters.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CompletedDao. Column names, bind positions and constructor argument order must agree
 * across both adapters and both read methods, so changing any one of them means changing all four
 * places.
 */
@SuppressWarnings("ALL")
public final class CompletedDao_Impl implements CompletedDao {
  /**
   * Every statement adapter below is tied to this database, and every method hands its work to it
   * through CoroutinesRoom.execute.
   */
  private final RoomDatabase database;

  /**
   * Used only by insert; it writes all 24 columns in the order listed in its SQL.
   */
  private final EntityInsertionAdapter<CompletedEntity> insertionAdapterOfCompletedEntity;

  /**
   * Used only by update; it overwrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CompletedEntity> updateAdapterOfCompletedEntity;

  /**
   * Compiled once and reused across deleteById calls; each call acquires it, binds the id and
   * releases it again.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  /**
   * Changes only apiID and created, so a caller can record those two values without rewriting the
   * rest of the row.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateCreatedField;

  /**
   * One instance serves both directions. fromList turns the user, removed-user and media id lists
   * into text for binding, and fromString parses that text back into lists when rows are read.
   */
  private final RoomConverters roomConverters = new RoomConverters();

  /**
   * Only builds the statement objects; no SQL runs until a DAO method executes one of them.
   */
  public CompletedDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfCompletedEntity = new EntityInsertionAdapter<CompletedEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final CompletedEntity entity) {
        // Parameter indexes start at 1 and follow the column list in createQuery exactly. Adding,
        // removing or reordering a column shifts every later index here and in the update adapter.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRouteId());
        statement.bindLong(3, entity.getSummitId());
        // A null date is bound as SQL NULL rather than passed to bindString. Every nullable text
        // field below follows the same pattern.
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        // Status is a plain int and is stored as an integer.
        statement.bindLong(5, entity.getStatus());
        // The list is converted to text before binding. If the converter returns null, the column
        // stores NULL; whether an empty or null list comes back as null is decided inside
        // RoomConverters.fromList.
        final String _tmp = roomConverters.fromList(entity.getUserIds());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = roomConverters.fromList(entity.getRemovedUserIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = roomConverters.fromList(entity.getMediaIds());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (entity.getOutingName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOutingName());
        }
        if (entity.getComment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getComment());
        }
        if (entity.getConditions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConditions());
        }
        if (entity.getRating() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRating());
        }
        if (entity.getWith() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getWith());
        }
        if (entity.getActivityName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActivityName());
        }
        if (entity.getActivityTypeCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getActivityTypeCode());
        }
        // Elevation, elapsed-time and distance values are held as strings on the entity and are
        // stored as text, not as numbers.
        if (entity.getElevGainInMetres() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getElevGainInMetres());
        }
        if (entity.getElevLossInMetres() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getElevLossInMetres());
        }
        if (entity.getElapsedSeconds() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getElapsedSeconds());
        }
        if (entity.getElapsedGainSeconds() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getElapsedGainSeconds());
        }
        if (entity.getDistanceInMetres() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDistanceInMetres());
        }
        if (entity.getStatistics() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStatistics());
        }
        if (entity.getGeometry() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getGeometry());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The read
        // methods treat any non-zero value as true.
        final int _tmp_3 = entity.getCreated() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        statement.bindLong(24, entity.getApiID());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) inserts NULL for an id of 0, leaving key assignment to SQLite when id is an
        // integer primary key; any other id is inserted as given. OR ABORT makes a constraint
        // conflict, such as a duplicate id, fail with an exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `completed` (`id`,`route_id`,`summit_id`,`date`,`status`,`user_ids`,`removed_user_ids`,`media_ids`,`outing_name`,`comment`,`conditions`,`rating`,`with`,`activity_name`,`activity_type_code`,`elev_gain`,`elev_loss`,`elapsed_seconds`,`elapsed_gain_seconds`,`distance`,`statistics`,`geometry`,`created`,`apiID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 24 values as the insert adapter, plus one more parameter that selects the row
    // to overwrite.
    this.updateAdapterOfCompletedEntity = new EntityDeletionOrUpdateAdapter<CompletedEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final CompletedEntity entity) {
        // The id is bound twice: once here as a SET value, and again at parameter 25 for the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRouteId());
        statement.bindLong(3, entity.getSummitId());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        statement.bindLong(5, entity.getStatus());
        final String _tmp = roomConverters.fromList(entity.getUserIds());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = roomConverters.fromList(entity.getRemovedUserIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = roomConverters.fromList(entity.getMediaIds());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (entity.getOutingName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOutingName());
        }
        if (entity.getComment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getComment());
        }
        if (entity.getConditions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConditions());
        }
        if (entity.getRating() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRating());
        }
        if (entity.getWith() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getWith());
        }
        if (entity.getActivityName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActivityName());
        }
        if (entity.getActivityTypeCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getActivityTypeCode());
        }
        if (entity.getElevGainInMetres() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getElevGainInMetres());
        }
        if (entity.getElevLossInMetres() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getElevLossInMetres());
        }
        if (entity.getElapsedSeconds() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getElapsedSeconds());
        }
        if (entity.getElapsedGainSeconds() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getElapsedGainSeconds());
        }
        if (entity.getDistanceInMetres() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDistanceInMetres());
        }
        if (entity.getStatistics() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStatistics());
        }
        if (entity.getGeometry() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getGeometry());
        }
        final int _tmp_3 = entity.getCreated() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        statement.bindLong(24, entity.getApiID());
        // This parameter chooses the row. If no row has this id, the statement changes nothing and
        // raises no error.
        statement.bindLong(25, entity.getId());
      }

      @Override
      protected String createQuery() {
        // Setting id to the same value it is matched on leaves the key unchanged. Every other
        // column is overwritten, so fields that are null on the entity become NULL in the row.
        return "UPDATE OR ABORT `completed` SET `id` = ?,`route_id` = ?,`summit_id` = ?,`date` = ?,`status` = ?,`user_ids` = ?,`removed_user_ids` = ?,`media_ids` = ?,`outing_name` = ?,`comment` = ?,`conditions` = ?,`rating` = ?,`with` = ?,`activity_name` = ?,`activity_type_code` = ?,`elev_gain` = ?,`elev_loss` = ?,`elapsed_seconds` = ?,`elapsed_gain_seconds` = ?,`distance` = ?,`statistics` = ?,`geometry` = ?,`created` = ?,`apiID` = ? WHERE `id` = ?";
      }
    };
    // The delete statement is shared across deleteById calls rather than compiled on each call.
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row affects nothing and raises no error.
        final String _query = "DELETE FROM completed WHERE id = ?";
        return _query;
      }
    };
    // The narrow update statement is shared across updateCreatedField calls.
    this.preparedStmtOfUpdateCreatedField = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The placeholder order is apiID, then created, then id, and updateCreatedField binds its
        // arguments in that same order.
        final String _query = "UPDATE completed SET apiID = ?, created = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CompletedEntity completed,
      final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a transactional write. The Long it
    // returns reaches the caller through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls back, so a failed insert leaves the table unchanged.
        database.beginTransaction();
        try {
          // Returns the SQLite rowid of the new row, boxed as a Long.
          final Long _result = insertionAdapterOfCompletedEntity.insertAndReturnId(completed);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CompletedEntity completed,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as insert; the caller receives Unit once the transaction ends.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. The affected-row count it returns is
          // discarded, so callers cannot tell whether any row matched.
          updateAdapterOfCompletedEntity.handle(completed);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    // Runs as a transactional write like insert and update, but executes the shared DELETE
    // statement instead of an entity adapter.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, so this call must bind, execute and
        // release it. The id is bound before the transaction begins.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          database.beginTransaction();
          try {
            // The number of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the shared statement is returned even when the
          // delete or the transaction throws. Without it, later acquire calls would not get the
          // shared statement back.
          preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCreatedField(final int id, final boolean created, final int apiID,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release sequence as deleteById, with three parameters
        // instead of one.
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateCreatedField.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, apiID);
        _argIndex = 2;
        // For example, updateCreatedField(7, true, 42) binds 42, then 1, then 7, which runs UPDATE
        // completed SET apiID = 42, created = 1 WHERE id = 7.
        final int _tmp = created ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          database.beginTransaction();
          try {
            // Only apiID and created change; every other column keeps its value. If no row has
            // this id, nothing changes.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          preparedStmtOfUpdateCreatedField.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCompletedById(final int id,
      final Continuation<? super CompletedEntity> $completion) {
    // Looks up one row by exact id.
    final String _sql = "SELECT * FROM completed WHERE id = ?";
    // Takes a pooled query object sized for one argument. It is bound here, before the callable
    // runs, and released in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal goes to CoroutinesRoom.execute together with the callable. The false flag marks
    // this as a read that does not open a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CompletedEntity>() {
      @Override
      public CompletedEntity call() throws Exception {
        // SELECT * returns every column, so the next lines find each column's position by name
        // instead of assuming an order.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a named column is missing from the result. Renaming a
          // table column without updating these names therefore fails at read time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfSummitId = CursorUtil.getColumnIndexOrThrow(_cursor, "summit_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
          final int _cursorIndexOfRemovedUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "removed_user_ids");
          final int _cursorIndexOfMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ids");
          final int _cursorIndexOfOutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "outing_name");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
          final int _cursorIndexOfActivityTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type_code");
          final int _cursorIndexOfElevGainInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "elev_gain");
          final int _cursorIndexOfElevLossInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "elev_loss");
          final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
          final int _cursorIndexOfElapsedGainSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_gain_seconds");
          final int _cursorIndexOfDistanceInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
          final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfApiID = CursorUtil.getColumnIndexOrThrow(_cursor, "apiID");
          final CompletedEntity _result;
          // Only the first row is mapped. When no row has the id, this branch is skipped and the
          // caller receives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRouteId;
            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            final int _tmpSummitId;
            _tmpSummitId = _cursor.getInt(_cursorIndexOfSummitId);
            final String _tmpDate;
            // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java
            // null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserIds;
            if (_cursor.isNull(_cursorIndexOfUserIds)) {
              _tmpUserIds = null;
            } else {
              _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
            }
            // The raw text, possibly null, goes to fromString, which decides what a null or empty
            // value becomes. The removed-user and media lists below are handled the same way.
            final List<Integer> _tmpUserIds_1 = roomConverters.fromString(_tmpUserIds);
            final String _tmpRemovedUserIds;
            if (_cursor.isNull(_cursorIndexOfRemovedUserIds)) {
              _tmpRemovedUserIds = null;
            } else {
              _tmpRemovedUserIds = _cursor.getString(_cursorIndexOfRemovedUserIds);
            }
            final List<Integer> _tmpRemovedUserIds_1 = roomConverters.fromString(_tmpRemovedUserIds);
            final String _tmpMediaIds;
            if (_cursor.isNull(_cursorIndexOfMediaIds)) {
              _tmpMediaIds = null;
            } else {
              _tmpMediaIds = _cursor.getString(_cursorIndexOfMediaIds);
            }
            final List<Integer> _tmpMediaIds_1 = roomConverters.fromString(_tmpMediaIds);
            final String _tmpOutingName;
            if (_cursor.isNull(_cursorIndexOfOutingName)) {
              _tmpOutingName = null;
            } else {
              _tmpOutingName = _cursor.getString(_cursorIndexOfOutingName);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpConditions;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmpConditions = null;
            } else {
              _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpWith;
            if (_cursor.isNull(_cursorIndexOfWith)) {
              _tmpWith = null;
            } else {
              _tmpWith = _cursor.getString(_cursorIndexOfWith);
            }
            final String _tmpActivityName;
            if (_cursor.isNull(_cursorIndexOfActivityName)) {
              _tmpActivityName = null;
            } else {
              _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            }
            final String _tmpActivityTypeCode;
            if (_cursor.isNull(_cursorIndexOfActivityTypeCode)) {
              _tmpActivityTypeCode = null;
            } else {
              _tmpActivityTypeCode = _cursor.getString(_cursorIndexOfActivityTypeCode);
            }
            final String _tmpElevGainInMetres;
            if (_cursor.isNull(_cursorIndexOfElevGainInMetres)) {
              _tmpElevGainInMetres = null;
            } else {
              _tmpElevGainInMetres = _cursor.getString(_cursorIndexOfElevGainInMetres);
            }
            final String _tmpElevLossInMetres;
            if (_cursor.isNull(_cursorIndexOfElevLossInMetres)) {
              _tmpElevLossInMetres = null;
            } else {
              _tmpElevLossInMetres = _cursor.getString(_cursorIndexOfElevLossInMetres);
            }
            final String _tmpElapsedSeconds;
            if (_cursor.isNull(_cursorIndexOfElapsedSeconds)) {
              _tmpElapsedSeconds = null;
            } else {
              _tmpElapsedSeconds = _cursor.getString(_cursorIndexOfElapsedSeconds);
            }
            final String _tmpElapsedGainSeconds;
            if (_cursor.isNull(_cursorIndexOfElapsedGainSeconds)) {
              _tmpElapsedGainSeconds = null;
            } else {
              _tmpElapsedGainSeconds = _cursor.getString(_cursorIndexOfElapsedGainSeconds);
            }
            final String _tmpDistanceInMetres;
            if (_cursor.isNull(_cursorIndexOfDistanceInMetres)) {
              _tmpDistanceInMetres = null;
            } else {
              _tmpDistanceInMetres = _cursor.getString(_cursorIndexOfDistanceInMetres);
            }
            final String _tmpStatistics;
            if (_cursor.isNull(_cursorIndexOfStatistics)) {
              _tmpStatistics = null;
            } else {
              _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
            }
            final String _tmpGeometry;
            if (_cursor.isNull(_cursorIndexOfGeometry)) {
              _tmpGeometry = null;
            } else {
              _tmpGeometry = _cursor.getString(_cursorIndexOfGeometry);
            }
            final boolean _tmpCreated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            // Any non-zero stored value reads as true, so the 1 or 0 written by both adapters
            // comes back as the original boolean.
            _tmpCreated = _tmp != 0;
            final int _tmpApiID;
            _tmpApiID = _cursor.getInt(_cursorIndexOfApiID);
            // Arguments follow the table's column order. Many of them share a type (int or
            // String), so swapping two would compile but put values in the wrong fields.
            _result = new CompletedEntity(_tmpId,_tmpRouteId,_tmpSummitId,_tmpDate,_tmpStatus,_tmpUserIds_1,_tmpRemovedUserIds_1,_tmpMediaIds_1,_tmpOutingName,_tmpComment,_tmpConditions,_tmpRating,_tmpWith,_tmpActivityName,_tmpActivityTypeCode,_tmpElevGainInMetres,_tmpElevLossInMetres,_tmpElapsedSeconds,_tmpElapsedGainSeconds,_tmpDistanceInMetres,_tmpStatistics,_tmpGeometry,_tmpCreated,_tmpApiID);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally, so they run
          // even when a column lookup or conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCompleted(final Continuation<? super List<CompletedEntity>> $completion) {
    // Reads every row of the table with no filter and no ORDER BY, so the list follows whatever
    // order SQLite returns.
    final String _sql = "SELECT * FROM completed";
    // The query takes no arguments, so the pooled object is sized for zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same read setup as getCompletedById: no transaction, with a cancellation signal passed to
    // execute.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CompletedEntity>>() {
      @Override
      public List<CompletedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfSummitId = CursorUtil.getColumnIndexOrThrow(_cursor, "summit_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
          final int _cursorIndexOfRemovedUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "removed_user_ids");
          final int _cursorIndexOfMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ids");
          final int _cursorIndexOfOutingName = CursorUtil.getColumnIndexOrThrow(_cursor, "outing_name");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
          final int _cursorIndexOfActivityTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type_code");
          final int _cursorIndexOfElevGainInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "elev_gain");
          final int _cursorIndexOfElevLossInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "elev_loss");
          final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
          final int _cursorIndexOfElapsedGainSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_gain_seconds");
          final int _cursorIndexOfDistanceInMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
          final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfApiID = CursorUtil.getColumnIndexOrThrow(_cursor, "apiID");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<CompletedEntity> _result = new ArrayList<CompletedEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each pass maps exactly one row and the loop
          // ends after the last.
          while (_cursor.moveToNext()) {
            final CompletedEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRouteId;
            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            final int _tmpSummitId;
            _tmpSummitId = _cursor.getInt(_cursorIndexOfSummitId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserIds;
            if (_cursor.isNull(_cursorIndexOfUserIds)) {
              _tmpUserIds = null;
            } else {
              _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
            }
            final List<Integer> _tmpUserIds_1 = roomConverters.fromString(_tmpUserIds);
            final String _tmpRemovedUserIds;
            if (_cursor.isNull(_cursorIndexOfRemovedUserIds)) {
              _tmpRemovedUserIds = null;
            } else {
              _tmpRemovedUserIds = _cursor.getString(_cursorIndexOfRemovedUserIds);
            }
            final List<Integer> _tmpRemovedUserIds_1 = roomConverters.fromString(_tmpRemovedUserIds);
            final String _tmpMediaIds;
            if (_cursor.isNull(_cursorIndexOfMediaIds)) {
              _tmpMediaIds = null;
            } else {
              _tmpMediaIds = _cursor.getString(_cursorIndexOfMediaIds);
            }
            final List<Integer> _tmpMediaIds_1 = roomConverters.fromString(_tmpMediaIds);
            final String _tmpOutingName;
            if (_cursor.isNull(_cursorIndexOfOutingName)) {
              _tmpOutingName = null;
            } else {
              _tmpOutingName = _cursor.getString(_cursorIndexOfOutingName);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpConditions;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmpConditions = null;
            } else {
              _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpWith;
            if (_cursor.isNull(_cursorIndexOfWith)) {
              _tmpWith = null;
            } else {
              _tmpWith = _cursor.getString(_cursorIndexOfWith);
            }
            final String _tmpActivityName;
            if (_cursor.isNull(_cursorIndexOfActivityName)) {
              _tmpActivityName = null;
            } else {
              _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            }
            final String _tmpActivityTypeCode;
            if (_cursor.isNull(_cursorIndexOfActivityTypeCode)) {
              _tmpActivityTypeCode = null;
            } else {
              _tmpActivityTypeCode = _cursor.getString(_cursorIndexOfActivityTypeCode);
            }
            final String _tmpElevGainInMetres;
            if (_cursor.isNull(_cursorIndexOfElevGainInMetres)) {
              _tmpElevGainInMetres = null;
            } else {
              _tmpElevGainInMetres = _cursor.getString(_cursorIndexOfElevGainInMetres);
            }
            final String _tmpElevLossInMetres;
            if (_cursor.isNull(_cursorIndexOfElevLossInMetres)) {
              _tmpElevLossInMetres = null;
            } else {
              _tmpElevLossInMetres = _cursor.getString(_cursorIndexOfElevLossInMetres);
            }
            final String _tmpElapsedSeconds;
            if (_cursor.isNull(_cursorIndexOfElapsedSeconds)) {
              _tmpElapsedSeconds = null;
            } else {
              _tmpElapsedSeconds = _cursor.getString(_cursorIndexOfElapsedSeconds);
            }
            final String _tmpElapsedGainSeconds;
            if (_cursor.isNull(_cursorIndexOfElapsedGainSeconds)) {
              _tmpElapsedGainSeconds = null;
            } else {
              _tmpElapsedGainSeconds = _cursor.getString(_cursorIndexOfElapsedGainSeconds);
            }
            final String _tmpDistanceInMetres;
            if (_cursor.isNull(_cursorIndexOfDistanceInMetres)) {
              _tmpDistanceInMetres = null;
            } else {
              _tmpDistanceInMetres = _cursor.getString(_cursorIndexOfDistanceInMetres);
            }
            final String _tmpStatistics;
            if (_cursor.isNull(_cursorIndexOfStatistics)) {
              _tmpStatistics = null;
            } else {
              _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
            }
            final String _tmpGeometry;
            if (_cursor.isNull(_cursorIndexOfGeometry)) {
              _tmpGeometry = null;
            } else {
              _tmpGeometry = _cursor.getString(_cursorIndexOfGeometry);
            }
            final boolean _tmpCreated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp != 0;
            final int _tmpApiID;
            _tmpApiID = _cursor.getInt(_cursorIndexOfApiID);
            // Each row becomes its own CompletedEntity, with list fields freshly parsed by
            // fromString for that row.
            _item = new CompletedEntity(_tmpId,_tmpRouteId,_tmpSummitId,_tmpDate,_tmpStatus,_tmpUserIds_1,_tmpRemovedUserIds_1,_tmpMediaIds_1,_tmpOutingName,_tmpComment,_tmpConditions,_tmpRating,_tmpWith,_tmpActivityName,_tmpActivityTypeCode,_tmpElevGainInMetres,_tmpElevLossInMetres,_tmpElapsedSeconds,_tmpElapsedGainSeconds,_tmpDistanceInMetres,_tmpStatistics,_tmpGeometry,_tmpCreated,_tmpApiID);
            // Rows are added in cursor order, so list positions match the order SQLite returned
            // them.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are freed even if mapping a later row throws partway through the list.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: no converter is supplied from outside, and this class creates its own
   * RoomConverters in a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
