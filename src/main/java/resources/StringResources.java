/*
 * Re-exports string ids from the app's R class as int constants, grouped by the screen or dialog
 * whose name opens each constant. They hold ids only; the text comes from the resources, for
 * example through getString.
 */
package resources;

import com.jaltetec.didgah.saferemotetool.R;

/** The app's string resource ids, one constant each, as the R class holds them. */
public abstract class StringResources {
    /**
     * Titles for the changes-history and voice-recorder screens.
     */
    public static final int activity_changes_history_title = R.string.activity_changes_history_title;
    public static final int activity_voice_recorder__title = R.string.activity_voice_recorder__title;
    /**
     * Dialog button titles, and the message for a completed trial registration.
     */
    public static final int dialog__negative_button_title_return = R.string.dialog__negative_button_title_return;
    public static final int dialog__positive_button_title_restart_now = R.string.dialog__positive_button_title_restart_now;
    public static final int dialog__register_trial_complete = R.string.dialog__register_trial_complete;
    /**
     * Permission prompt text: the rationale dialog's positive button and the denial message.
     */
    public static final int dialog_fragment_permission_rational__button_positive_title = R.string.dialog_fragment_permission_rational__button_positive_title;
    public static final int fragment_ckeditor_dialog_tooltip_message = R.string.fragment_ckeditor_dialog_tooltip_message;
    public static final int fragment_ckeditor_title = R.string.fragment_ckeditor_title;
    public static final int fragment_on_boarding__header = R.string.fragment_on_boarding__header;
    public static final int fragment_permission__denied_permission_message = R.string.fragment_permission__denied_permission_message;
    /**
     * One name per permission kind, calendar through microphone, with internal and external
     * storage kept apart.
     */
    public static final int fragment_permission__permission_calendar = R.string.fragment_permission__permission_calendar;
    public static final int fragment_permission__permission_camera = R.string.fragment_permission__permission_camera;
    public static final int fragment_permission__permission_external_storage = R.string.fragment_permission__permission_external_storage;
    public static final int fragment_permission__permission_internal_storage = R.string.fragment_permission__permission_internal_storage;
    public static final int fragment_permission__permission_location = R.string.fragment_permission__permission_location;
    public static final int fragment_permission__permission_microphone = R.string.fragment_permission__permission_microphone;
    /**
     * Trial on-boarding header variants named base and standard, and the slogan.
     */
    public static final int fragment_trial_on_boarding__header_base = R.string.fragment_trial_on_boarding__header_base;
    public static final int fragment_trial_on_boarding__header_standard = R.string.fragment_trial_on_boarding__header_standard;
    public static final int fragment_trial_on_boarding__slogan = R.string.fragment_trial_on_boarding__slogan;
    /**
     * The voice recorder's confirmation message and its error text for failing to start recording.
     */
    public static final int fragment_voice_recorder__confirm_dialog_message = R.string.fragment_voice_recorder__confirm_dialog_message;
    public static final int fragment_voice_recorder__error_start_recorder_voice = R.string.fragment_voice_recorder__error_start_recorder_voice;
    /**
     * A success and a failure message for the light version request, then the failure message for
     * trial registration.
     */
    public static final int light_version_request_fail = R.string.light_version_request_fail;
    public static final int light_version_request_successful = R.string.light_version_request_successful;
    public static final int trial_register_failed = R.string.trial_register_failed;
}
