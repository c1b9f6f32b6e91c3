/*
 * Robolectric tests that load the icon pack's resources by package name through the
 * PackageManager, as a host would, and compare them with the generated R ids. The pack's Resources
 * are loaded before each test into fields that every test reads. The tests check the application
 * icon, that each drawable's id and name map back to each other, and that each of nine named sets
 * has its four drawables.
 */
package com.selvodex.bwp.iconpack004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pack as a host loads it: by package name, through the resources packaged in target/iconpack004.apk. */
@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    private static final String PACKAGE = "com.selvodex.bwp.iconpack004";

    private PackageManager packageManager;
    private Resources resources;

    @Before
    public void loadPack() throws Exception {
        packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        resources = packageManager.getResourcesForApplication(PACKAGE);
    }

    @Test
    public void hostLoadsPackWithItsIcon() throws Exception {
        int icon = packageManager.getApplicationInfo(PACKAGE, 0).icon;
        assertEquals(R.drawable.icon, icon);
        assertNotNull(resources.getDrawable(icon, null));
    }

    @Test
    public void everyDrawableResolvesByIdAndByName() throws Exception {
        // Each R.drawable constant is a static int field, so getInt(null) reads it without an
        // instance.
        for (Field field : R.drawable.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("drawable", resources.getResourceTypeName(id));
            // The field name is only the failure message; the id from a name lookup must equal the
            // constant.
            assertEquals(field.getName(), id, resources.getIdentifier(field.getName(), "drawable", PACKAGE));
        }
    }

    @Test
    public void iconNamesNameTheNineSets() {
        String[] names = resources.getStringArray(R.array.icon_name);
        assertEquals(9, names.length);
        for (int k = 0; k < names.length; k++) {
            assertFalse(names[k].isEmpty());
            // For k = 2 this checks b2, s2, o2000 and o2100; getIdentifier returns 0 for an
            // unknown name, so a nonzero id means the drawable exists.
            for (String drawable : new String[] {"b" + k, "s" + k, "o" + k + "000", "o" + k + "100"}) {
                assertNotEquals(drawable, 0, resources.getIdentifier(drawable, "drawable", PACKAGE));
            }
        }
    }
}
