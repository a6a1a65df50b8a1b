/*
 * Implements the menu permission DAO on a Room database, storing MenuPermissionEntity rows in the
 * menu_permission table, whose eleven columns are all bound and read as strings. The constructor
 * builds the insertion adapter, the deletion adapter and the shared delete-all statement once, and
 * every call reuses them. insert, delete and deleteAll each run on Room's coroutine executor
 * inside their own transaction. getAll reads the whole table through a pooled query and a cursor,
 * turning each row into a new entity. Every public method takes a Continuation and returns
 * whatever CoroutinesRoom.execute returns, so callers use them as suspend functions.
 */
package com.garlalia.merchant.data.local.dao;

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

import com.garlalia.merchant.data.entity.MenuPermissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuPermissionDao_Impl implements MenuPermissionDao {
  // Database that every adapter, statement and query in this class runs against; the constructor
  // passes it to each adapter.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuPermissionEntity> __insertionAdapterOfMenuPermissionEntity;

  private final EntityDeletionOrUpdateAdapter<MenuPermissionEntity> __deletionAdapterOfMenuPermissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuPermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT means a constraint violation, such as a duplicate key, aborts the statement and
    // throws. In insert, that exception skips setTransactionSuccessful, so the rows inserted
    // earlier in the same batch are rolled back as well.
    this.__insertionAdapterOfMenuPermissionEntity = new EntityInsertionAdapter<MenuPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `menu_permission` (`id`,`type`,`pid`,`name`,`link`,`identy`,`is_show`,`is_third`,`level_num`,`select_icon`,`unselect_icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuPermissionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getPid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPid());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getIdenty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdenty());
        }
        // is_show and is_third are stored as text exactly as the entity returns them, with no
        // conversion to a boolean or number.
        if (value.is_show() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_show());
        }
        if (value.is_third() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.is_third());
        }
        if (value.getLevel_num() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLevel_num());
        }
        if (value.getSelect_icon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSelect_icon());
        }
        if (value.getUnselect_icon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnselect_icon());
        }
      }
    };
    // Deletion matches on id alone and ignores the entity's other fields. An entity with a null id
    // binds NULL, and in SQL `id` = NULL is never true, so that entity deletes nothing.
    this.__deletionAdapterOfMenuPermissionEntity = new EntityDeletionOrUpdateAdapter<MenuPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_permission` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuPermissionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
    // this statement instead of preparing new SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_permission";
        return _query;
      }
    };
  }

  // Inserts every entity in one transaction and returns their row ids in array order; the true
  // flag runs the callable as a write transaction. For an array of three entities, the list holds
  // three ids, with index 0 belonging to menus[0].
  @Override
  public Object insert(final MenuPermissionEntity[] menus,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMenuPermissionEntity.insertAndReturnIdsList(menus);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed, which handleMultiple sums over all entities. An empty
  // array yields 0, and an entity whose id matches no row adds 0 rather than failing.
  @Override
  public Object delete(final MenuPermissionEntity[] menus,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfMenuPermissionEntity.handleMultiple(menus);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the table and returns how many rows were deleted; for example, it returns 12 when the
  // table held 12 rows and 0 when it was already empty.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction begins and released in finally after endTransaction, so
        // the shared statement returns to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row with no ORDER BY, so the list follows whatever order SQLite returns; an empty
  // table gives an empty list, not null. The false flag runs the query outside a transaction, and
  // the signal lets the coroutine cancel it.
  @Override
  public Object getAll(final Continuation<? super List<MenuPermissionEntity>> $completion) {
    final String _sql = "SELECT * FROM menu_permission";
    // Zero bind arguments because the SQL has no placeholders; the pooled query is released in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuPermissionEntity>>() {
      @Override
      public List<MenuPermissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIdenty = CursorUtil.getColumnIndexOrThrow(_cursor, "identy");
          final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
          final int _cursorIndexOfIsThird = CursorUtil.getColumnIndexOrThrow(_cursor, "is_third");
          final int _cursorIndexOfLevelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "level_num");
          final int _cursorIndexOfSelectIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "select_icon");
          final int _cursorIndexOfUnselectIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "unselect_icon");
          // Sized to the cursor's row count up front, so adding the rows does not grow the list.
          final List<MenuPermissionEntity> _result = new ArrayList<MenuPermissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuPermissionEntity _item;
            final String _tmpId;
            // Each column is checked for NULL before it is read, so a NULL value reaches the
            // entity as a null field.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpIdenty;
            if (_cursor.isNull(_cursorIndexOfIdenty)) {
              _tmpIdenty = null;
            } else {
              _tmpIdenty = _cursor.getString(_cursorIndexOfIdenty);
            }
            final String _tmp_is_show;
            if (_cursor.isNull(_cursorIndexOfIsShow)) {
              _tmp_is_show = null;
            } else {
              _tmp_is_show = _cursor.getString(_cursorIndexOfIsShow);
            }
            final String _tmp_is_third;
            if (_cursor.isNull(_cursorIndexOfIsThird)) {
              _tmp_is_third = null;
            } else {
              _tmp_is_third = _cursor.getString(_cursorIndexOfIsThird);
            }
            final String _tmpLevel_num;
            if (_cursor.isNull(_cursorIndexOfLevelNum)) {
              _tmpLevel_num = null;
            } else {
              _tmpLevel_num = _cursor.getString(_cursorIndexOfLevelNum);
            }
            final String _tmpSelect_icon;
            if (_cursor.isNull(_cursorIndexOfSelectIcon)) {
              _tmpSelect_icon = null;
            } else {
              _tmpSelect_icon = _cursor.getString(_cursorIndexOfSelectIcon);
            }
            final String _tmpUnselect_icon;
            if (_cursor.isNull(_cursorIndexOfUnselectIcon)) {
              _tmpUnselect_icon = null;
            } else {
              _tmpUnselect_icon = _cursor.getString(_cursorIndexOfUnselectIcon);
            }
            // Arguments are passed by position in column order; if the entity's constructor
            // parameters are reordered, this call must be reordered to match.
            _item = new MenuPermissionEntity(_tmpId,_tmpType,_tmpPid,_tmpName,_tmpLink,_tmpIdenty,_tmp_is_show,_tmp_is_third,_tmpLevel_num,_tmpSelect_icon,_tmpUnselect_icon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to the pool, on both success
          // and exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a String field and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
