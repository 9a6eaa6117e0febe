/*
 * Robolectric test against the real App instance that checks three things in one method. Copying
 * text makes it the first item of the primary clip. The poetry font is bold and the title font
 * exists. The generated binding mapper collects two dependency mappers, with the base adapters
 * mapper first.
 */
package com.galrovel.complete.nseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.graphics.Typeface;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void clipboardFontsAndBindingMappers() {
        // The cast works because Robolectric creates the application class declared in the
        // manifest.
        App app = (App) RuntimeEnvironment.getApplication();
        app.copyToClipboard("床前明月光");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("床前明月光", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Typeface poetry = app.getPoetryFont();
        assertEquals(Typeface.BOLD, poetry.getStyle());
        assertNotNull(app.getTitleFont());

        // This package's generated DataBinderMapperImpl, not the library class of the same name
        // checked below.
        List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, mappers.size());
        assertTrue(mappers.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
