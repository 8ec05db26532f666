/*
 * Hands out one shared ProhibitionTipDialog through a lazily created singleton. Each withMessage()
 * call overwrites the message on that same dialog instance and returns it for showing.
 */
package com.garlelio.zxpa.common_ui.dialog.prohibition;

public class ProhibitionTipManager {
    private ProhibitionTipDialog tipDialog;

    private static ProhibitionTipManager instance;

    private ProhibitionTipManager(){
        tipDialog = new ProhibitionTipDialog();
    }

    public static ProhibitionTipManager getInstance() {
        if (instance == null) {
            instance = new ProhibitionTipManager();
        }
        return instance;
    }

    public ProhibitionTipDialog withMessage(String message) {
        tipDialog.setMessage(message);
        return tipDialog;
    }

}
