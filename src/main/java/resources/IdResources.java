/*
 * Re-exports view, menu item and container ids from the app's R class as plain int constants, so
 * code can refer to them through this class. Most names pair a layout or menu with a view role,
 * split by a double underscore.
 */
package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's id resource ids, one constant each, as the R class holds them. */
public abstract class IdResources {
    /**
     * Container views of three activities' layouts.
     */
    public static final int activity_changes_history__content = R.id.activity_changes_history__content;
    public static final int activity_on_boarding__fragment_container = R.id.activity_on_boarding__fragment_container;
    public static final int activity_voice_recorder__frame_layout_container = R.id.activity_voice_recorder__frame_layout_container;
    /**
     * The CKEditor fragment's views, and the done item of its menu.
     */
    public static final int ckeditor_fragment__button_info = R.id.ckeditor_fragment__button_info;
    public static final int ckeditor_fragment__progressBar = R.id.ckeditor_fragment__progressBar;
    public static final int ckeditor_fragment__switch_tooltip = R.id.ckeditor_fragment__switch_tooltip;
    public static final int ckeditor_fragment__webview = R.id.ckeditor_fragment__webview;
    public static final int ckeditor_menu__done = R.id.ckeditor_menu__done;
    /**
     * The list in the changes-history fragment, and the menu item offering a new version.
     */
    public static final int fragment_changes_history__custom_recycler_view_releases = R.id.fragment_changes_history__custom_recycler_view_releases;
    public static final int fragment_voice_recorder__button_record = R.id.fragment_voice_recorder__button_record;
    public static final int fragment_voice_recorder__chronometer = R.id.fragment_voice_recorder__chronometer;
    /**
     * Views of the action list item and of the trial on-boarding page header.
     */
    public static final int list_item_action__image_view_icon = R.id.list_item_action__image_view_icon;
    public static final int list_item_action__text_view_title = R.id.list_item_action__text_view_title;
    public static final int list_item_trial_on_boarding_page_header__image_view_icon = R.id.list_item_trial_on_boarding_page_header__image_view_icon;
    public static final int list_item_trial_on_boarding_page_header__text_view_slogan = R.id.list_item_trial_on_boarding_page_header__text_view_slogan;
    public static final int menu_fragment_changes_history__item_get_new_version = R.id.menu_fragment_changes_history__item_get_new_version;
    /**
     * Named without a layout prefix, unlike the others.
     */
    public static final int toolbar = R.id.toolbar;
}
