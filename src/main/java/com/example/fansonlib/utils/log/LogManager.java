/*
 * Sends each message to two sinks: the Logan file logger and a Logger2 console logger. A static
 * block prepares an enabled default config. init must run first: it creates a LoggerImpl,
 * configures it and then sets up Logan. The instance methods log and error depend on that because
 * they use the static logger. Logger and configuration are static, so every LogManager instance
 * shares them.
 */
package com.example.fansonlib.utils.log;

import android.os.Environment;
import android.util.Log;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.dianping.logan.OnLoganProtocolStatus;
import com.example.fansonlib.base.AppContext;

import java.io.File;

public class LogManager {
    private static volatile LogManager instance;
    private static Logger2 logger;
    private static LogConfig defaultConfig;
    private static final String  tag="";

    static {
        LogConfig.LogConfigBuilder builder=new LogConfig.LogConfigBuilder();
        builder.setEnabled(true);
        builder.setTag(tag);
        defaultConfig=builder.build();
    }
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception while preparing Logan is printed and swallowed, so init still returns
     * normally.
     */
    private static  void initLogan(){
        try {
            String state = Environment.getExternalStorageState();
            String cachePath = "";
            // The log root follows the mounted state of external storage, while the cache path set
            // below is always the internal files directory.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // 有SD卡，使用外部存储中应用的 files 目录
                cachePath = AppContext.getContext().getExternalFilesDir(null).getAbsolutePath();
            } else {
                // 没有SD卡，使用设备内存中应用的 files 目录
                cachePath = AppContext.getContext().getFilesDir().getAbsolutePath();
            }
            LoganConfig.Builder configBuild = new LoganConfig.Builder();
            configBuild.setCachePath(AppContext.getContext().getFilesDir().getAbsolutePath());
            // 日志根目录 <cachePath>/logan_v1
            configBuild.setPath(cachePath + File.separator + "logan_v1");
            configBuild.setEncryptKey16("0123456789012345".getBytes());
            String sd = "0123456789012345";
            configBuild.setEncryptIV16(sd.getBytes());
            Logan.init(configBuild.build());
            Logan.setDebug(true);
            // 打印 Logan 的命令执行状态
            Logan.setOnLoganProtocolStatus(new OnLoganProtocolStatus() {
                @Override
                public void loganProtocolStatus(String logloganProtocolStatus, int resCode) {
                    Log.d(tag, "clogan > cmd : " + logloganProtocolStatus + " | code : " + resCode);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Only the first call has effect. A null config falls back to the enabled default, and later
     * calls are ignored even with a different config.
     */
    public static void init(LogConfig config){
        if(logger==null){
            logger=new LoggerImpl();
            if(config==null){
                logger.configure(defaultConfig);
            }else{
                configure(config);
            }
            initLogan();
        }
    }

    /**
     * Calls the static logger, so it throws NullPointerException if init has not run yet.
     */
    public static void configure(LogConfig config){
        logger.configure(config);
    }

    public Logger2 log(String content){
        try {
            // The second argument is the Logan log type: 1 here and 5 in error, so the two kinds
            // can be told apart in the log file.
            Logan.w(content,1);
        }catch (Exception e){
            e.printStackTrace();
        }
        logger.log(content);
        return logger;
    }

    public Logger2 error(String content){
        try {
            Logan.w(content,5);
        }catch (Exception e){
            e.printStackTrace();
        }
        logger.e(content);
        return logger;
    }
}
