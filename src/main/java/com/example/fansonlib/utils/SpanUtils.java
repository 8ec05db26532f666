/*
 * Collects text into one SpannableStringBuilder, segment by segment. The Builder keeps the pending
 * segment's text and style in fields. applyLast, run by append, applyStyle and create, appends
 * that text, spans it with the pending style, then clears both, so each style covers only its own
 * segment.
 */
package com.example.fansonlib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;

/**
 * Builds styled text from segments: {@link #getBuilder} starts the first segment, each
 * {@link Builder#append} starts a new one, and the style setters apply to the segment started
 * last.
 */
public class SpanUtils {

    private SpanUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder result = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 marks "no size change", so a proportion of exactly -1 is never applied.
         */
        private float proportion = -1;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * The text size of the segment relative to the rest (0.5f is half as large).
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * Makes the segment tappable; the TextView needs a LinkMovementMethod for taps to arrive.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        /**
         * Ends the current segment with the style set so far; setters called before the next
         * append no longer reach it.
         */
        public Builder applyStyle() {
            applyLast();
            return this;
        }

        /**
         * Can be called again: with no pending text it returns the same builder unchanged.
         */
        public SpannableStringBuilder create() {
            applyLast();
            return result;
        }

        private void applyLast() {
            // Null text means the pending segment was already applied. Returning here also keeps
            // any style set since then, so a style set after applyStyle goes to the segment that
            // the next append starts.
            if (text == null) {
                return;
            }
            int start = result.length();
            result.append(text);
            int end = result.length();
            // An empty segment gets no spans, because SpannableStringBuilder rejects zero-length
            // EXCLUSIVE_EXCLUSIVE spans.
            if (end > start) {
                // EXCLUSIVE_EXCLUSIVE stops the spans from growing onto text appended later. For
                // example, getBuilder("ab").setProportion(2f).append("c") enlarges only characters
                // 0 and 1, and "c" stays normal size.
                int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                // The click span goes first: its link colour is then overridden by the
                // segment's own colour.
                if (clickSpan != null) {
                    result.setSpan(clickSpan, start, end, flag);
                }
                if (hasForegroundColor) {
                    result.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                }
                if (proportion != -1) {
                    result.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
                }
            }
            text = null;
            hasForegroundColor = false;
            proportion = -1;
            clickSpan = null;
        }
    }
}
