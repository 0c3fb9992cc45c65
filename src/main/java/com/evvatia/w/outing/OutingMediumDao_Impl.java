/*
 * Stores and reads outing_medium rows on a RoomDatabase. The constructor prepares an insert, a
 * delete and an update adapter, each binding an OutingMediumEntity's fields to SQL parameters;
 * insert, delete and update run them in a write transaction through CoroutinesRoom.execute. The
 * two lookups bind one id to a pooled query, map the first cursor row back into an entity, and
 * return null when nothing matches. media_id, url and geometry are nullable and get explicit null
 * handling both ways, while outingId and created_at are primitives.
 */
package com.evvatia.w.outing;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OutingMediumDao_Impl implements OutingMediumDao {
  /**
   * Every adapter and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OutingMediumEntity> __insertionAdapterOfOutingMediumEntity;

  private final EntityDeletionOrUpdateAdapter<OutingMediumEntity> __deletionAdapterOfOutingMediumEntity;

  private final EntityDeletionOrUpdateAdapter<OutingMediumEntity> __updateAdapterOfOutingMediumEntity;

  public OutingMediumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutingMediumEntity = new EntityInsertionAdapter<OutingMediumEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE swaps out any row with the same key, and nullif turns an outingId of 0
        // into NULL so SQLite assigns the key; an entity with outingId 0 is stored under the next
        // free rowid.
        return "INSERT OR REPLACE INTO `outing_medium` (`outingId`,`media_id`,`url`,`created_at`,`geometry`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OutingMediumEntity entity) {
        statement.bindLong(1, entity.getOutingId());
        // Boxed fields need an explicit bindNull, because unboxing a null Integer for bindLong
        // would throw NullPointerException.
        if (entity.getMediaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMediaId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getGeometry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGeometry());
        }
      }
    };
    this.__deletionAdapterOfOutingMediumEntity = new EntityDeletionOrUpdateAdapter<OutingMediumEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on outingId alone, so the entity's other fields do not affect which row goes;
        // with no matching row nothing is deleted.
        return "DELETE FROM `outing_medium` WHERE `outingId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OutingMediumEntity entity) {
        statement.bindLong(1, entity.getOutingId());
      }
    };
    this.__updateAdapterOfOutingMediumEntity = new EntityDeletionOrUpdateAdapter<OutingMediumEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row whose outingId equals the entity's; OR ABORT stops the
        // statement and throws on a constraint violation, while a missing row leaves the table
        // unchanged.
        return "UPDATE OR ABORT `outing_medium` SET `outingId` = ?,`media_id` = ?,`url` = ?,`created_at` = ?,`geometry` = ? WHERE `outingId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OutingMediumEntity entity) {
        statement.bindLong(1, entity.getOutingId());
        if (entity.getMediaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMediaId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getGeometry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGeometry());
        }
        // Parameter 6 fills the WHERE clause, so the key is bound twice: once as the new value and
        // once to find the row.
        statement.bindLong(6, entity.getOutingId());
      }
    };
  }

  @Override
  public Object insert(final OutingMediumEntity outingMedium,
      final Continuation<? super Long> $completion) {
    // With the true flag the callable runs in a Room transaction context and the caller suspends
    // until it returns; the Object return is how a Kotlin suspend function appears from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          // Yields the stored row's rowid, such as the key SQLite chose when outingId was 0.
          final Long _result = __insertionAdapterOfOutingMediumEntity.insertAndReturnId(outingMedium);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final OutingMediumEntity outingMedium,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the count of removed rows, which is dropped; the caller gets Unit
          // whether or not a row matched.
          __deletionAdapterOfOutingMediumEntity.handle(outingMedium);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final OutingMediumEntity outingMedium,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The updated-row count is likewise discarded, so updating an entity whose outingId is
          // absent completes without error.
          __updateAdapterOfOutingMediumEntity.handle(outingMedium);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final int id, final Continuation<? super OutingMediumEntity> $completion) {
    final String _sql = "SELECT * FROM outing_medium WHERE outingId = ?";
    // Borrows a pooled query with one argument slot; release() in the finally block returns it
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OutingMediumEntity>() {
      @Override
      public OutingMediumEntity call() throws Exception {
        // maybeCopy is false, so the live cursor is read directly and must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfOutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "outingId");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
          final OutingMediumEntity _result;
          // Only the first row is used; with no rows the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpOutingId;
            _tmpOutingId = _cursor.getInt(_cursorIndexOfOutingId);
            final Integer _tmpMediaId;
            // isNull is checked first because getInt cannot return null; the boxed Integer keeps a
            // NULL media_id as null.
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpGeometry;
            if (_cursor.isNull(_cursorIndexOfGeometry)) {
              _tmpGeometry = null;
            } else {
              _tmpGeometry = _cursor.getString(_cursorIndexOfGeometry);
            }
            // Argument order must match the entity constructor: outingId, mediaId, url, createdAt,
            // geometry.
            _result = new OutingMediumEntity(_tmpOutingId,_tmpMediaId,_tmpUrl,_tmpCreatedAt,_tmpGeometry);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the query returns to
          // Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByMediaId(final int mediaId,
      final Continuation<? super OutingMediumEntity> $completion) {
    // If several rows share a media_id, there is no ORDER BY, so the row used is whichever SQLite
    // yields first.
    final String _sql = "SELECT * FROM outing_medium WHERE media_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mediaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OutingMediumEntity>() {
      @Override
      public OutingMediumEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "outingId");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
          final OutingMediumEntity _result;
          // Same mapping as getById: first row only, null when no row has this media_id.
          if (_cursor.moveToFirst()) {
            final int _tmpOutingId;
            _tmpOutingId = _cursor.getInt(_cursorIndexOfOutingId);
            final Integer _tmpMediaId;
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpGeometry;
            if (_cursor.isNull(_cursorIndexOfGeometry)) {
              _tmpGeometry = null;
            } else {
              _tmpGeometry = _cursor.getString(_cursorIndexOfGeometry);
            }
            _result = new OutingMediumEntity(_tmpOutingId,_tmpMediaId,_tmpUrl,_tmpCreatedAt,_tmpGeometry);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty list: every column maps to an integer or string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
