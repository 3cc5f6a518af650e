package app.ui.support;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import b1.u0_2;

import com.jaltetec.didgah.common.onboarding.trial.CalviFenActivity;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.common.ui.NavigationDrawerBackgroundLayout;
import com.jaltetec.didgah.common.ui.PermissionFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.d0_2;

import dialogs.MessageDialogFragment;
import dialogs.OnButtonClickListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import r0.t0_2;
import r0.y1_2;

import resources.DimenResources;
import resources.StringResources;

import s0.t_2;

/**
 * Each interface method expects its own `target` type. `kind` only matters inside c and g.
 */
public final class CallbackDispatcher implements androidx.swiperefreshlayout.widget.j_2, d0_2, i7.e_2, r.j_2, t_2, k2.b_2, r0.r_2, androidx.activity.result.ActivityResultCallback {
    private final int kind;
    private final Object target;

    public CallbackDispatcher(int i, Object i2) {
        kind = i;
        target = i2;
    }

    /**
     * Permission result map from permission name to granted flag. A null flag counts as denied.
     */
    @Override
    public void onActivityResult(Object i) {
        final PermissionFragment permissionFragment = (PermissionFragment) target;
        Map<String, Boolean> map = (Map<String, Boolean>) i;

        ArrayList<String> permissionsGranted = new ArrayList<>();
        ArrayList<String> permissionsDenied = new ArrayList<>();
        for (String permissionName : map.keySet()) {
            Boolean permissionState = map.get(permissionName);
            if (permissionState != null && permissionState)
                permissionsGranted.add(permissionName);
            else
                permissionsDenied.add(permissionName);
        }

        String[] permissionsGrantedArray = permissionsGranted.toArray(new String[0]);
        String[] permissionsDeniedArray = permissionsDenied.toArray(new String[0]);

        // requestPermissions() runs once if anything was granted, even when other permissions were
        // denied too.
        if (permissionsGrantedArray.length != 0)
            permissionFragment.requestPermissions();
        if (permissionsDeniedArray.length != 0) {
            boolean showRational = false;
            for (String permission : permissionsDeniedArray) {
                // With no host `mHost`, shouldShow stays false for that permission.
                FragmentHostCallback host = permissionFragment.mHost;
                boolean shouldShow = false;
                if (host != null) {
                    FragmentActivity hostActivity = host.mActivity;
                    int sdk = Build.VERSION.SDK_INT;
                    // Below API 33, POST_NOTIFICATIONS is never checked and counts as "no
                    // rationale". Other permissions go to a version-specific helper for 32+, 31,
                    // or older.
                    if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                        shouldShow = sdk >= 32 ? e0.c_2.a(hostActivity, permission)
                                : sdk == 31 ? e0.b_2.b(hostActivity, permission) : e0.a_2.c(hostActivity, permission);
                }
                if (shouldShow) {
                    showRational = true;
                    break;
                }
            }
            // The dialog appears only when no denied permission allows a rationale; one that does
            // skips the dialog entirely.
            if (!showRational) {
                // No rationale can be shown: list the denied permissions in a dialog
                FragmentActivity activity = permissionFragment.getActivity();
                OnButtonClickListener positiveListener = permissionFragment.permissionRequestLauncher;
                OnButtonClickListener negativeListener = permissionFragment.permissionResultLauncher;
                if (activity == null)
                    return;
                // The keyboard is hidden before the dialog opens.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager input = (InputMethodManager) currentFocus.getContext().getSystemService("input_method");
                    if (input != null)
                        input.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                StringBuilder builder = new StringBuilder();
                for (String permission : permissionsDenied) {
                    // On API 33 and up, a denied POST_NOTIFICATIONS ends the whole method, so no
                    // dialog is shown even if other permissions were denied.
                    if (Build.VERSION.SDK_INT >= 33 && permission.equals("android.permission.POST_NOTIFICATIONS"))
                        return;
                    Resources resources = activity.getResources();
                    String permissionTitle = permission;
                    // Read and write variants share one title, so denying both adds the same line
                    // twice. Unlisted permissions show their raw name.
                    switch (permission) {
                        case "android.permission.READ_CALENDAR":
                        case "android.permission.WRITE_CALENDAR":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_calendar);
                            break;
                        case "android.permission.ACCESS_FINE_LOCATION":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_location);
                            break;
                        case "android.permission.READ_EXTERNAL_STORAGE":
                        case "android.permission.WRITE_EXTERNAL_STORAGE":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_external_storage);
                            break;
                        case "android.permission.READ_INTERNAL_STORAGE":
                        case "android.permission.WRITE_INTERNAL_STORAGE":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_internal_storage);
                            break;
                        case "android.permission.CAMERA":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_camera);
                            break;
                        case "android.permission.RECORD_AUDIO":
                            permissionTitle = activity.getResources().getString(StringResources.fragment_permission__permission_microphone);
                            break;
                        default:
                            break;
                    }
                    // One line per denied permission, each ending in "\n".
                    builder.append(resources.getString(StringResources.fragment_permission__denied_permission_message, permissionTitle));
                    builder.append("\n");
                }
                MessageDialogFragment dialog = new MessageDialogFragment();
                dialog.mCancelable = false;
                Dialog shownDialog = dialog.mDialog;
                // An already created dialog is also made non-cancelable.
                if (shownDialog != null)
                    shownDialog.setCancelable(false);
                dialog.mMessage = builder.toString();
                dialog.mMessageResId = 0;
                dialog.mPositiveButtonTitle = activity.getString(StringResources.dialog_fragment_permission_rational__button_positive_title);
                dialog.mPositiveButtonListener = positiveListener;
                dialog.mNegativeButtonTitle = activity.getString(StringResources.dialog__negative_button_title_return);
                dialog.mNegativeButtonListener = negativeListener;
                // The fixed tag lets this dialog be found by tag later.
                dialog.show(activity.getSupportFragmentManager(), "tag_dialog_show_non_rational_permission");
            }
        }
    }

    @Override
    public Object b(r.i_2 completer) {
        final a9.d0_2 anonymousDeferred = (a9.d0_2) target;
        final u0_2 f = new u0_2(1, completer, anonymousDeferred);
        anonymousDeferred.K(true, new a9.j_2(2, f));
        // The returned string is only a label; completion goes through the u0_2 handler registered
        // with K.
        return "Deferred.asListenableFuture";
    }
    @Override
    public Object c(x_2 container) {
        // Kind 3 hands back `target` unchanged. Every other kind builds an n7.c_2 from container
        // lookups.
        switch (kind) {
            case 3: {
                return target;
            }
            default:
            final i7.r_2 f = (i7.r_2) target;
            return new n7.c_2((Context) container.a(Context.class), ((d7.g_2) container.a(d7.g_2.class)).c(),
                    container.z(n7.d_2.class), container.c(u7.b_2.class), (Executor) container.b(f));
        }
    }
    @Override
    public boolean d(View view) {
        return ((BottomSheetDragHandleView) target).b();
    }

    @Override
    public k2.c_2 e(com.google.android.material.internal.a_2 configuration) {
        final Context anonymousContext = (Context) target;
        final String anonymousName = (String) configuration.d;
        final a0.s_2 callback = (a0.s_2) configuration.e;
        s8.g_2.e(callback, "callback");
        // A null or empty database name is rejected before anything is built.
        if (anonymousName == null || anonymousName.length() == 0)
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        return new l2.i_2(anonymousContext, anonymousName, callback, true, true);
    }

    public boolean f(s4.i_2 info, int i, Bundle extras) {
        final AppCompatEditText targetView = (AppCompatEditText) target;
        // From API 25, if bit 0 of the flags is set, h() must succeed first; if it throws, the
        // content is refused with false.
        if (android.os.Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((v0.g_2) info.p).h();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfoRaw = (Parcelable) ((v0.g_2) info.p).e();
            // The caller's Bundle is copied, not changed, before the content info is added.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoRaw);
        }
        ClipData clip = new ClipData(((v0.g_2) info.p).c(),
                new ClipData.Item(((v0.g_2) info.p).g()));
        final r0.d_2 compat;
        // Both paths build the payload with the same clip and source value 2.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            compat = new h1.a_2(clip, 2);
        } else {
            r0.e_2 compatNative = new r0.e_2();
            compatNative.p = clip;
            compatNative.q = 2;
            compat = compatNative;
        }
        compat.l(((v0.g_2) info.p).i());
        compat.setExtras(extras);

        // true only when t0_2.k returns null.
        return t0_2.k(targetView, compat.build()) == null;
    }
    @Override
    public y1_2 g(View v, y1_2 windowInsetsCompat) {
        switch (kind) {
            case 9: {
                BaseActivity baseActivity = (BaseActivity) target;
                // Only CalviFenActivity takes the top inset; all other sides always do. The
                // insets are returned unconsumed.
                i0.c_2 insets = windowInsetsCompat.a.f(143);
                v.setPadding(insets.a,
                        baseActivity instanceof CalviFenActivity ? insets.b : 0,
                        insets.c,
                        insets.d);
                return windowInsetsCompat;
            }
            default: {
                NavigationDrawerBackgroundLayout layout = (NavigationDrawerBackgroundLayout) target;
                // Top padding is the status-bar inset plus an extra dimension, for example 63 px +
                // 16 px = 79 px. It is built from the inset, not the current padding, so repeated
                // dispatches do not add up.
                i0.c_2 statusBar = windowInsetsCompat.a.f(7);
                layout.setPaddingRelative(
                        layout.getPaddingStart(),
                        statusBar.b + layout.getResources().getDimensionPixelSize(DimenResources.navigation_drawer_header__padding_top_extra),
                        layout.getPaddingEnd(),
                        layout.getPaddingBottom());

                return windowInsetsCompat;
            }
        }
    }

}
