// Stand-in for androidx.activity's obfuscated lambda runnable; kind 15 retries the sign-in of a network task's sign-in callback.
package androidx.activity;

import android.content.Context;

import app.view.wrap.TypedViewWrapper;

import network.NetworkTask;

import signin.SignIn;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 15: a sign-in was already running; sign in again with the same callback, whose
        // success reruns the task.
        TypedViewWrapper callback = (TypedViewWrapper) target;
        SignIn.signIn((Context) ((NetworkTask) callback.target).p_3, callback);
    }
}
