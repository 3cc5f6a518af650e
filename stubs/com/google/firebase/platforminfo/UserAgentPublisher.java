// Stand-in for com.google.firebase.platforminfo.UserAgentPublisher.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
