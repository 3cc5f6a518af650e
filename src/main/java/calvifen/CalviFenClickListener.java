/*
 * Handles clicks in the trial onboarding fragment. Type 0 triggers the host activity's back
 * action. Any other type sends either a standard-version request or a trial registration, chosen
 * by the fragment's requestStandardVersion flag.
 */
package calvifen;

import android.view.View;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.configuration.Configuration;
import com.jaltetec.didgah.common.onboarding.trial.CalviFenFragment;
import com.jaltetec.didgah.common.ui.BaseActivity;

public final class CalviFenClickListener implements View.OnClickListener {

    public final int type;
    public final CalviFenFragment fragment;

    public CalviFenClickListener(CalviFenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Nothing happens while getActivity() returns null.
                if (this.fragment.getActivity() != null)
                    this.fragment.getActivity().onBackPressed();
                break;
            default:
                CalviFenFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    // The standard-version request reports through CalviFenCallback type 0, which
                    // shows a toast and dismisses this fragment on success.
                    if (fragment.requestStandardVersion) {
                        if (fragment.getActivity() != null)
                            Configuration.sendStandardVersionRequest(0, fragment.getActivity(), new CalviFenCallback(0, fragment));
                    } else {
                        // The host activity must be a BaseActivity, since the cast would throw
                        // otherwise; its own registerUserTrialCallback receives the outcome.
                        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
                        Configuration.registerUserTrial(1, baseActivity, baseActivity.registerUserTrialCallback, ((BaseApplication) baseActivity.getApplication()).getModuleType());
                    }
                }
                break;
        }
    }

}
