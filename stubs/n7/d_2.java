// Stand-in for Firebase's HeartBeatConsumer marker (obfuscated n7.d_2).
package n7;

public interface d_2 {
}
