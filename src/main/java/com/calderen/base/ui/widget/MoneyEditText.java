/*
 * An amount field with a numeric decimal keyboard. It cuts anything past two decimal places and
 * passes each accepted text to an optional listener.
 */
package com.calderen.base.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Yuan, at most two decimals. The listener gets "0" + text, a number also for empty text.
 */
public class MoneyEditText extends EditText {
    private OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf('.');
                // Typing "3.456" gives dot 1 and length 5 > 4, so the tail from index 4 is
                // deleted. That edit runs this watcher again with "3.45", which then reaches the
                // listener.
                if (dot >= 0 && s.length() > dot + 3) {
                    s.delete(dot + 3, s.length());
                } else if (listener != null) {
                    // The leading "0" turns ".5" into "0.5" and "12" into "012".
                    listener.onTextChange("0" + s);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
