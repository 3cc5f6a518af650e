// Stand-in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor: the handler its main-thread executor posts to.
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;

public class WorkManagerTaskExecutor {
    public final Handler mMainThreadHandler;

    public WorkManagerTaskExecutor(Handler mainThreadHandler) {
        mMainThreadHandler = mainThreadHandler;
    }
}
