/*
 * Stand-in for Tencent IM 4.x (see TIMManager): a voice element. The recording stays in its file;
 * getSoundToFile copies it where the receiver asks.
 */
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * The uuid here is a random one made when the element is built; the real SDK's recording has an id
 * given when it is uploaded.
 */
public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private final String uuid = UUID.randomUUID().toString();

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Here this only copies the sender's local file to target. The real SDK downloads the
     * recording from the IM server.
     */
    public void getSoundToFile(String target, TIMCallBack callback) {
        try {
            File to = new File(target);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(new File(path).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess();
        } catch (IOException e) {
            callback.onError(6004, String.valueOf(e.getMessage()));
        }
    }
}
