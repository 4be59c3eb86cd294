/*
 * Maps one row of the pegawai table, where each private field is stored in the column named by its
 * annotation and read and written through its getter and setter. All fields except the key are
 * nullable free text, so nothing checks the format of the values. The tests fill in every field,
 * leave id at 0 on insert, and then read the assigned id back.
 */
package com.dallazo.kepegawaianapps;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "pegawai")
public class Pegawai {
    /**
     * Because autoGenerate is set, an id of 0 (the int default on a new object) makes the insert
     * assign a new id. Any other value is inserted as given, so an id already in the table fails
     * the insert, as the duplicate case in PegawaiDaoTest shows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "nik")
    private String nik;

    @ColumnInfo(name = "nama_depan")
    private String namaDepan;

    @ColumnInfo(name = "nama_belakang")
    private String namaBelakang;

    @ColumnInfo(name = "jk")
    private String jk;

    @ColumnInfo(name = "tmp_lahir")
    private String tmpLahir;

    /**
     * The date is kept as plain TEXT with no parsing, so ordering or comparing dates is done on
     * strings. The tests store values such as "1990-01-01".
     */
    @ColumnInfo(name = "tgl_lahir")
    private String tglLahir;

    @ColumnInfo(name = "alamat")
    private String alamat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getNamaDepan() {
        return namaDepan;
    }

    public void setNamaDepan(String namaDepan) {
        this.namaDepan = namaDepan;
    }

    public String getNamaBelakang() {
        return namaBelakang;
    }

    public void setNamaBelakang(String namaBelakang) {
        this.namaBelakang = namaBelakang;
    }

    public String getJk() {
        return jk;
    }

    public void setJk(String jk) {
        this.jk = jk;
    }

    public String getTmpLahir() {
        return tmpLahir;
    }

    public void setTmpLahir(String tmpLahir) {
        this.tmpLahir = tmpLahir;
    }

    public String getTglLahir() {
        return tglLahir;
    }

    public void setTglLahir(String tglLahir) {
        this.tglLahir = tglLahir;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }
}
