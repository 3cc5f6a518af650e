/*
 * Adapts one object to several unrelated callback interfaces, plus an input-method content
 * handler; each method casts the shared target to the type it needs. The activity-result callback
 * splits a permission-to-granted map into granted and denied lists and asks the fragment to
 * request permissions again when any were granted. When no denied permission calls for a
 * rationale, it shows a non-cancelable dialog listing them, with settings and back actions. The
 * other methods are thin bridges: a Deferred feeding a future completer, a Firebase heartbeat
 * controller built from container lookups, a SQLite helper factory, keyboard-committed content
 * routed to an edit text, and window insets turned into padding.
 */
package app.ui.support;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.jaltetec.didgah.common.onboarding.trial.CalviFenActivity;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.common.ui.NavigationDrawerBackgroundLayout;
import com.jaltetec.didgah.common.ui.PermissionFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import dialogs.MessageDialogFragment;
import dialogs.OnButtonClickListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;

import resources.DimenResources;
import resources.StringResources;

/**
 * Each interface method expects its own `target` type. `kind` only matters inside create and onApplyWindowInsets.
 */
public final class CallbackDispatcher implements ComponentFactory<Object>, CallbackToFutureAdapter.Resolver, AccessibilityViewCommand, SupportSQLiteOpenHelper.Factory, OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Read only by create(ComponentContainer), where 3 returns the target as is, and
     * onApplyWindowInsets, where 9 pads a BaseActivity root view.
     */
    private final int kind;
    /**
     * Its type depends on which interface method is called: a PermissionFragment, Deferred,
     * Qualified, BottomSheetDragHandleView, Context, AppCompatEditText, BaseActivity or
     * NavigationDrawerBackgroundLayout.
     */
    private final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        final PermissionFragment permissionFragment = (PermissionFragment) target;
        // The result is read as a map from permission name to granted flag.
        Map<String, Boolean> map = (Map<String, Boolean>) result;

        ArrayList<String> permissionsGranted = new ArrayList<>();
        ArrayList<String> permissionsDenied = new ArrayList<>();
        for (String permissionName : map.keySet()) {
            Boolean permissionState = map.get(permissionName);
            // A null flag counts as denied, the same as false.
            if (permissionState != null && permissionState)
                permissionsGranted.add(permissionName);
            else
                permissionsDenied.add(permissionName);
        }

        String[] permissionsGrantedArray = permissionsGranted.toArray(new String[0]);
        String[] permissionsDeniedArray = permissionsDenied.toArray(new String[0]);

        // Any grant makes the fragment request permissions again, even when others were denied.
        // The granted and denied branches can both run for the same result.
        if (permissionsGrantedArray.length != 0)
            permissionFragment.requestPermissions();
        if (permissionsDeniedArray.length != 0) {
            boolean showRational = false;
            // The loop stops at the first denied permission the system says deserves a rationale.
            // The dialog below is shown only when none does.
            for (String permission : permissionsDeniedArray) {
                // With no host `mHost`, shouldShow stays false for that permission.
                FragmentHostCallback host = permissionFragment.mHost;
                boolean shouldShow = false;
                if (host != null) {
                    FragmentActivity hostActivity = host.mActivity;
                    int sdk = Build.VERSION.SDK_INT;
                    // Below API 33, POST_NOTIFICATIONS is never asked about and shouldShow stays
                    // false, because that runtime permission exists only from API 33. Every other
                    // case asks the ActivityCompat helper that matches the running API level (32
                    // and up, 31, or older).
                    if (sdk >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission))
                        shouldShow = sdk >= Build.VERSION_CODES.S_V2 ? ActivityCompat.Api32Impl.shouldShowRequestPermissionRationale(hostActivity, permission)
                                : sdk == Build.VERSION_CODES.S ? ActivityCompat.Api31Impl.shouldShowRequestPermissionRationale(hostActivity, permission)
                                : ActivityCompat.Api23Impl.shouldShowRequestPermissionRationale(hostActivity, permission);
                }
                if (shouldShow) {
                    showRational = true;
                    break;
                }
            }
            if (!showRational) {
                // No rationale can be shown: list the denied permissions in a dialog
                FragmentActivity activity = permissionFragment.getActivity();
                OnButtonClickListener positiveListener = permissionFragment.settingsButtonListener;
                OnButtonClickListener negativeListener = permissionFragment.backButtonListener;
                // Without an activity there is no fragment manager to show the dialog on, so the
                // method ends.
                if (activity == null)
                    return;
                // Hides the soft keyboard from the focused view before the dialog appears.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager input = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (input != null)
                        input.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                StringBuilder builder = new StringBuilder();
                // On API 33 and above, reaching a denied POST_NOTIFICATIONS ends the whole method,
                // so no dialog is shown for that result even if other permissions were denied as
                // well.
                for (String permission : permissionsDenied) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.POST_NOTIFICATIONS))
                        return;
                    Resources resources = activity.getResources();
                    String permissionTitle = permission;
                    // Known permissions get a localized title, and any other name is shown as is.
                    // Each denied permission adds one formatted line ending in a newline; for
                    // example, CAMERA and RECORD_AUDIO give two lines.
                    switch (permission) {
                        case Manifest.permission.READ_CALENDAR:
                        case Manifest.permission.WRITE_CALENDAR:
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_calendar);
                            break;
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_location);
                            break;
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_external_storage);
                            break;
                        case "android.permission.READ_INTERNAL_STORAGE":
                        case "android.permission.WRITE_INTERNAL_STORAGE":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_internal_storage);
                            break;
                        case Manifest.permission.CAMERA:
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_camera);
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_microphone);
                            break;
                        default:
                            break;
                    }
                    builder.append(resources.getString(StringResources.fragment_permission__denied_permission_message, permissionTitle));
                    builder.append("\n");
                }
                MessageDialogFragment dialog = new MessageDialogFragment();
                // Made non-cancelable through the flag and also on the Dialog if the fragment
                // already holds one, so the user must choose settings or back.
                dialog.mCancelable = false;
                Dialog shownDialog = dialog.mDialog;
                if (shownDialog != null)
                    shownDialog.setCancelable(false);
                dialog.mMessage = builder.toString();
                // The resource id is zeroed so that the built text is the message.
                dialog.mMessageResId = 0;
                dialog.mPositiveButtonTitle = activity.getString(StringResources.dialog_fragment_permission_rational__button_positive_title);
                dialog.mPositiveButtonListener = positiveListener;
                dialog.mNegativeButtonTitle = activity.getString(StringResources.dialog__negative_button_title_return);
                dialog.mNegativeButtonListener = negativeListener;
                dialog.show(activity.getSupportFragmentManager(), "tag_dialog_show_non_rational_permission");
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final Deferred<?> deferred = (Deferred<?>) target;
        // invokeOnCompletion runs the handler once the Deferred finishes, whether it succeeds,
        // fails or is cancelled.
        final DeferredToCompleter handler = new DeferredToCompleter(completer, deferred);
        deferred.invokeOnCompletion(handler);
        // The returned string is only a label; completion goes through the DeferredToCompleter handler registered
        // with invokeOnCompletion.
        return "Deferred.asListenableFuture";
    }
    @Override
    public Object create(ComponentContainer container) {
        // Kind 3 hands back `target` unchanged. Every other kind builds a heartbeatinfo.DefaultHeartBeatController from container
        // lookups.
        switch (kind) {
            case 3: {
                return target;
            }
            default:
            // Here the target is the Qualified key used to fetch the Executor from the container;
            // the persistence key comes from the FirebaseApp instance.
            final Qualified qualified = (Qualified) target;
            return new DefaultHeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(),
                    container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class), (Executor) container.get(qualified));
        }
    }
    @Override
    public boolean perform(View view) {
        // The accessibility action reports as handled exactly when the drag handle reports that it
        // expanded or collapsed the sheet.
        return ((BottomSheetDragHandleView) target).expandOrCollapseBottomSheetIfPossible();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final Context context = (Context) target;
        final String name = configuration.name;
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // Fails at once when the configuration has no callback, before any helper is built.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty name is rejected, because the helper is built with both boolean options
        // set, which the message ties to the no-backup directory.
        if (name == null || name.length() == 0)
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }

    /**
     * Turns content committed by the keyboard into a ContentInfoCompat and offers it to the target
     * edit text. Returns false only when the read-permission request throws or the view passes
     * content back.
     */
    public boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle extras) {
        final AppCompatEditText targetView = (AppCompatEditText) target;
        // From API 25, if bit 0 of the flags is set, requestPermission() must succeed first; if it throws, the
        // content is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The raw platform content info goes into a copy of the extras under the androidx key,
            // so the receiver can reach it while the caller's Bundle stays unchanged.
            Parcelable inputContentInfoRaw = (Parcelable) info.unwrap();
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoRaw);
        }
        // The clip holds just the one content URI, under the description the keyboard supplied.
        ClipData clip = new ClipData(info.getDescription(),
                new ClipData.Item(info.getContentUri()));
        final ContentInfoCompat.BuilderCompat compat;
        // From API 31 the platform ContentInfo builder is wrapped; older levels fill the compat
        // fields directly. Both mark the source as the input method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compat = new ContentInfoCompat.BuilderCompat31Impl(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoCompat.BuilderCompatImpl compatNative = new ContentInfoCompat.BuilderCompatImpl();
            compatNative.clip = clip;
            compatNative.source = ContentInfo.SOURCE_INPUT_METHOD;
            compat = compatNative;
        }
        compat.setLinkUri(info.getLinkUri());
        compat.setExtras(extras);

        // true only when ViewCompat.performReceiveContent returns null.
        return ViewCompat.performReceiveContent(targetView, compat.build()) == null;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {
            case 9: {
                BaseActivity baseActivity = (BaseActivity) target;
                // Only CalviFenActivity takes the top inset; all other sides always do. The
                // insets are returned unconsumed.
                Insets insets = windowInsetsCompat.getInsets(143);
                v.setPadding(insets.left,
                        baseActivity instanceof CalviFenActivity ? insets.top : 0,
                        insets.right,
                        insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                // Other kinds: only the drawer layout's top padding changes, set to the inset top
                // plus an extra dimension; for example, a top inset of 24px and 8px extra give
                // 32px. The padding is replaced, not added, so repeated inset passes do not stack.
                NavigationDrawerBackgroundLayout layout = (NavigationDrawerBackgroundLayout) target;
                Insets statusBar = windowInsetsCompat.getInsets(7);
                layout.setPaddingRelative(
                        layout.getPaddingStart(),
                        statusBar.top + layout.getResources().getDimensionPixelSize(DimenResources.navigation_drawer_header__padding_top_extra),
                        layout.getPaddingEnd(),
                        layout.getPaddingBottom());

                return windowInsetsCompat;
            }
        }
    }

}
