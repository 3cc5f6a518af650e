package update;

import error.RequestError;

/** Receives the result of an update check. */
public interface UpdateCheckListener {
    void onUpdateChecked(UpdateInfo updateInfo);

    void onExceptionOccurred(int id, RequestError error);
}
