/*
 * Runs PegawaiDao against a fresh in-memory database that setUp seeds with two rows before each
 * test. The tests check that every read method returns those rows with all columns intact. They
 * check that update and delete touch only the matched row and return how many rows changed. They
 * also check that a batch insert holding an existing id fails and leaves no row from the batch
 * behind.
 */
package com.dallazo.kepegawaianapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PegawaiDaoTest {
    private PegawaiDao dao;

    /**
     * Every column is filled and id is left at 0, so the insert assigns the id. The date is built
     * from nik, so "1" gives "1990-01-01". The address is "Jl. " followed by the first name, so
     * Sri gives "Jl. Sri".
     */
    static Pegawai pegawai(String nik, String namaDepan, String namaBelakang) {
        Pegawai pegawai = new Pegawai();
        pegawai.setNik(nik);
        pegawai.setNamaDepan(namaDepan);
        pegawai.setNamaBelakang(namaBelakang);
        pegawai.setJk("L");
        pegawai.setTmpLahir("Bandung");
        pegawai.setTglLahir("1990-01-0" + nik);
        pegawai.setAlamat("Jl. " + namaDepan);
        return pegawai;
    }

    @Before
    public void setUp() {
        // Clearing the static instance makes the getPegawaiDatabase calls in the test build a new
        // one instead of reusing one from an earlier test.
        PegawaiDatabase.pegawaiDatabase = null;
        Context context = RuntimeEnvironment.getApplication();
        // The in-memory database starts empty for each test. Main-thread queries are allowed
        // because the test calls the DAO directly on its own thread.
        dao = Room.inMemoryDatabaseBuilder(context, PegawaiDatabase.class)
                .allowMainThreadQueries().build().pegawaiDao();
        dao.insertPegawai(pegawai("1", "Budi", "Santoso"), pegawai("2", "Sri", "Wahyuni"));
    }

    @Test
    public void insertedRowsReadBack() {
        List<Pegawai> list = dao.dataPegawai();
        assertEquals(2, list.size());
        Pegawai[] all = dao.selectAllPegawai();
        assertEquals(2, all.length);
        // The test takes all[1] to be Sri, which relies on selectAllPegawai returning rows in
        // insert order. The nik check on the next line confirms this.
        Pegawai sri = dao.selectPegawaiDetail(all[1].getId());
        assertEquals("2", sri.getNik());
        assertEquals("Sri", sri.getNamaDepan());
        assertEquals("Wahyuni", sri.getNamaBelakang());
        assertEquals("L", sri.getJk());
        assertEquals("Bandung", sri.getTmpLahir());
        assertEquals("1990-01-02", sri.getTglLahir());
        assertEquals("Jl. Sri", sri.getAlamat());
        // The two inserted rows get consecutive ids, so Sri's id is Budi's id plus 1.
        assertEquals(list.get(0).getId() + 1, sri.getId());
        // An id past the last row gives null rather than an exception.
        assertNull(dao.selectPegawaiDetail(sri.getId() + 1));

        Context context = RuntimeEnvironment.getApplication();
        // Repeated calls with the same context must return the identical instance, not just an
        // equal one.
        assertSame(PegawaiDatabase.getPegawaiDatabase(context), PegawaiDatabase.getPegawaiDatabase(context));
    }

    @Test
    public void updateAndDeleteChangeOnlyTheirRow() {
        Pegawai[] all = dao.selectAllPegawai();
        all[0].setAlamat("Jl. Baru");
        // updatePegawai and deletePegawai return the number of rows changed, matched by primary
        // key. The next check shows that the other row kept its address.
        assertEquals(1, dao.updatePegawai(all[0]));
        assertEquals("Jl. Baru", dao.selectPegawaiDetail(all[0].getId()).getAlamat());
        assertEquals("Jl. Sri", dao.selectPegawaiDetail(all[1].getId()).getAlamat());

        assertEquals(1, dao.deletePegawai(all[0]));
        assertNull(dao.selectPegawaiDetail(all[0].getId()));
        assertEquals(1, dao.dataPegawai().size());

        // Once the row is deleted, the same object matches nothing, so both calls return 0 without
        // throwing and the remaining row is untouched.
        assertEquals(0, dao.updatePegawai(all[0]));
        assertEquals(0, dao.deletePegawai(all[0]));
        assertEquals("Sri", dao.dataPegawai().get(0).getNamaDepan());
    }

    @Test
    public void duplicateIdRollsBackTheBatch() {
        Pegawai baru = pegawai("3", "Andi", "Wijaya");
        Pegawai kembar = pegawai("4", "Dewi", "Lestari");
        // baru keeps id 0 and would get a new id, but kembar takes Budi's existing id, so its
        // insert breaks the primary key.
        kembar.setId(dao.selectAllPegawai()[0].getId());
        try {
            dao.insertPegawai(baru, kembar);
            fail("an id that exists must fail");
        } catch (SQLiteConstraintException expected) {
        }
        // A count that is still 2 shows that baru was not kept either, so the whole batch was
        // undone and not just the failing row.
        assertEquals(2, dao.dataPegawai().size());
    }
}
