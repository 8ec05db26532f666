/*
 * Holds toast style values built through a nested builder. A field never set stays 0, which
 * ToastImpl.setStyle treats as not given.
 */
package com.example.fansonlib.utils.toast;

public class ToastStyle {

    /**
     * Setters return the builder for chaining; colours are colour ints, and ToastImpl reads
     * textSize as sp.
     */
    public static class ToastStyleBuilder{
        private int backgroundColor;
        private int iconRes;
        private int textColor;
        private int textSize;

        public ToastStyleBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToastStyleBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ToastStyleBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ToastStyleBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ToastStyle build() {
            return new ToastStyle(this);
        }
    }
    private int backgroundColor;
    private int iconRes;
    private int textColor;
    private int textSize;

    /**
     * Copies the builder's four values, so changing the builder afterwards does not alter this
     * style.
     */
    public ToastStyle(ToastStyleBuilder builder){
        this.backgroundColor=builder.backgroundColor;
        this.textColor=builder.textColor;
        this.textSize=builder.textSize;
        this.iconRes=builder.iconRes;
    }

    public int getBackgroundColor(){
        return backgroundColor;
    }

    public int getIconRes(){
        return iconRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }
}
