// Stand-in for the obfuscated base class the network task extends (network.NetworkTask): p_3 is the task's context, h() runs the task again.
package androidx.datastore.preferences.protobuf;

public abstract class j_2 {
    public Object p_3;

    public abstract void h();
}
