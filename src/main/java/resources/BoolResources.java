package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's bool resource ids, one constant each, as the R class holds them. */
public abstract class BoolResources {
    public static final int device_is_tablet = R.bool.device_is_tablet;
    public static final int locale_is_rtl = R.bool.locale_is_rtl;
}
