package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's font resource ids, one constant each, as the R class holds them. */
public abstract class FontResources {
    public static final int iran_sans_mobile_light = R.font.iran_sans_mobile_light;
}
