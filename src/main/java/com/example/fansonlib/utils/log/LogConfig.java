/*
 * Holds logging settings, a tag and an on/off flag, built through a nested builder whose values
 * the constructor copies. Unset builder fields leave the flag false and the tag null.
 */
package com.example.fansonlib.utils.log;

//日志配置类

public class LogConfig {
    public static class LogConfigBuilder{

        private boolean enabled;//标志 是否打印日志
        private String tag;

        public LogConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LogConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }

    private boolean enabled;//标志 是否打印日志
    private String tag;

    /**
     * Reads the builder's private fields directly, so later builder changes do not affect this
     * config.
     */
    public LogConfig(LogConfigBuilder builder){
        this.enabled=builder.enabled;
        this.tag=builder.tag;
    }

    public String getTag(){
        return tag;
    }

    public boolean isEnabled(){
        return enabled;
    }




}
