// Stand-in for androidx.appcompat.app.p: the follow-up run after a response has been delivered.
package androidx.appcompat.app;

public interface p_2 extends Runnable {
}
