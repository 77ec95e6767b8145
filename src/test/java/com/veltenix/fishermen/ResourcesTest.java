/*
 * Checks under Robolectric that every id in the app's R class and in the library's R class
 * resolves to its own type and name, that the ad layouts inflate with views of the expected
 * classes, and that settings resources read back with their declared types. All tests read from
 * the same Application's Resources, which are held in fields, and inflate builds each layout
 * afresh with no parent, so the tests do not depend on one another or on their order.
 */
package com.veltenix.fishermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Library ids are checked through the app's own Resources, so they must be merged into the
        // app's resource table.
        for (Class<?> r : new Class<?>[] {R.class, com.soltedex.localizedappnamelib.R.class}) {
            // Each nested class, such as string, must match its type name, so R.string.app_name
            // must give type "string" and entry "app_name".
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // getInt(null) reads a static field and throws for any field that is not an
                    // int.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(field.getName(), res.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        // Each row holds a layout, a view id inside it and the class that view must have; the
        // layout is inflated again for every row.
        Object[][] views = {
            {R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, ImageView.class},
            {R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerX, TextView.class},
            {R.layout.unityads_button_pause, R.id.unityAdsPauseButton, ImageButton.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoView, VideoView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoSkipText, TextView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoBufferingText, TextView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoCountDown, LinearLayout.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoTimeLeftPrefix, TextView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoTimeLeftText, TextView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsVideoTimeLeftSuffix, TextView.class},
            {R.layout.unityads_view_video_play, R.id.unityAdsAudioToggleView, FrameLayout.class},
        };
        for (Object[] view : views) {
            // findViewById gives null for an id that is missing, and isInstance(null) is false, so
            // a missing view fails just as a wrong class does.
            View found = inflate((Integer) view[0]).findViewById((Integer) view[1]);
            // The failure message is the view's entry name, so it shows which row failed.
            assertTrue(res.getResourceEntryName((Integer) view[1]), ((Class<?>) view[2]).isInstance(found));
        }
        // The cast requires the root of this layout to be a TextView itself.
        TextView paused = (TextView) inflate(R.layout.unityads_view_video_paused);
        assertEquals(res.getString(R.string.unityads_tap_to_continue), paused.getText().toString());
    }

    @Test
    public void settingsReadWithTheirTypes() throws Exception {
        assertEquals(app.getPackageName(), res.getString(R.string.package_name));
        assertEquals(1, res.getInteger(R.integer.google_play_services_version));
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        // Skips the start-document event and anything else before the root element.
        while (paths.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
        // nextTag skips whitespace text, so the first child element must be files-path.
        paths.nextTag();
        assertEquals("files-path", paths.getName());
        // The null namespace reads a plain attribute named path.
        assertEquals(".", paths.getAttributeValue(null, "path"));
    }

    private View inflate(int layout) {
        // A null parent returns the layout's root view itself.
        return LayoutInflater.from(app).inflate(layout, null);
    }
}
