/*
 * Reads the asset fully into a UTF-8 string and splices the initial data in as a JSON string
 * literal. It then loads the page with the ckeditor asset folder as base URL, so the page's
 * relative paths resolve there.
 */
package bridge;

import android.webkit.WebView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads the editor page from assets (ckeditor/editor.html) into a web view with its initial
 * content in place of the page's INITIAL_DATA marker.
 */
public final class BridgeHelper {
    public static final String PAGE = "ckeditor/editor.html";

    public void loadPage(WebView webView, String data) {
        String page;
        try (InputStream in = webView.getContext().getAssets().open(PAGE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            page = out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Missing editor page " + PAGE, e);
        }
        // The quoted data replaces the marker together with its quotes, and "</" becomes "<\/" so
        // content such as "</script>" cannot close the page's script block early; null data goes
        // in as an empty string.
        page = page.replace("\"INITIAL_DATA\"", JSONObject.quote(data == null ? "" : data).replace("</", "<\\/"));
        webView.loadDataWithBaseURL("file:///android_asset/ckeditor/", page, "text/html", StandardCharsets.UTF_8.name(), null);
    }
}
