package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's dimen resource ids, one constant each, as the R class holds them. */
public abstract class DimenResources {
    public static final int content_text_view_default_text_size = R.dimen.content_text_view_default_text_size;
    public static final int navigation_drawer_header__padding_top_extra = R.dimen.navigation_drawer_header__padding_top_extra;
}
