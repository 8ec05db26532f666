/*
 * Tracks which profile parts a user has completed, with each part held as an int flag where only
 * the value 1 counts as done. The setters copy completion values taken from server responses, and
 * the is* getters turn them into booleans. Each mark* method sets the group of flags that one kind
 * of matching setup fills in.
 */
package com.garlelio.zxpa.module_matching.index;

import java.io.Serializable;

/**
 * 资料完成度
 */
public class CompletionState implements Serializable {
    private int alPicture;
    private int birthdayGender;
    private int subject;
    private int picture;
    private int fatePassword;

    public CompletionState() {
    }

    public boolean isBirthdayGender() {
        return birthdayGender == 1;
    }

    public boolean isAlPicture() {
        return alPicture == 1;
    }

    public boolean isFatePassword() {
        return fatePassword == 1;
    }

    public boolean isPicture() {
        return picture == 1;
    }

    public boolean isSubject() {
        return subject == 1;
    }

    public void markFateSettingDone(){
        this.birthdayGender = 1;
        this.picture = 1;
        this.fatePassword = 1;
    }

    public void markAlSettingDone(){
        this.birthdayGender = 1;
        this.alPicture = 1;
    }

    /**
     * Sets the plain picture flag, not the al picture flag. This alone satisfies the sincerely
     * entry check, which accepts either picture.
     */
    public void markSincerelySettingDone(){
        this.birthdayGender = 1;
        this.subject = 1;
        this.picture = 1;
    }

    public void setAlPicture(int alPicture) {
        this.alPicture = alPicture;
    }

    public void setBirthdayGender(int birthdayGender) {
        this.birthdayGender = birthdayGender;
    }

    public void setFatePassword(int fatePassword) {
        this.fatePassword = fatePassword;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
