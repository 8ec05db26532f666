package com.example.fansonlib.utils.log;

import e.g.a.f_2;
import e.g.a.h_2;

public class LoggerImpl implements Logger2 {
    private LogConfig config;
    @Override
    public void log(Object content) {
        f_2.a(content);
    }

    public void initLogger(String tag,boolean enabled){
        h_2.b_2 builder=h_2.a();
        builder.a(4);
        builder.a(tag);
        h_2 formatStrategy = builder.a();
        f_2.a(new e.g.a.a_2(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return enabled;
            }
        });
    }

    @Override
    public void e(String content) {
        f_2.b(content);
    }

    @Override
    public void configure(LogConfig config) {
        this.config=config;
        initLogger(this.config.getTag(),this.config.isEnabled());
    }
}
