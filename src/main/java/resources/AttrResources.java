package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's attr resource ids, one constant each, as the R class holds them. */
public abstract class AttrResources {
    public static final int colorAccent = R.attr.colorAccent;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
}
