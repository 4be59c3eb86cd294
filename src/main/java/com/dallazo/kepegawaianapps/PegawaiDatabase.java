/*
 * Declares the Room database holding the Pegawai entity at schema version 1 and hands out one
 * shared instance through getPegawaiDatabase.
 */
package com.dallazo.kepegawaianapps;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = Pegawai.class, version = 1)
public abstract class PegawaiDatabase extends RoomDatabase{

    /**
     * Left null until the first call to getPegawaiDatabase, then reused by every later call.
     */
    static PegawaiDatabase pegawaiDatabase;

    public abstract PegawaiDao pegawaiDao();


    public static PegawaiDatabase getPegawaiDatabase(Context context) {
        if(pegawaiDatabase == null) {
            // Built from the given context with the database name db_pegawai; by default Room
            // rejects queries on the main thread, which is why the activities use AsyncTask.
            pegawaiDatabase = Room.databaseBuilder(context, PegawaiDatabase.class, "db_pegawai").build();
        }
        return pegawaiDatabase;
    }
}
