// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatConsumer (a marker).
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
