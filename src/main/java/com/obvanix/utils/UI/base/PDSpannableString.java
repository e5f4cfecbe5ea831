package com.obvanix.utils.UI.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The tips text with its hint part clickable; the whole text when the hint is not in it.
 */
public class PDSpannableString extends SpannableString {

    public PDSpannableString(String tips, String hint, final View.OnClickListener listener) {
        super(tips);
        int start = tips.indexOf(hint);
        int end = start < 0 ? tips.length() : start + hint.length();
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, Math.max(start, 0), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
