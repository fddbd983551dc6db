/*
 * Walks every nested type of R under Robolectric and compares each field's id with the name the
 * app's Resources gives back for it, counting the fields as it goes.
 */
package com.bravadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every id of the given R resolves in the linked resource table to the resource of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    @Test
    public void everyGivenIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names may hold dots, which R field names carry as underscores, so a field
                // Theme_App is compared with style/Theme.App.
                String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.bravadex.app:" + type.getSimpleName() + "/" + name,
                        res.getResourceName(field.getInt(null)));
                checked++;
            }
        }
        // The floor keeps the test from passing when R yields few or no fields, where the loops
        // would assert nothing.
        assertTrue(checked >= 595);
    }
}
