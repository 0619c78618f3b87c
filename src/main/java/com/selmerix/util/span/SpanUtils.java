/*
 * Assembles styled text by appending parts to one SpannableStringBuilder and spanning each new
 * range; then lets a caller add parts from a callback without breaking the chain, and build hands
 * back the finished text.
 */
package com.selmerix.util.span;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class SpanUtils {

    private SpanUtils() {
    }

    /**
     * Builds a text of parts, each in its own colour; a part with a listener is clickable (the
     * TextView needs a LinkMovementMethod).
     */
    public static class Builder {
        private final Context context;
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder append(CharSequence part, @ColorRes int color) {
            // The part's range runs from the old length to the new one; e.g. appending cd to ab
            // spans 2 to 4.
            int start = text.length();
            text.append(part);
            // Exclusive bounds keep text appended later from taking on this part's colour.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder append(CharSequence part, @ColorRes int color, @ColorRes int background) {
            append(part, color);
            // The part was just appended, so the length minus its length is its start.
            text.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, background)), text.length() - part.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder append(CharSequence part, @ColorRes final int color, final View.OnClickListener listener) {
            int start = text.length();
            text.append(part);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null listener still leaves the part clickable, but a tap then does
                    // nothing.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The colour is applied at draw time, and the underline a ClickableSpan draws
                    // by default is removed.
                    ds.setColor(ContextCompat.getColor(context, color));
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder then(SpanCallback<Builder> callback) {
            callback.onAppend(this);
            return this;
        }

        public CharSequence build() {
            // Returns the builder's own text, not a copy, so later appends change it too.
            return text;
        }
    }
}
