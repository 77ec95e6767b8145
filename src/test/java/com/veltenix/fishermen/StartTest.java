/*
 * Checks under Robolectric that the package's launcher intent starts a UnityPlayerActivity with
 * the app's title and a full-screen, no-title theme. It also checks that the library's app_name
 * gives the right name for each locale, both as a string and as the launcher activity's label. The
 * launch intent is resolved once for each test instance and shared by every test.
 */
package com.veltenix.fishermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();
    private final Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());

    @Test
    public void launcherOpensUnityPlayerFullScreen() throws Exception {
        // The class named by the manifest's launcher component is loaded by reflection, and
        // asSubclass throws if it is not an Activity.
        Class<? extends Activity> opened = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible.
        Activity player = Robolectric.buildActivity(opened, launch).setup().get();
        assertTrue(player instanceof UnityPlayerActivity);
        assertEquals(app.getString(R.string.app_name), player.getTitle().toString());
        // The attributes are read from the activity's theme; indexes 0 and 1 follow this array's
        // order, and the false defaults make a missing attribute fail.
        TypedArray theme = player.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
        assertTrue(theme.getBoolean(0, false));
        assertTrue(theme.getBoolean(1, false));
    }

    @Test
    public void nameIsEnglishByDefault() {
        assertAppName("Fishermen");
    }

    @Test
    @Config(qualifiers = "ja")
    public void nameIsJapaneseInJapanese() {
        assertAppName("フィッシャーメン");
    }

    private void assertAppName(String name) {
        assertEquals(name, app.getString(com.soltedex.localizedappnamelib.R.string.app_name));
        // The label comes from the manifest entry of the resolved activity, so that label must
        // point at the localized string.
        assertEquals(name, pm.resolveActivity(launch, 0).loadLabel(pm).toString());
    }
}
