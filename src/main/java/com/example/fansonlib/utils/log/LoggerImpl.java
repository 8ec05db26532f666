/*
 * Forwards messages to the orhanobut Logger. That output is set up when configure registers a
 * pretty-printing Android adapter built from the config's tag and flag.
 */
package com.example.fansonlib.utils.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerImpl implements Logger2 {
    private LogConfig config;
    @Override
    public void log(Object content) {
        Logger.d(content);
    }

    public void initLogger(String tag,boolean enabled){
        PrettyFormatStrategy.Builder builder=PrettyFormatStrategy.newBuilder();
        builder.methodCount(4);
        builder.tag(tag);
        PrettyFormatStrategy formatStrategy = builder.build();
        // Logger.addLogAdapter adds to its adapter list, so each configure call registers one more
        // adapter. isLoggable ignores priority and returns the flag captured at that call.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return enabled;
            }
        });
    }

    @Override
    public void e(String content) {
        Logger.e(content);
    }

    @Override
    public void configure(LogConfig config) {
        this.config=config;
        initLogger(this.config.getTag(),this.config.isEnabled());
    }
}
