/*
 * Tests TypedViewWrapper used as a content-info builder: the clip, source, flags, link URI and
 * extras must reach the built ContentInfoWrapper and its platform ContentInfo. It also checks that
 * wrapping EditTexts keeps one shared EditableFactory instance.
 */
package app.view.wrap;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import editable.EditableFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewcompat.ContentInfoWrapper;
import viewcompat.ContentSource;

@RunWith(RobolectricTestRunner.class)
public class ContentInputTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentInfoBuilderCarriesClipSourceFlagsLinkAndExtras() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // The clip and source are fixed at construction. Flags, link and extras are set afterwards
        // and must come before build.
        TypedViewWrapper builder = new TypedViewWrapper(clip, ContentInfo.SOURCE_INPUT_METHOD);
        Uri link = Uri.parse("https://a.b/x");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(extras);

        ContentInfoWrapper info = builder.build();
        ContentSource source = info.compat;
        assertSame(clip, source.getClip());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, source.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, source.getFlags());
        assertEquals(link, source.getContentInfo().getLinkUri());
        assertEquals("v", source.getContentInfo().getExtras().getString("k"));
        // toString wraps the platform ContentInfo's own string. A null ContentInfo is refused with
        // NullPointerException.
        assertTrue(info.toString().startsWith("ContentInfoCompat{ContentInfo{"));
        assertThrows(NullPointerException.class, () -> new TypedViewWrapper((ContentInfo) null));
    }

    @Test
    public void editTextsShareFactory() {
        EditText first = new EditText(context);
        // Wrapping the first EditText sets EditableFactory.instance, and wrapping a second one
        // leaves that same object in place.
        new TypedViewWrapper(first);
        EditableFactory factory = EditableFactory.instance;
        new TypedViewWrapper(new EditText(context));
        assertSame(factory, EditableFactory.instance);
    }
}
