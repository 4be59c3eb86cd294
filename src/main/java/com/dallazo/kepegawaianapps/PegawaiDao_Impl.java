/*
 * Implements PegawaiDao on a RoomDatabase, turning Pegawai objects into SQL statements and cursor
 * rows back into Pegawai objects. The constructor builds three adapters that hold the insert,
 * delete and update SQL and bind an entity's fields to the statement parameters. The write methods
 * run those adapters inside a transaction. The read methods acquire a pooled RoomSQLiteQuery and
 * look up each column index once. They copy every row into a new Pegawai, then close the cursor
 * and release the statement in a finally block.
 */
package com.dallazo.kepegawaianapps;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class PegawaiDao_Impl implements PegawaiDao {
  /**
   * Shared by the three adapters and every query method, so all statements run against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the INSERT statement for each entity passed to insertPegawai.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPegawai;

  /**
   * Deletion and update use the same adapter type, whose handle method returns how many rows a
   * statement changed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPegawai;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPegawai;

  public PegawaiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPegawai = new EntityInsertionAdapter<Pegawai>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while any other id is inserted as given. OR
        // ABORT makes a constraint conflict abort the statement and throw.
        return "INSERT OR ABORT INTO `pegawai`(`id`,`nik`,`nama_depan`,`nama_belakang`,`jk`,`tmp_lahir`,`tgl_lahir`,`alamat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pegawai value) {
        // Parameter indexes are 1-based and follow the column order in createQuery: 1 is id, 2 is
        // nik, and so on up to 8 for alamat.
        stmt.bindLong(1, value.getId());
        // A null getter value is bound with bindNull instead of being passed to bindString, so the
        // column stores SQL NULL.
        if (value.getNik() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNik());
        }
        if (value.getNamaDepan() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamaDepan());
        }
        if (value.getNamaBelakang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNamaBelakang());
        }
        if (value.getJk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJk());
        }
        if (value.getTmpLahir() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTmpLahir());
        }
        if (value.getTglLahir() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTglLahir());
        }
        if (value.getAlamat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlamat());
        }
      }
    };
    this.__deletionAdapterOfPegawai = new EntityDeletionOrUpdateAdapter<Pegawai>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the entity's other fields are ignored.
        return "DELETE FROM `pegawai` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pegawai value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPegawai = new EntityDeletionOrUpdateAdapter<Pegawai>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as parameter 1 to set it and parameter 9 to select the row, both
        // from getId, so the row keeps its id. OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `pegawai` SET `id` = ?,`nik` = ?,`nama_depan` = ?,`nama_belakang` = ?,`jk` = ?,`tmp_lahir` = ?,`tgl_lahir` = ?,`alamat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pegawai value) {
        stmt.bindLong(1, value.getId());
        if (value.getNik() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNik());
        }
        if (value.getNamaDepan() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamaDepan());
        }
        if (value.getNamaBelakang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNamaBelakang());
        }
        if (value.getJk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJk());
        }
        if (value.getTmpLahir() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTmpLahir());
        }
        if (value.getTglLahir() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTglLahir());
        }
        if (value.getAlamat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlamat());
        }
        // Parameter 9 is the WHERE id; if no row has this id, nothing changes and handle counts 0.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insertPegawai(Pegawai... pegawais) {
    // The transaction makes a multi-entity insert all or nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Inserts each element of the array in turn with this adapter's statement.
      __insertionAdapterOfPegawai.insert(pegawais);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, and it commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public int deletePegawai(Pegawai pegawai) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows affected: 1 when a row with this id existed, 0 otherwise.
      _total +=__deletionAdapterOfPegawai.handle(pegawai);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction ends before the
      // count reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePegawai(Pegawai pegawai) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // The count is 0 when no row matched the entity's id, so callers can tell a missed update
      // from a made one.
      _total +=__updateAdapterOfPegawai.handle(pegawai);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Pegawai> dataPegawai() {
    final String _sql = "SELECT * FROM pegawai";
    // The 0 is the number of bind arguments; the statement comes from a pool, so it is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name once, before the loop, so the code does not depend on their
      // order; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNik = _cursor.getColumnIndexOrThrow("nik");
      final int _cursorIndexOfNamaDepan = _cursor.getColumnIndexOrThrow("nama_depan");
      final int _cursorIndexOfNamaBelakang = _cursor.getColumnIndexOrThrow("nama_belakang");
      final int _cursorIndexOfJk = _cursor.getColumnIndexOrThrow("jk");
      final int _cursorIndexOfTmpLahir = _cursor.getColumnIndexOrThrow("tmp_lahir");
      final int _cursorIndexOfTglLahir = _cursor.getColumnIndexOrThrow("tgl_lahir");
      final int _cursorIndexOfAlamat = _cursor.getColumnIndexOrThrow("alamat");
      // Capacity is preset to the row count; an empty table yields an empty list, not null.
      final List<Pegawai> _result = new ArrayList<Pegawai>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pegawai _item;
        _item = new Pegawai();
        final int _tmpId;
        // Each row becomes a new Pegawai, and a NULL text column comes back from getString as
        // null, so fields stored as NULL are read back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNik;
        _tmpNik = _cursor.getString(_cursorIndexOfNik);
        _item.setNik(_tmpNik);
        final String _tmpNamaDepan;
        _tmpNamaDepan = _cursor.getString(_cursorIndexOfNamaDepan);
        _item.setNamaDepan(_tmpNamaDepan);
        final String _tmpNamaBelakang;
        _tmpNamaBelakang = _cursor.getString(_cursorIndexOfNamaBelakang);
        _item.setNamaBelakang(_tmpNamaBelakang);
        final String _tmpJk;
        _tmpJk = _cursor.getString(_cursorIndexOfJk);
        _item.setJk(_tmpJk);
        final String _tmpTmpLahir;
        _tmpTmpLahir = _cursor.getString(_cursorIndexOfTmpLahir);
        _item.setTmpLahir(_tmpTmpLahir);
        final String _tmpTglLahir;
        _tmpTglLahir = _cursor.getString(_cursorIndexOfTglLahir);
        _item.setTglLahir(_tmpTglLahir);
        final String _tmpAlamat;
        _tmpAlamat = _cursor.getString(_cursorIndexOfAlamat);
        _item.setAlamat(_tmpAlamat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a column threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Pegawai[] selectAllPegawai() {
    final String _sql = "SELECT * FROM pegawai";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNik = _cursor.getColumnIndexOrThrow("nik");
      final int _cursorIndexOfNamaDepan = _cursor.getColumnIndexOrThrow("nama_depan");
      final int _cursorIndexOfNamaBelakang = _cursor.getColumnIndexOrThrow("nama_belakang");
      final int _cursorIndexOfJk = _cursor.getColumnIndexOrThrow("jk");
      final int _cursorIndexOfTmpLahir = _cursor.getColumnIndexOrThrow("tmp_lahir");
      final int _cursorIndexOfTglLahir = _cursor.getColumnIndexOrThrow("tgl_lahir");
      final int _cursorIndexOfAlamat = _cursor.getColumnIndexOrThrow("alamat");
      // The array is sized from getCount and _index fills it in cursor order, so for 3 rows slots
      // 0..2 are set and _index ends at 3.
      final Pegawai[] _result = new Pegawai[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Pegawai _item;
        _item = new Pegawai();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNik;
        _tmpNik = _cursor.getString(_cursorIndexOfNik);
        _item.setNik(_tmpNik);
        final String _tmpNamaDepan;
        _tmpNamaDepan = _cursor.getString(_cursorIndexOfNamaDepan);
        _item.setNamaDepan(_tmpNamaDepan);
        final String _tmpNamaBelakang;
        _tmpNamaBelakang = _cursor.getString(_cursorIndexOfNamaBelakang);
        _item.setNamaBelakang(_tmpNamaBelakang);
        final String _tmpJk;
        _tmpJk = _cursor.getString(_cursorIndexOfJk);
        _item.setJk(_tmpJk);
        final String _tmpTmpLahir;
        _tmpTmpLahir = _cursor.getString(_cursorIndexOfTmpLahir);
        _item.setTmpLahir(_tmpTmpLahir);
        final String _tmpTglLahir;
        _tmpTglLahir = _cursor.getString(_cursorIndexOfTglLahir);
        _item.setTglLahir(_tmpTglLahir);
        final String _tmpAlamat;
        _tmpAlamat = _cursor.getString(_cursorIndexOfAlamat);
        _item.setAlamat(_tmpAlamat);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Pegawai selectPegawaiDetail(int id) {
    final String _sql = "SELECT * FROM pegawai WHERE id = ? LIMIT 1";
    // One bind argument: the id fills the ? at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNik = _cursor.getColumnIndexOrThrow("nik");
      final int _cursorIndexOfNamaDepan = _cursor.getColumnIndexOrThrow("nama_depan");
      final int _cursorIndexOfNamaBelakang = _cursor.getColumnIndexOrThrow("nama_belakang");
      final int _cursorIndexOfJk = _cursor.getColumnIndexOrThrow("jk");
      final int _cursorIndexOfTmpLahir = _cursor.getColumnIndexOrThrow("tmp_lahir");
      final int _cursorIndexOfTglLahir = _cursor.getColumnIndexOrThrow("tgl_lahir");
      final int _cursorIndexOfAlamat = _cursor.getColumnIndexOrThrow("alamat");
      final Pegawai _result;
      // moveToFirst is false when no row matches, so the method returns null instead of throwing;
      // LIMIT 1 means at most one row is read.
      if(_cursor.moveToFirst()) {
        _result = new Pegawai();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNik;
        _tmpNik = _cursor.getString(_cursorIndexOfNik);
        _result.setNik(_tmpNik);
        final String _tmpNamaDepan;
        _tmpNamaDepan = _cursor.getString(_cursorIndexOfNamaDepan);
        _result.setNamaDepan(_tmpNamaDepan);
        final String _tmpNamaBelakang;
        _tmpNamaBelakang = _cursor.getString(_cursorIndexOfNamaBelakang);
        _result.setNamaBelakang(_tmpNamaBelakang);
        final String _tmpJk;
        _tmpJk = _cursor.getString(_cursorIndexOfJk);
        _result.setJk(_tmpJk);
        final String _tmpTmpLahir;
        _tmpTmpLahir = _cursor.getString(_cursorIndexOfTmpLahir);
        _result.setTmpLahir(_tmpTmpLahir);
        final String _tmpTglLahir;
        _tmpTglLahir = _cursor.getString(_cursorIndexOfTglLahir);
        _result.setTglLahir(_tmpTglLahir);
        final String _tmpAlamat;
        _tmpAlamat = _cursor.getString(_cursorIndexOfAlamat);
        _result.setAlamat(_tmpAlamat);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
