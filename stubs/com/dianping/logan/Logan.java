/*
 * Stand-in for Meituan-Dianping's Logan (com.dianping.logan), which no registry here serves and
 * whose writer is a native library. It keeps the members the app calls: w() appends a line to the
 * day's log file in the configured path.
 */
package com.dianping.logan;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logan {
    private static LoganConfig config;
    private static boolean debug;
    private static OnLoganProtocolStatus statusListener;

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
        new File(config.path).mkdirs();
        status("clogan_init", 0);
    }

    public static void setDebug(boolean debug) {
        Logan.debug = debug;
    }

    public static void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) {
        statusListener = listener;
    }

    /**
     * The line is written as plain text, at once, on the caller's thread. The real Logan queues it
     * for a worker thread and stores it compressed and encrypted with the configured key and IV.
     */
    public static void w(String log, int type) {
        if (config == null) {
            throw new IllegalStateException("Please initialize Logan first");
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(new File(config.path, day), true)) {
            writer.write(System.currentTimeMillis() + "\t" + type + "\t" + log + "\n");
            status("clogan_write", 0);
        } catch (IOException e) {
            status("clogan_write", -1);
        }
    }

    private static void status(String cmd, int code) {
        if (debug && statusListener != null) {
            statusListener.loganProtocolStatus(cmd, code);
        }
    }
}
