/*
 * Drives the entry form (MainActivity) and the list screen (DetailPegawai) under Robolectric.
 * AsyncTask work is routed into a paused executor, and finishTasks drains it together with the
 * main looper. The tests make their own database reads and writes as jobs on the same executor,
 * off the main thread like the screens' tasks. Each test then checks the toast, the text in
 * tv_hasil, the stored rows, or the share intent.
 */
package com.dallazo.kepegawaianapps;

import static com.dallazo.kepegawaianapps.PegawaiDaoTest.pegawai;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PegawaiScreensTest {
    /**
     * Each values argument passed to simpan is matched by position to these fields: nik, first
     * name, last name, jk, place of birth, date of birth, address.
     */
    private static final int[] INPUTS = {R.id.et_nik, R.id.et_namadepan, R.id.et_namabelakang,
            R.id.et_jk, R.id.et_tmplahir, R.id.et_tgllahir, R.id.et_alamat};

    /**
     * The executor holds every submitted job until runAll is called, so the test decides when
     * background work happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() {
        // Clearing the static instance forces getPegawaiDatabase to build a new instance for this
        // test.
        PegawaiDatabase.pegawaiDatabase = null;
        // After this call, each AsyncTask the screens start is queued on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /** Runs the queued AsyncTasks and their onPostExecute, and any task those start. */
    private void finishTasks() {
        // runAll returns how many jobs it ran. Idling the looper then delivers onPostExecute,
        // which may queue new tasks, so the loop repeats until a pass runs nothing.
        while (executor.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PegawaiDao dao() {
        return PegawaiDatabase.getPegawaiDatabase(RuntimeEnvironment.getApplication()).pegawaiDao();
    }

    /**
     * values must hold at least seven entries, one for each input. The click on btn_tambah starts
     * the save, and finishTasks waits for it and for any task it starts.
     */
    private void simpan(MainActivity form, String... values) {
        for (int i = 0; i < INPUTS.length; i++) {
            ((EditText) form.findViewById(INPUTS[i])).setText(values[i]);
        }
        form.findViewById(R.id.btn_tambah).performClick();
        finishTasks();
    }

    private DetailPegawai detailWith(Pegawai... pegawais) {
        // The rows are inserted and finished before the activity is built, so its loading task
        // sees them. The second finishTasks runs that loading task.
        executor.execute(() -> dao().insertPegawai(pegawais));
        finishTasks();
        DetailPegawai detail = Robolectric.buildActivity(DetailPegawai.class).setup().get();
        finishTasks();
        return detail;
    }

    @Test
    public void formSavesAndListsNames() {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();
        simpan(form, "1", "Budi", "Santoso", "L", "Bandung", "1990-01-01", "Jl. Merdeka");

        assertEquals("Data berhasil disimpan", ShadowToast.getTextOfLatestToast());
        // tv_hasil shows one line per row, made of the first name, a space and the last name, each
        // followed by a newline.
        assertEquals("Budi Santoso\n", ((TextView) form.findViewById(R.id.tv_hasil)).getText().toString());
        Pegawai[] saved = new Pegawai[1];
        executor.execute(() -> saved[0] = dao().selectAllPegawai()[0]);
        finishTasks();
        assertEquals("1", saved[0].getNik());
        assertEquals("Jl. Merdeka", saved[0].getAlamat());

        // An empty last name still keeps the separating space, which gives "Sri " before the
        // newline.
        simpan(form, "2", "Sri", "", "P", "", "", "");
        assertEquals("Budi Santoso\nSri \n", ((TextView) form.findViewById(R.id.tv_hasil)).getText().toString());
    }

    @Test
    public void batalEmptiesInputsOnly() {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();
        simpan(form, "1", "Budi", "Santoso", "L", "Bandung", "1990-01-01", "Jl. Merdeka");
        for (int input : INPUTS) {
            ((EditText) form.findViewById(input)).setText("isi");
        }
        // The cancel button must empty all seven inputs. The row count read afterwards stays at 1,
        // which shows it wrote nothing to the database.
        form.findViewById(R.id.btn_batal).performClick();
        for (int input : INPUTS) {
            assertEquals("", ((EditText) form.findViewById(input)).getText().toString());
        }
        int[] rows = new int[1];
        executor.execute(() -> rows[0] = dao().dataPegawai().size());
        finishTasks();
        assertEquals(1, rows[0]);
    }

    @Test
    public void detailListsEveryRow() {
        // With no rows the list text is empty.
        assertEquals("", ((TextView) detailWith().findViewById(R.id.tv_hasil)).getText().toString());

        DetailPegawai detail = detailWith(pegawai("1", "Budi", "Santoso"), pegawai("2", "Sri", "Wahyuni"));
        // Each row gives five labelled lines with two spaces after every colon except the NIK
        // line, then a blank line. The place and date share one line, separated by a comma and a
        // space.
        assertEquals("NIK : 1\nNama :  Budi Santoso\nJenis Kelamin :  L\n"
                        + "Tempat, Tgl. Lahir :  Bandung, 1990-01-01\nAlamat :  Jl. Budi\n\n"
                        + "NIK : 2\nNama :  Sri Wahyuni\nJenis Kelamin :  L\n"
                        + "Tempat, Tgl. Lahir :  Bandung, 1990-01-02\nAlamat :  Jl. Sri\n\n",
                ((TextView) detail.findViewById(R.id.tv_hasil)).getText().toString());
    }

    @Test
    public void shareSendsShownName() {
        DetailPegawai detail = detailWith(pegawai("1", "Budi", "Santoso"), pegawai("2", "Sri", "Wahyuni"));
        detail.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Bagikan dengan :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text names the row shown last, Sri Wahyuni, and has no space after the colon.
        assertEquals("Nama saya adalah :Sri Wahyuni", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
