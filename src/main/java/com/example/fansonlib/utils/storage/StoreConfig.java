/*
 * Holds the storage settings, namely the directory name that MmkvStore appends to the app files
 * path. The builder hands it to the constructor, and it is null if never set.
 */
package com.example.fansonlib.utils.storage;

public class StoreConfig {
    public static class StoreConfigBuilder{
        private String dirName;
        public StoreConfigBuilder setDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }
        public StoreConfig build() {
            return new StoreConfig(this);
        }
    }
    private String dirName;
    public StoreConfig(StoreConfigBuilder builder){
        this.dirName=builder.dirName;
    }
    public String getDirName(){
        return dirName;
    }

}
