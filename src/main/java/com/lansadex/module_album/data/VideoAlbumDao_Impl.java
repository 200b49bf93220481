/*
 * Maps VideoAlbumEntity objects to and from rows of the VideoAlbumEntity table through Room. The
 * constructor builds three statement adapters, for insert, delete by id and update by id. The
 * insert and update adapters bind an entity's fields to numbered parameters in the same
 * twelve-column order. Each of add, delete and update runs one adapter inside a write transaction
 * through CoroutinesRoom.execute. getDataFlow binds a simi filter once and returns a Flow that
 * reruns its query whenever the videoalbumentity table changes, mapping each cursor row back to an
 * entity.
 */
package com.lansadex.module_album.data;

import android.database.Cursor;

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

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoAlbumDao_Impl implements VideoAlbumDao {
  // Database that owns the connection; every adapter is built against it, and each method opens
  // its transactions and queries on it.
  private final RoomDatabase db;

  // Holds the INSERT OR ABORT statement, so a row that conflicts with an existing one fails
  // instead of replacing it.
  private final EntityInsertionAdapter<VideoAlbumEntity> insertionAdapterOfVideoAlbumEntity;

  // Deletes by primary key alone; only the entity's id is bound.
  private final EntityDeletionOrUpdateAdapter<VideoAlbumEntity> deletionAdapterOfVideoAlbumEntity;

  // Rewrites all twelve columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<VideoAlbumEntity> updateAdapterOfVideoAlbumEntity;

  public VideoAlbumDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfVideoAlbumEntity = new EntityInsertionAdapter<VideoAlbumEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `VideoAlbumEntity` (`id`,`simi`,`fileName`,`imagePath`,`videoPath`,`date`,`duration`,`size`,`vid`,`width`,`height`,`originUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VideoAlbumEntity entity) {
        // The id is nullable, so an absent id is bound as SQL NULL instead of being unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // SQLite has no boolean type, so simi is stored as 1 for true and 0 for false; getDataFlow
        // uses the same encoding for its filter and when reading back.
        final int _tmp = entity.getSimi() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Fields 3 to 12 are bound with no null check, unlike id.
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getImagePath());
        statement.bindString(5, entity.getVideoPath());
        statement.bindLong(6, entity.getDate());
        statement.bindString(7, entity.getDuration());
        statement.bindString(8, entity.getSize());
        statement.bindLong(9, entity.getVid());
        statement.bindLong(10, entity.getWidth());
        statement.bindLong(11, entity.getHeight());
        statement.bindString(12, entity.getOriginUri());
      }
    };
    this.deletionAdapterOfVideoAlbumEntity = new EntityDeletionOrUpdateAdapter<VideoAlbumEntity>(db) {
      @Override
      protected String createQuery() {
        // Only the id is matched; an entity with a null id binds NULL, and since NULL equals
        // nothing in SQL, no row is deleted.
        return "DELETE FROM `VideoAlbumEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VideoAlbumEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.updateAdapterOfVideoAlbumEntity = new EntityDeletionOrUpdateAdapter<VideoAlbumEntity>(db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 12 are the new values and parameter 13 is the WHERE key; the id is
        // written back onto itself, so the row keeps its key.
        return "UPDATE OR ABORT `VideoAlbumEntity` SET `id` = ?,`simi` = ?,`fileName` = ?,`imagePath` = ?,`videoPath` = ?,`date` = ?,`duration` = ?,`size` = ?,`vid` = ?,`width` = ?,`height` = ?,`originUri` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VideoAlbumEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final int _tmp = entity.getSimi() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getImagePath());
        statement.bindString(5, entity.getVideoPath());
        statement.bindLong(6, entity.getDate());
        statement.bindString(7, entity.getDuration());
        statement.bindString(8, entity.getSize());
        statement.bindLong(9, entity.getVid());
        statement.bindLong(10, entity.getWidth());
        statement.bindLong(11, entity.getHeight());
        statement.bindString(12, entity.getOriginUri());
        // The same id is bound again for the WHERE clause; a null id matches no row, so nothing
        // changes.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
      }
    };
  }

  @Override
  public Object add(final VideoAlbumEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag asks for the work to run as a transaction; the caller's coroutine resumes with
    // Unit once the Callable returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert does not throw; endTransaction in
        // finally then commits, or rolls back when the transaction was not marked successful.
        db.beginTransaction();
        try {
          insertionAdapterOfVideoAlbumEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final List<VideoAlbumEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so one failing row, such as an OR ABORT conflict,
    // rolls back every insert in the list; an empty list inserts nothing.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfVideoAlbumEntity.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VideoAlbumEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the DELETE for this one entity; an id found in no row is not an error and
          // removes nothing.
          deletionAdapterOfVideoAlbumEntity.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final VideoAlbumEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An entity whose id is in no row leaves the table unchanged instead of failing.
          updateAdapterOfVideoAlbumEntity.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VideoAlbumEntity>> getDataFlow(final boolean simi) {
    // Newest first by date; rows with the other simi value never appear in this Flow.
    final String _sql = "SELECT * FROM videoalbumentity WHERE simi = ? ORDER BY date DESC";
    // The statement is acquired once with one argument slot and reused on every rerun of the
    // query; it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = simi ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The false flag means no transaction wraps the read; the table name array tells Room which
    // table's changes trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, new String[] {"videoalbumentity"}, new Callable<List<VideoAlbumEntity>>() {
      @Override
      public List<VideoAlbumEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query, so mapping does not depend on the column
          // order of SELECT *; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSimi = CursorUtil.getColumnIndexOrThrow(_cursor, "simi");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
          // Sized to the row count; an empty result yields an empty list, not null.
          final List<VideoAlbumEntity> _result = new ArrayList<VideoAlbumEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoAlbumEntity _item;
            final Integer _tmpId;
            // Reading into a boxed Integer keeps a NULL column null instead of turning it into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final boolean _tmpSimi;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSimi);
            // Any nonzero value reads as true, which matches the 1 and 0 written by the adapters.
            _tmpSimi = _tmp_1 != 0;
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpOriginUri;
            _tmpOriginUri = _cursor.getString(_cursorIndexOfOriginUri);
            _item = new VideoAlbumEntity(_tmpId,_tmpSimi,_tmpFileName,_tmpImagePath,_tmpVideoPath,_tmpDate,_tmpDuration,_tmpSize,_tmpVid,_tmpWidth,_tmpHeight,_tmpOriginUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room only when this Callable is finalized, not after
        // each query, because the Flow may run the query again.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a primitive, a boxed Integer or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
