/*
 * Supplies a tab page that only inflates the fragment_fitur layout, with no state or logic of its
 * own.
 */
package com.dallazo.kepegawaianapps.About;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallazo.kepegawaianapps.R;

public class FiturFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unattached, because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.fragment_fitur, container, false);
    }
}
