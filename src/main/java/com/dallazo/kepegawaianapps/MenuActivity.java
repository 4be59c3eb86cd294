/*
 * Entry menu whose three click handlers each start one other activity: MainActivity for entering
 * data, DetailPegawai for viewing it, and AboutActivity. It keeps no state of its own.
 */
package com.dallazo.kepegawaianapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void onClickTambahData(View view) {
        startActivity(new Intent(MenuActivity.this, MainActivity.class));
    }

    public void onClickLihatData(View view) {
        startActivity(new Intent(MenuActivity.this, DetailPegawai.class));
    }

    public void onClickAbout(View view) {
        startActivity(new Intent(MenuActivity.this, AboutActivity.class));
    }
}
