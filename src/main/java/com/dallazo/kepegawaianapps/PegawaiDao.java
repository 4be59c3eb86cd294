/*
 * Declares the Room data access operations for the pegawai table: insert, delete and update by
 * entity, plus three queries that read all rows or one row by id.
 */
package com.dallazo.kepegawaianapps;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface PegawaiDao {

    @Insert
    void insertPegawai(Pegawai... pegawais);

    /**
     * Returns how many rows were deleted, matching on the entity's id only.
     */
    @Delete
    int deletePegawai(Pegawai pegawai);

    @Update
    int updatePegawai(Pegawai pegawai);

    @Query("SELECT * FROM pegawai")
    List<Pegawai> dataPegawai();

    @Query("SELECT * FROM pegawai")
    Pegawai[] selectAllPegawai();

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM pegawai WHERE id = :id LIMIT 1")
    Pegawai selectPegawaiDetail(int id);
}
