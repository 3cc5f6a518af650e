// Stand-in for Firebase's DefaultHeartBeatController (obfuscated n7.c_2): holds what the container gave it.
package n7;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class c_2 {
    public final Context context;
    public final String persistenceKey;
    public final Set<Object> consumers;
    public final Callable<Object> userAgentProvider;
    public final Executor executor;

    public c_2(Context context, String persistenceKey, Set<Object> consumers, Callable<Object> userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
