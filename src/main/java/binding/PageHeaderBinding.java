package binding;

import android.view.View;

/**
 * Several small holders under one name; kind tells which fields are set. 8: a server's
 * credentials (windowsUsername, windowsPassword, didgahPassword). 17: the trial offer's page
 * header views (root, image, text).
 */
public final class PageHeaderBinding {
    public final int kind;
    public String windowsUsername;
    public String windowsPassword;
    public String didgahPassword;
    public View root;
    public View image;
    public View text;

    public PageHeaderBinding(int kind) {
        this.kind = kind;
    }

    public PageHeaderBinding(View root, View image, View text, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.text = text;
    }
}
