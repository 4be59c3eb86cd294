/*
 * Robolectric tests that start MenuActivity through the package's launcher intent. They click each
 * menu button and check which activity it starts. They also open the About screen and check its
 * two tabs and the text each tab shows.
 */
package com.dallazo.kepegawaianapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * The assertion ties the manifest's launcher entry to MenuActivity. setup() then drives the
     * activity through create, start and resume so that its buttons can be clicked.
     */
    private MenuActivity startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dallazo.kepegawaianapps");
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by this click and not the one from an earlier click.
     */
    private String startedBy(MenuActivity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MenuActivity menu = startFromLauncher();
        assertEquals(MainActivity.class.getName(), startedBy(menu, R.id.btn_tambah_data));
        assertEquals(DetailPegawai.class.getName(), startedBy(menu, R.id.btn_lihat_data));
        assertEquals(AboutActivity.class.getName(), startedBy(menu, R.id.btn_about));
    }

    @Test
    public void aboutShowsTwoTabs() {
        MenuActivity menu = startFromLauncher();
        menu.findViewById(R.id.btn_about).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // Idling the paused main looper runs the pending fragment transactions from the ViewPager,
        // so the page fragments exist before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = about.findViewById(R.id.tl_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fitur Apps", tabs.getTabAt(0).getText());
        assertEquals("About", tabs.getTabAt(1).getText());
        assertEquals(about.getString(R.string.fitur_apps), shownText(about));

        // Selecting tab 1 moves the pager to the second page. Idling the looper again lets the
        // primary item change before the text is read.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(about.getString(R.string.about_apps), shownText(about));
    }

    /** The text of the page that the ViewPager shows now (its primary item). */
    private static String shownText(AboutActivity about) {
        // The pager also keeps the neighbouring page alive, so both fragments are in the manager
        // and the visible hint tells them apart. If no fragment is visible the method returns
        // null, and the assertEquals that calls it then fails.
        for (Fragment fragment : about.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return ((TextView) fragment.getView()).getText().toString();
            }
        }
        return null;
    }
}
