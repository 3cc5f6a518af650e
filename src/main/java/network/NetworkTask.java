package network;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.view.wrap.TypedViewWrapper;

import com.jaltetec.didgah.common.BaseApplication;

import error.ErrorHandler;
import error.OperationException;

import exception.RequestException;

import response.Response;

import signin.SignIn;

/**
 * A request to a server. execute() runs startRequest(), which hands this task to RequestManager
 * as listener and error listener; onResponse / onRequestFailed run on the main thread. When the
 * application server answers that the session is missing or expired, the task signs in again
 * once (its TypedViewWrapper of kind SIGN_IN_CALLBACK reruns it through rerun()).
 */
public abstract class NetworkTask implements Response.Listener, Response.ErrorListener {
    /** The status the application server answers for a missing or expired session. */
    public static final int SESSION_EXPIRED = 401;
    /** TypedViewWrapper's kind for a network task's sign-in callback. */
    public static final int SIGN_IN_CALLBACK = 30;
    public static final String EXTRA_LOGIN_MODE = "login_mode";

    public Context taskContext;
    public final boolean showProgress;
    private boolean renewed;
    private ProgressDialog progressDialog;

    public NetworkTask(Context context, boolean showProgress) {
        this.taskContext = context;
        this.showProgress = showProgress;
    }

    public NetworkTask(Context context) {
        this(context, false);
    }

    public abstract void startRequest();

    @Override
    public abstract void onResponse(Object response);

    public abstract void onRequestFailed(Exception exception);

    public void execute() {
        Context context = taskContext;
        if (showProgress && progressDialog == null && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = ProgressDialog.show(context, null, context.getString(com.jaltetec.didgah.saferemotetool.R.string.network_task_progress), true);
        }
        startRequest();
    }

    /** Runs the task again, as after a renewed session. */
    public void rerun() {
        execute();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final void onErrorResponse(Exception error) {
        if (!renewed && error instanceof RequestException && ((RequestException) error).code == SESSION_EXPIRED) {
            renewed = true;
            SignIn.signIn(taskContext, new TypedViewWrapper(SIGN_IN_CALLBACK, this));
            return;
        }
        hideProgress();
        onRequestFailed(error);
    }

    public void clearSession() {
        RequestManager.session = null;
        Context context = taskContext;
        Application application = context == null ? null
                : context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        if (application instanceof BaseApplication) {
            ((BaseApplication) application).setLoggedIn(false);
        }
    }

    /** Brings the user to where the app asks for its account; mode tells the sign-in screen why. */
    public void showLogin(int mode) {
        hideProgress();
        Context context = taskContext;
        Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT)
                .putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{SignIn.ACCOUNT_TYPE})
                .putExtra(EXTRA_LOGIN_MODE, mode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void handleException(OperationException exception) {
        hideProgress();
        new ErrorHandler().handle(taskContext, exception, "NetworkTask.handleException()");
    }
}
