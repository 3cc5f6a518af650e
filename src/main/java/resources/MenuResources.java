package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's menu resource ids, one constant each, as the R class holds them. */
public abstract class MenuResources {
    public static final int fragment_changes_history = R.menu.fragment_changes_history;
    public static final int fragment_ckeditor = R.menu.fragment_ckeditor;
}
