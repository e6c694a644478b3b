/*
 * Checks under Robolectric that the manifest and resources are wired up: the launcher activity
 * with its theme, label, icon, banner and fullscreen window; resource IDs in four R classes that
 * resolve to matching type and entry names; and window attributes set by two themes.
 */
package com.evrabex.dragoncloud;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.WindowManager;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launch() throws Exception {
        var pm = app.getPackageManager();
        var intent = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.style.UnityThemeSelector, pm.getActivityInfo(intent.getComponent(), 0).getThemeResource());
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        // setup() takes the activity through create, start and resume, so window flags set in
        // those steps show up in the check below.
        var activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void ids() throws Exception {
        var res = app.getResources();
        for (var r : new Class<?>[] {R.class, com.android.vending.billing.R.class,
                com.unity3d.ads.R.class, com.zenbevio.purchasing.R.class}) {
            // Each nested class, such as drawable or style, names a resource type, and each of its
            // public static int fields is one ID.
            for (var type : r.getClasses()) {
                String name = type.getSimpleName();
                for (var field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(name, res.getResourceTypeName(id));
                    // R fields use underscores where style names have dots, so a field
                    // UnityThemeSelector_Translucent must resolve to the entry
                    // UnityThemeSelector.Translucent.
                    assertEquals(name.equals("style") ? field.getName().replace('_', '.') : field.getName(), res.getResourceEntryName(id));
                    assertTrue(!name.equals("drawable") || res.getDrawable(id, null) != null);
                }
            }
        }
    }

    @Test
    public void themes() {
        // getBoolean defaults to false, so a theme that leaves the attribute unset fails.
        assertTrue(app.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        assertTrue(app.obtainStyledAttributes(R.style.VrActivityTheme, new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
    }
}
