/* Stand-in for Logan's status listener (see Logan.java). */
package com.dianping.logan;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
