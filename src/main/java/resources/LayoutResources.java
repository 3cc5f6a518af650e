/*
 * Re-exports layout ids from the app's R class as int constants: activity layouts, fragment
 * layouts and list item rows.
 */
package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's layout resource ids, one constant each, as the R class holds them. */
public abstract class LayoutResources {
    /**
     * Activity layouts whose container ids are listed in IdResources.
     */
    public static final int activity_changes_history = R.layout.activity_changes_history;
    public static final int activity_onboarding = R.layout.activity_onboarding;
    public static final int activity_voice_recorder = R.layout.activity_voice_recorder;
    public static final int fragment_changes_history = R.layout.fragment_changes_history;
    public static final int fragment_ckeditor = R.layout.fragment_ckeditor;
    public static final int fragment_on_boarding = R.layout.fragment_on_boarding;
    public static final int fragment_voice_recorder = R.layout.fragment_voice_recorder;
    /**
     * Two layouts for the action row, one grid and one list; the view ids named list_item_action
     * in IdResources share their prefix.
     */
    public static final int list_item_action_grid = R.layout.list_item_action_grid;
    public static final int list_item_action_list = R.layout.list_item_action_list;
    public static final int list_item_on_boarding = R.layout.list_item_on_boarding;
    /**
     * Trial on-boarding rows: the item, a header, a page header and a subscription type.
     */
    public static final int list_item_trial_on_boarding = R.layout.list_item_trial_on_boarding;
    public static final int list_item_trial_on_boarding_header = R.layout.list_item_trial_on_boarding_header;
    public static final int list_item_trial_on_boarding_page_header = R.layout.list_item_trial_on_boarding_page_header;
    public static final int list_item_trial_on_boarding_subscription_type = R.layout.list_item_trial_on_boarding_subscription_type;
}
