/*
 * Maps PhotoEntity objects to rows of photos_table and back. The constructor builds three write
 * adapters that share one database; the insert and update adapters bind their values through
 * bindColumns, and the delete adapter binds only the key. Each write runs in its own transaction.
 * Each read binds its parameters into a pooled RoomSQLiteQuery and passes it to queryList or
 * queryFirst. Those run it through Room's coroutine executor, turn rows into PhotoEntity objects
 * with readRow and release the query afterwards.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to photos_table rows (written by hand in Room 2.6.1's generated shape); insert,
 * update and delete all match on photoId. Suspend methods return Object and finish through the
 * given Continuation.
 */
public final class PhotoDao_Impl implements PhotoDao {
  /**
   * Every adapter prepares its statement against this database, and every query runs on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  /**
   * Deletes match on the key alone, so the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __deletionAdapterOfPhotoEntity;

  /**
   * UPDATE OR ABORT: a constraint clash, such as moving photoId onto a key already taken, throws.
   * The transaction then ends without being marked successful and rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __updateAdapterOfPhotoEntity;

  public PhotoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif stores a photoId of 0 as NULL, so the database assigns the key. A clash with an
        // existing photoId keeps the existing row.
        return "INSERT OR IGNORE INTO `photos_table` (`photoId`,`outing_id`,`local_path`,`remote_url`,`media_id`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PhotoEntity entity) {
        bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `photos_table` WHERE `photoId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PhotoEntity entity) {
        statement.bindLong(1, entity.getPhotoId());
      }
    };
    this.__updateAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `photos_table` SET `photoId` = ?,`outing_id` = ?,`local_path` = ?,`remote_url` = ?,`media_id` = ?,`is_synced` = ? WHERE `photoId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PhotoEntity entity) {
        bindColumns(statement, entity);
        // The WHERE key is the last index, bound from the same photoId as parameter 1.
        statement.bindLong(7, entity.getPhotoId());
      }
    };
  }

  /**
   * Parameter order follows the column list of the INSERT and UPDATE statements: 1 photoId, 2
   * outing_id, 3 local_path, 4 remote_url, 5 media_id, 6 is_synced. A null string or a null media
   * id becomes SQL NULL.
   */
  private static void bindColumns(final SupportSQLiteStatement statement, final PhotoEntity entity) {
    statement.bindLong(1, entity.getPhotoId());
    statement.bindLong(2, entity.getOutingId());
    if (entity.getLocalPath() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getLocalPath());
    }
    if (entity.getRemoteUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getRemoteUrl());
    }
    if (entity.getMediaId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getMediaId());
    }
    // true is stored as 1 and false as 0; readRow turns any non-zero value back into true.
    statement.bindLong(6, entity.isSynced() ? 1 : 0);
  }

  @Override
  public Object insert(final PhotoEntity photo, final Continuation<? super Long> $completion) {
    // The true argument has Room run the block in its transaction context, not on the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // -1 when the row was ignored.
          final Long _result = __insertionAdapterOfPhotoEntity.insertAndReturnId(photo);
          // Reached only when the insert did not throw; endTransaction then commits, and without
          // this call it rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PhotoEntity photo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's count of changed rows is dropped, so an entity whose photoId matches no row
          // changes nothing and raises no error.
          __updateAdapterOfPhotoEntity.handle(photo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PhotoEntity photo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a photoId that is not in the table changes nothing and does not fail.
          __deletionAdapterOfPhotoEntity.handle(photo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPhotosByOutingId(final int outingId,
      final Continuation<? super List<PhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM photos_table WHERE outing_id = ?";
    // Takes a pooled query sized for one argument; queryList or queryFirst gives it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, outingId);
    return queryList(_statement, $completion);
  }

  @Override
  public Object getPhotoById(final int id, final Continuation<? super PhotoEntity> $completion) {
    final String _sql = "SELECT * FROM photos_table WHERE photoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return queryFirst(_statement, $completion);
  }

  @Override
  public Object getPhotoByMediaId(final int mediaId,
      final Continuation<? super PhotoEntity> $completion) {
    final String _sql = "SELECT * FROM photos_table WHERE media_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mediaId);
    return queryFirst(_statement, $completion);
  }

  @Override
  public Object getUnsyncedPhotos(final Continuation<? super List<PhotoEntity>> $completion) {
    // Matches both 0 and NULL, so a row with no flag set counts as unsynced; readRow reads that
    // NULL with getInt as 0, which is false.
    final String _sql = "SELECT * FROM photos_table WHERE is_synced = 0 OR is_synced IS NULL";
    // The query has no arguments, so the pooled query is sized 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement, $completion);
  }

  private Object queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<PhotoEntity>> $completion) {
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list; no matching rows gives an empty list, never null.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
          }
          return _result;
        } finally {
          // Runs on every path, including an exception while reading; the cursor is closed before
          // the query goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object queryFirst(final RoomSQLiteQuery _statement,
      final Continuation<? super PhotoEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Null when no row matches; only the first row is read.
          return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up the six columns by name on each call, so the column order of SELECT * does not
   * matter, and a missing column throws. photoId is bound as a long but read back with getInt.
   */
  private static PhotoEntity readRow(final Cursor _cursor) {
    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
    final int _cursorIndexOfOutingId = CursorUtil.getColumnIndexOrThrow(_cursor, "outing_id");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
    final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
    final String _tmpLocalPath = _cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath);
    final String _tmpRemoteUrl = _cursor.isNull(_cursorIndexOfRemoteUrl) ? null : _cursor.getString(_cursorIndexOfRemoteUrl);
    // media_id is nullable, so it is read as an Integer; NULL stays null rather than becoming 0.
    final Integer _tmpMediaId = _cursor.isNull(_cursorIndexOfMediaId) ? null : _cursor.getInt(_cursorIndexOfMediaId);
    return new PhotoEntity(_cursor.getInt(_cursorIndexOfPhotoId), _cursor.getInt(_cursorIndexOfOutingId),
        _tmpLocalPath, _tmpRemoteUrl, _tmpMediaId, _cursor.getInt(_cursorIndexOfIsSynced) != 0);
  }

  /**
   * No type converters are needed; every column maps to a plain SQL type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
