/*
 * Opens the SQLite file behind PegawaiDatabase and hands out its one DAO. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the single pegawai table. The
 * delegate's onOpen stores the live connection and starts the invalidation tracker, and
 * clearAllTables empties the table. pegawaiDao builds one PegawaiDao_Impl on its first call and
 * returns that same instance on every later call.
 */
package com.dallazo.kepegawaianapps;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public class PegawaiDatabase_Impl extends PegawaiDatabase {
  /**
   * This is volatile so that the unlocked first check in pegawaiDao sees a fully built instance
   * once another thread has published it.
   */
  private volatile PegawaiDao _pegawaiDao;

  /**
   * Version 1 creates the one table that PegawaiDao_Impl's SQL reads and writes. RoomOpenHelper
   * keeps the identity hash in room_master_table and refuses a file whose schema hash differs.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite never reuse an id, even after the row holding the largest id
        // is deleted. The other seven columns carry no NOT NULL, so null fields are stored as they
        // are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pegawai` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nik` TEXT, `nama_depan` TEXT, `nama_belakang` TEXT, `jk` TEXT, `tmp_lahir` TEXT, `tgl_lahir` TEXT, `alamat` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes the only table, so that a later createAllTables call rebuilds the schema from
        // nothing.
        _db.execSQL("DROP TABLE IF EXISTS `pegawai`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder was given no callbacks. The index loop runs each
        // callback in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker is set up on it before any user callback runs,
        // so a callback's onOpen already sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected schema, with eight entries for the eight columns. Only id has
        // notNull set to true and a primary-key position of 1. A position of 0 marks a column as
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsPegawai = new HashMap<String, TableInfo.Column>(8);
        _columnsPegawai.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPegawai.put("nik", new TableInfo.Column("nik", "TEXT", false, 0));
        _columnsPegawai.put("nama_depan", new TableInfo.Column("nama_depan", "TEXT", false, 0));
        _columnsPegawai.put("nama_belakang", new TableInfo.Column("nama_belakang", "TEXT", false, 0));
        _columnsPegawai.put("jk", new TableInfo.Column("jk", "TEXT", false, 0));
        _columnsPegawai.put("tmp_lahir", new TableInfo.Column("tmp_lahir", "TEXT", false, 0));
        _columnsPegawai.put("tgl_lahir", new TableInfo.Column("tgl_lahir", "TEXT", false, 0));
        _columnsPegawai.put("alamat", new TableInfo.Column("alamat", "TEXT", false, 0));
        final TableInfo _infoPegawai = new TableInfo("pegawai", _columnsPegawai, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPegawai = TableInfo.read(_db, "pegawai");
        // Any difference from the table on disk, such as a missing column, a changed type or a
        // changed nullability, stops the open. The message prints both descriptions so they can be
        // compared.
        if (! _infoPegawai.equals(_existingPegawai)) {
          throw new IllegalStateException("Migration didn't properly handle pegawai(com.dallazo.kepegawaianapps.Pegawai).\n"
                  + " Expected:\n" + _infoPegawai + "\n"
                  + " Found:\n" + _existingPegawai);
        }
      }
    }, "e6f4a53d3500b2c7c629e21cb88c5601");
    // The database name comes from the builder's configuration. With a null name, as
    // inMemoryDatabaseBuilder gives in PegawaiDaoTest, SQLite opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the pegawai table is watched, so only writes to it notify observers.
    return new InvalidationTracker(this, "pegawai");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pegawai`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, because SQLite refuses VACUUM inside a
      // transaction. The inTransaction check skips VACUUM when a caller's outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Built on first use and then reused, so its compiled statements are shared by all callers.
   */
  @Override
  public PegawaiDao pegawaiDao() {
    // Double-checked locking: the fast path takes no lock once the DAO exists. The second null
    // check inside the lock stops two threads that race on the first call from building two
    // instances.
    if (_pegawaiDao != null) {
      return _pegawaiDao;
    } else {
      synchronized(this) {
        if(_pegawaiDao == null) {
          _pegawaiDao = new PegawaiDao_Impl(this);
        }
        return _pegawaiDao;
      }
    }
  }
}
