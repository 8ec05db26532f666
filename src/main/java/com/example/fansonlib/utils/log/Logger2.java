/*
 * Logging contract used by LogManager for console output and configuration.
 */
package com.example.fansonlib.utils.log;

public interface Logger2 {
    void log(Object content);
    void e(String content);
    void configure(LogConfig config);//init
}
