/*
 * Executor that hands each runnable to a target object, dispatching on kind to post it to a
 * main-thread Handler, a plain Handler, or a host's background scheduler.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

import service.BackgroundScheduler;
import service.HostedComponent;
import service.ServiceHost;

public final class TaskExecutor implements Executor {
    // Selects how the target hands runnables on.
    public final int kind;
    public final Object target;

    /**
     * The default instance uses kind 3, posting through a Handler built on the main looper.
     */
    public TaskExecutor() {
        this.kind = 3;
        this.target = new Handler(Looper.getMainLooper());
    }

    public TaskExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((WorkManagerTaskExecutor) this.target).mMainThreadHandler.post(command);
                return;
            case 1:
                ((Handler) this.target).post(command);
                return;
            case 2:
                // Kind 2 expects a HostedComponent whose host is a ServiceHost, and the scheduler
                // goes through checkInitialized before it receives the runnable.
                BackgroundScheduler scheduler = ((ServiceHost) ((HostedComponent) this.target).host).scheduler;
                ServiceHost.checkInitialized(scheduler);
                scheduler.schedule(command);
                return;
            default:
                ((Handler) this.target).post(command);
                return;
        }
    }
}
