/*
 * Implements the app's Room database holding one languages table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates that table at schema version
 * 1, then passes it to the configured SQLite open-helper factory. The invalidation tracker watches
 * the same table, and the single DAO is created lazily and shared. clearAllTables empties the
 * table and then compacts the file.
 */
package com.free.tiptop.vpn.proxy.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravadex.domain.data.database.language_strings.LanguageStringsDaoImpl;
import com.bravadex.domain.data.database.language_strings.LanguagesStringsDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

	/**
	 * Volatile so that the unlocked first read in getLanguagesStringsDao sees a fully built DAO
	 * published by another thread.
	 */
	private volatile LanguagesStringsDao _languagesStringsDao;

	@Override // androidx.room.RoomDatabase
	public void clearAllTables() {
		// Refuses to run on the main thread, since the delete, checkpoint and VACUUM below all
		// block on disk work.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			// endTransaction sits in finally so the transaction is always closed; if the DELETE
			// throws, setTransactionSuccessful is skipped and the delete is rolled back.
			super.beginTransaction();
			db.execSQL("DELETE FROM `tiptop_vpn_languages`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// A full WAL checkpoint writes the log back into the main file first; SQLite cannot
			// VACUUM inside a transaction, so the VACUUM is skipped while a caller still holds an
			// outer one.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@Override // androidx.room.RoomDatabase
	public InvalidationTracker createInvalidationTracker() {
		// The two empty maps mean no shadow tables and no views; only the languages table is
		// tracked for change notifications.
		return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tiptop_vpn_languages");
	}

	@Override // androidx.room.RoomDatabase
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
		// The 1 is the schema version; the first hash string after the delegate is the identity
		// that createAllTables also stores, and opening compares the stored value against these.
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void createAllTables(SupportSQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `tiptop_vpn_languages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `locations` TEXT NOT NULL, `ticket_topic` TEXT NOT NULL, `promocode` TEXT NOT NULL, `banners` TEXT NOT NULL)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 records the identity hash; it must match the one given to RoomOpenHelper
				// below, or a later open treats the schema as changed.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea9e6e6c109f8365137c2acb02b5bdbe')");
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void dropAllTables(SupportSQLiteDatabase db) {
				// Used on destructive migration: the table is dropped first, then each registered
				// callback is told in list order.
				db.execSQL("DROP TABLE IF EXISTS `tiptop_vpn_languages`");
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int size = AppDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
					}
				}
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void onCreate(SupportSQLiteDatabase db) {
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int size = AppDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
					}
				}
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void onOpen(SupportSQLiteDatabase db) {
				// The database is stored and the invalidation tracker set up before callbacks run,
				// so a callback's onOpen already sees a usable database.
				AppDatabase_Impl.this.mDatabase = db;
				AppDatabase_Impl.this.internalInitInvalidationTracker(db);
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int size = AppDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
					}
				}
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public void onPreMigrate(SupportSQLiteDatabase db) {
				// Drops any full-text-search sync triggers before a migration runs, so the
				// migration can alter tables without them.
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override // androidx.room.RoomOpenHelper.Delegate
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				// Expected schema: each Column gives name, type, not-null, primary-key position (1
				// for id, 0 for the rest), no default value, and 1 meaning it comes from the
				// entity.
				HashMap hashMap = new HashMap(6);
				hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
				hashMap.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, 1));
				hashMap.put("ticket_topic", new TableInfo.Column("ticket_topic", "TEXT", true, 0, null, 1));
				hashMap.put("promocode", new TableInfo.Column("promocode", "TEXT", true, 0, null, 1));
				hashMap.put("banners", new TableInfo.Column("banners", "TEXT", true, 0, null, 1));
				TableInfo tableInfo = new TableInfo("tiptop_vpn_languages", hashMap, new HashSet(0), new HashSet(0));
				TableInfo read = TableInfo.read(db, "tiptop_vpn_languages");
				// The expected table is compared with what the file actually holds; on mismatch
				// the result carries both descriptions and opening the database fails.
				if (tableInfo.equals(read)) {
					return new RoomOpenHelper.ValidationResult(true, null);
				}
				return new RoomOpenHelper.ValidationResult(false, "tiptop_vpn_languages(com.bravadex.domain.data.database.language_strings.LanguageStrings).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
			}
		}, "ea9e6e6c109f8365137c2acb02b5bdbe", "8beca2f37205fa22742e1a3e085f4508");
		// The RoomOpenHelper becomes the callback of a plain SQLite helper under the configured
		// name; the factory from the configuration decides the concrete helper class.
		SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
				.name(databaseConfiguration.name)
				.callback(roomOpenHelper)
				.build();
		return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
	}

	@Override // androidx.room.RoomDatabase
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
		// No auto-migrations are declared, so an empty list is returned.
		return Arrays.asList(new Migration[0]);
	}

	@Override // com.free.tiptop.vpn.proxy.data.local.AppDatabase
	public LanguagesStringsDao getLanguagesStringsDao() {
		// Fast path once the DAO exists; the second null check inside the lock ensures only one
		// instance is created when two threads arrive together.
		if (this._languagesStringsDao != null) {
			return this._languagesStringsDao;
		}
		LanguagesStringsDao languagesStringsDao;
		synchronized (this) {
			if (this._languagesStringsDao == null) {
				this._languagesStringsDao = new LanguageStringsDaoImpl(this);
			}
			languagesStringsDao = this._languagesStringsDao;
		}
		return languagesStringsDao;
	}

	@Override // androidx.room.RoomDatabase
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No auto-migration spec classes are required, matching the empty list above.
		return new HashSet();
	}

	@Override // androidx.room.RoomDatabase
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap hashMap = new HashMap();
		// Maps the DAO class to the type converters it needs, so Room can check that they were
		// supplied when the database is built.
		hashMap.put(LanguagesStringsDao.class, LanguageStringsDaoImpl.getRequiredConverters());
		return hashMap;
	}
}
