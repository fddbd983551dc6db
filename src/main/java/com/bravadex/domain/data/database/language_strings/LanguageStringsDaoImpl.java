/*
 * Persists LanguageStrings rows in the tiptop_vpn_languages table through Room, storing the five
 * map-valued fields as JSON text columns. The constructor builds one statement adapter per kind of
 * write: an insert that aborts on conflict, an insert that replaces, a delete by id, and an update
 * by id. It also builds a shared statement that deletes every row. Each write method wraps a
 * single adapter call in its own transaction. The bind code and all() share one MapJsonConverter,
 * so the column order and the to/from conversions for each field must stay matched.
 */
package com.bravadex.domain.data.database.language_strings;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converters.MapJsonConverter;

import com.bravadex.domain.data.server.BannerFromLang;
import com.bravadex.domain.data.server.ItemOfPromocode;
import com.bravadex.domain.data.server.LocationOfLang;
import com.bravadex.domain.data.server.TicketTopic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LanguageStringsDaoImpl implements LanguagesStringsDao {
  /**
   * Database that owns the transactions and compiles the adapters' SQL; every method here opens
   * and ends its transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertAll; on a key conflict the statement aborts, so a duplicate id fails instead of
   * overwriting the stored row.
   */
  public final EntityInsertionAdapter<LanguageStrings> __insertionAdapterOfLanguageStrings;

  /**
   * Used by insertItem; same columns and bindings as the insert adapter, but a conflicting row is
   * replaced.
   */
  public final EntityInsertionAdapter<LanguageStrings> __replacementAdapterOfLanguageStrings;

  public final EntityDeletionOrUpdateAdapter<LanguageStrings> __deletionAdapterOfLanguageStrings;

  public final EntityDeletionOrUpdateAdapter<LanguageStrings> __updateAdapterOfLanguageStrings;

  /**
   * Shared statement for clearAll; it must be acquired before use and released afterwards so it
   * can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Single converter instance shared by all adapters and by all(), turning each map field to and
   * from a JSON string.
   */
  public final MapJsonConverter __mapJsonConverter = new MapJsonConverter();

  public LanguageStringsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageStrings = new EntityInsertionAdapter<LanguageStrings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of 0 for the id: an entity with id 0 is stored with a
        // NULL id, while id 12 is stored as 12.
        return "INSERT OR ABORT INTO `tiptop_vpn_languages` (`id`,`data`,`locations`,`ticket_topic`,`promocode`,`banners`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageStrings entity) {
        // Bind positions 1 to 6 must follow the column order in createQuery; moving a column means
        // renumbering every bind below.
        stmt.bindLong(1, entity.getId());
        final String _tmp;
        _tmp = __mapJsonConverter.stringMapToJson(entity.getContentsAndError());
        // A null JSON result is bound as SQL NULL, because bindString is never handed null.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __mapJsonConverter.locationsToJson(entity.getLocations());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __mapJsonConverter.topicsToJson(entity.getTicketTopic());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __mapJsonConverter.itemsToJson(entity.getPromocode());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __mapJsonConverter.bannersToJson(entity.getBanners());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    this.__replacementAdapterOfLanguageStrings = new EntityInsertionAdapter<LanguageStrings>(__db) {
      @Override
      public String createQuery() {
        // Identical to the abort query except for OR REPLACE; keep both column lists and their
        // bind methods in step.
        return "INSERT OR REPLACE INTO `tiptop_vpn_languages` (`id`,`data`,`locations`,`ticket_topic`,`promocode`,`banners`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageStrings entity) {
        stmt.bindLong(1, entity.getId());
        final String _tmp;
        _tmp = __mapJsonConverter.stringMapToJson(entity.getContentsAndError());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __mapJsonConverter.locationsToJson(entity.getLocations());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __mapJsonConverter.topicsToJson(entity.getTicketTopic());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __mapJsonConverter.itemsToJson(entity.getPromocode());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __mapJsonConverter.bannersToJson(entity.getBanners());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    // Delete matches rows only by id, so the other fields of the passed entity play no part.
    this.__deletionAdapterOfLanguageStrings = new DeleteAdapter(__db);
    this.__updateAdapterOfLanguageStrings = new EntityDeletionOrUpdateAdapter<LanguageStrings>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 sets it and position 7 selects the row. For example, an
        // entity with id 7 runs SET `id` = 7 ... WHERE `id` = 7.
        return "UPDATE OR ABORT `tiptop_vpn_languages` SET `id` = ?,`data` = ?,`locations` = ?,`ticket_topic` = ?,`promocode` = ?,`banners` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageStrings entity) {
        stmt.bindLong(1, entity.getId());
        final String _tmp;
        _tmp = __mapJsonConverter.stringMapToJson(entity.getContentsAndError());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __mapJsonConverter.locationsToJson(entity.getLocations());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __mapJsonConverter.topicsToJson(entity.getTicketTopic());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __mapJsonConverter.itemsToJson(entity.getPromocode());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __mapJsonConverter.bannersToJson(entity.getBanners());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        // Binds the WHERE id; if this placeholder were left unbound it would compare against NULL
        // and match no row.
        stmt.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
  }

  @Override
  public void insertAll(final List<? extends LanguageStrings> entityList) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If any insert aborts on a conflict, the exception skips
      // setTransactionSuccessful, and endTransaction rolls back the rows already written. An empty
      // list commits nothing.
      __insertionAdapterOfLanguageStrings.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends LanguageStrings> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id within one transaction; an entity with no matching row is passed
      // over without error.
      __deletionAdapterOfLanguageStrings.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertItem(final LanguageStrings entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, an entity whose id already exists overwrites that row instead of failing.
      __replacementAdapterOfLanguageStrings.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final LanguageStrings entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLanguageStrings.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LanguageStrings entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose id equals the entity's id; if no row matches, nothing changes and no
      // error is raised.
      __updateAdapterOfLanguageStrings.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends LanguageStrings> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated within one transaction, so a failure part way through also undoes
      // the earlier updates.
      __updateAdapterOfLanguageStrings.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Map<String, String> contentsAndError, final Map<String, LocationOfLang> locations,
      final Map<String, TicketTopic> ticketTopic, final Map<String, ItemOfPromocode> promocode,
      final Map<String, BannerFromLang> banners) {
    // Runs the interface's default insert inside a single transaction
    __db.beginTransaction();
    try {
      // If the default implementation throws, setTransactionSuccessful is skipped and
      // endTransaction discards every write it made.
      LanguagesStringsDao.super.insert(contentsAndError, locations, ticketTopic, promocode, banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageStrings> all() {
    final String _sql = "SELECT * FROM tiptop_vpn_languages";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups run once, before the loop, and their results are reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentsAndError = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      final int _cursorIndexOfTicketTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_topic");
      final int _cursorIndexOfPromocode = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode");
      final int _cursorIndexOfBanners = CursorUtil.getColumnIndexOrThrow(_cursor, "banners");
      // The list is presized from the row count; an empty table yields an empty list.
      final List<LanguageStrings> _result = new ArrayList<LanguageStrings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageStrings _item;
        _item = new LanguageStrings();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Map<String, String> _tmpContentsAndError;
        final String _tmp;
        // A NULL column is passed to the converter as a null string instead of being read with
        // getString.
        if (_cursor.isNull(_cursorIndexOfContentsAndError)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContentsAndError);
        }
        _tmpContentsAndError = __mapJsonConverter.jsonToStringMap(_tmp);
        _item.setContentsAndError(_tmpContentsAndError);
        final Map<String, LocationOfLang> _tmpLocations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocations);
        }
        _tmpLocations = __mapJsonConverter.jsonToLocations(_tmp_1);
        _item.setLocations(_tmpLocations);
        final Map<String, TicketTopic> _tmpTicketTopic;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTicketTopic)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTicketTopic);
        }
        _tmpTicketTopic = __mapJsonConverter.jsonToTopics(_tmp_2);
        _item.setTicketTopic(_tmpTicketTopic);
        final Map<String, ItemOfPromocode> _tmpPromocode;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPromocode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPromocode);
        }
        _tmpPromocode = __mapJsonConverter.jsonToItems(_tmp_3);
        _item.setPromocode(_tmpPromocode);
        final Map<String, BannerFromLang> _tmpBanners;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBanners)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBanners);
        }
        _tmpBanners = __mapJsonConverter.jsonToBanners(_tmp_4);
        _item.setBanners(_tmpBanners);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter throws while rows
      // are read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converters need to be supplied from outside, since this DAO creates its own
   * MapJsonConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
