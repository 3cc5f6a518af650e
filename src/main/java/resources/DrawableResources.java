package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's drawable resource ids, one constant each, as the R class holds them. */
public abstract class DrawableResources {
    public static final int background_navigation_drawer_header = R.drawable.background_navigation_drawer_header;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_page_close = R.drawable.ic_page_close;
    public static final int ic_voice_record_start = R.drawable.ic_voice_record_start;
    public static final int ic_voice_record_stop = R.drawable.ic_voice_record_stop;
}
