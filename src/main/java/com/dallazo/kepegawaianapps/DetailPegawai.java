/*
 * Loads every employee row from the Room database on a background thread and prints them all into
 * one TextView, one block per employee. onCreate starts TampilkanDataTask, whose doInBackground
 * runs the query off the main thread. Its onPostExecute then hands the list to
 * tampilkanDataPegawai on the UI thread. That method also records the last employee in the list,
 * which the Share button uses, and the About button opens AboutActivity.
 */
package com.dallazo.kepegawaianapps;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class DetailPegawai extends AppCompatActivity {

    TextView tvHasil;
    // The employee shown last on the screen, whose name Share sends.
    Pegawai pegawaiTerakhir = new Pegawai();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pegawai);

        tvHasil = findViewById(R.id.tv_hasil);

        // The query runs in an AsyncTask instead of on the main thread, so the text appears only
        // after it finishes.
        new TampilkanDataTask().execute();
    }

    class TampilkanDataTask extends AsyncTask<Void, Void, List<Pegawai>> {
        @Override
        protected List<Pegawai> doInBackground(Void... voids) {
            // Runs on a worker thread and returns the rows in the order the query yields them.
            return PegawaiDatabase.getPegawaiDatabase(DetailPegawai.this).pegawaiDao().dataPegawai();
        }

        @Override
        protected void onPostExecute(List<Pegawai> pegawais) {
            super.onPostExecute(pegawais);
            // onPostExecute runs on the main thread, which is why tvHasil can be updated from
            // here.
            tampilkanDataPegawai(pegawais);
        }
    }

    /**
     * Builds one text block per employee, each ending in a blank line; an empty list gives an
     * empty string and leaves pegawaiTerakhir unchanged.
     */
    void tampilkanDataPegawai(List<Pegawai> pegawais) {
        String hasil = "";
        for (Pegawai pegawai : pegawais) {
            hasil +="NIK : "+pegawai.getNik()+"\n" +
                    "Nama :  "+pegawai.getNamaDepan()+" " +
                    pegawai.getNamaBelakang()+"\n" +
                    "Jenis Kelamin :  "+pegawai.getJk()+"\n" +
                    "Tempat, Tgl. Lahir :  "+pegawai.getTmpLahir()+", " +
                    pegawai.getTglLahir()+"\n" +
                    "Alamat :  "+pegawai.getAlamat()+"\n"+"\n";
            // After the loop this holds the final row, so Share names the last employee listed.
            pegawaiTerakhir = pegawai;
        }
        tvHasil.setText(hasil);
    }

    public void onClickShare(View view) {
        // Opens the system chooser with a plain-text message built from pegawaiTerakhir; until the
        // query completes, that is still the Pegawai created when the field was initialized.
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Bagikan dengan :")
                .setText("Nama saya adalah :"+pegawaiTerakhir.getNamaDepan()+" "+pegawaiTerakhir.getNamaBelakang())
                .startChooser();
    }

    public void onClickAbout(View view) {
        startActivity(new Intent(DetailPegawai.this,AboutActivity.class));
    }
}
