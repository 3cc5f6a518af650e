package app.view.wrap;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import edit.EditTextDelegate;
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
        assertTrue(info.toString().startsWith("ContentInfoCompat{ContentInfo{"));
        assertThrows(NullPointerException.class, () -> new TypedViewWrapper((ContentInfo) null));
    }

    @Test
    public void editTextsShareFactoryAndWatchEdits() {
        EditText first = new EditText(context);
        EditTextDelegate delegate = (EditTextDelegate) new TypedViewWrapper(first).target;
        EditableFactory factory = EditableFactory.instance;
        new TypedViewWrapper(new EditText(context));
        assertSame(factory, EditableFactory.instance);

        first.setText("abc");
        first.getText().insert(1, "xy");
        assertEquals(1, delegate.textWatcher.changeStart);
        assertEquals(3, delegate.textWatcher.changeEnd);
    }
}
