/*
 * Shows a two-tab screen in which a TabLayout is bound to a ViewPager. The nested adapter supplies
 * one fragment per page and the tab titles. onCreate inflates the layout, finds both views and
 * attaches the adapter to the pager. Only then does it call setupWithViewPager, so the tabs are
 * built from the adapter's page count and titles.
 */
package com.dallazo.kepegawaianapps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dallazo.kepegawaianapps.About.AboutFragment;
import com.dallazo.kepegawaianapps.About.FiturFragment;

public class AboutActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        tabLayout = findViewById(R.id.tl_main);
        viewPager = findViewById(R.id.vp_main);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager reads the titles from getPageTitle, so it must run after setAdapter,
        // or no tabs are built from the pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps page 0 to FiturFragment and page 1 to AboutFragment; a state pager adapter may destroy
     * these fragments when their pages go off screen and create new ones later.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each index matches a page position: 0 is the FiturFragment tab and 1 is the
         * AboutFragment tab.
         */
        String[] tabTitle = {"Fitur Apps","About"};

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position)
            {
                case 0:
                    return new FiturFragment();
                case 1:
                    return new AboutFragment();
                // Any position other than 0 or 1 falls back to FiturFragment, though getCount
                // keeps the pager within 0..1.
                default: return new FiturFragment();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Depends on the pager asking only for positions below getCount, because the array
            // holds exactly two titles.
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            // Fixed at 2; it must stay equal to tabTitle's length and to the cases handled in
            // getItem.
            return 2;
        }
    }
}
