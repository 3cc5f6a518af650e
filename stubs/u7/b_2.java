// Stand-in for Firebase's UserAgentPublisher (obfuscated u7.b_2).
package u7;

public interface b_2 {
    String a();
}
