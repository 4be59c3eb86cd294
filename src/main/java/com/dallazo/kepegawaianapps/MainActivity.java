/*
 * Collects an employee's details from seven text fields, stores them as a new row, and then lists
 * every stored employee by name. onClickTambah reads the fields into a Pegawai and starts
 * InsertTask. When the insert finishes on the worker thread, onPostExecute shows a toast and
 * starts TampilkanDataTask, which reads all rows and writes first and last names into tvHasil.
 * Because the read is started only after the insert completes, the refreshed list includes the new
 * row. onClickBatal clears the fields and onClickLihat opens DetailPegawai.
 */
package com.dallazo.kepegawaianapps;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    EditText etNik;
    EditText etNamaDepan;
    EditText etNamaBelakang;
    EditText etJK;
    EditText etTempatLahir;
    EditText etTanggalLahir;
    EditText etAlamat;
    TextView tvHasil;
    Button btnTambah,btnBatal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        etNik = findViewById(R.id.et_nik);
        etNamaDepan = findViewById(R.id.et_namadepan);
        etNamaBelakang = findViewById(R.id.et_namabelakang);
        etJK = findViewById(R.id.et_jk);
        etTempatLahir = findViewById(R.id.et_tmplahir);
        etTanggalLahir = findViewById(R.id.et_tgllahir);
        etAlamat = findViewById(R.id.et_alamat);
        // This view receives the list of names after each insert.
        tvHasil = findViewById(R.id.tv_hasil);
    }

    /**
     * Field text is passed as entered; an empty field becomes an empty string, not null.
     */
    public void onClickTambah(View view) {
        insertDataPegawaiIntoDb(etNik.getText().toString(),etNamaDepan.getText().toString(),etNamaBelakang.getText().toString(),
                etJK.getText().toString(),etTempatLahir.getText().toString(),etTanggalLahir.getText().toString(),
                etAlamat.getText().toString());
        // Sending IME_ACTION_DONE to each field runs its done action after the data has been
        // handed off for saving.
        etNik.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etNamaDepan.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etNamaBelakang.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etJK.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etTempatLahir.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etTanggalLahir.onEditorAction(EditorInfo.IME_ACTION_DONE);
        etAlamat.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Copies each argument into the matching setter, then hands the write to InsertTask so the
     * database work runs off the main thread.
     */
    void insertDataPegawaiIntoDb(String nik, String namaDepan, String namaBelakang, String jk, String tmpLahir, String tglLahir, String alamat) {
        Pegawai pegawai = new Pegawai();
        pegawai.setNik(nik);
        pegawai.setNamaDepan(namaDepan);
        pegawai.setNamaBelakang(namaBelakang);
        pegawai.setJk(jk);
        pegawai.setTmpLahir(tmpLahir);
        pegawai.setTglLahir(tglLahir);
        pegawai.setAlamat(alamat);
        new InsertTask().execute(pegawai);
    }

    class InsertTask extends AsyncTask<Pegawai,Void,Void> {
        @Override
        protected Void doInBackground(Pegawai... pegawais) {
            // Passes the varargs array straight to the DAO; from insertDataPegawaiIntoDb it always
            // holds one element.
            PegawaiDatabase.getPegawaiDatabase(MainActivity.this).pegawaiDao().insertPegawai(pegawais);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reached only if doInBackground returned normally; the list refresh starts here so
            // that it reads the new row.
            Toast.makeText(MainActivity.this, "Data berhasil disimpan", Toast.LENGTH_SHORT).show();
            new TampilkanDataTask().execute();
        }
    }

    /**
     * Writes one "first last" line per employee and replaces whatever tvHasil showed before; an
     * empty list clears it.
     */
    void tampilkanDataPegawai(List<Pegawai> pegawais) {
        String hasil = "";
        for (Pegawai pegawai : pegawais) {
            hasil += pegawai.getNamaDepan()+" "+pegawai.getNamaBelakang()+"\n";
        }
        tvHasil.setText(hasil);
    }

    public void onClickLihat(View view) {
        startActivity(new Intent(MainActivity.this,DetailPegawai.class));
    }

    class TampilkanDataTask extends AsyncTask<Void, Void, List<Pegawai>> {
        @Override
        protected List<Pegawai> doInBackground(Void... voids) {
            return PegawaiDatabase.getPegawaiDatabase(MainActivity.this).pegawaiDao().dataPegawai();
        }

        @Override
        protected void onPostExecute(List<Pegawai> pegawais) {
            super.onPostExecute(pegawais);
            tampilkanDataPegawai(pegawais);
        }
    }

    /**
     * Clears only the input fields; the stored rows and the text in tvHasil stay as they are.
     */
    public void onClickBatal(View view) {
        etNik.setText("");
        etNamaDepan.setText("");
        etNamaBelakang.setText("");
        etJK.setText("");
        etTempatLahir.setText("");
        etTanggalLahir.setText("");
        etAlamat.setText("");
    }
}
