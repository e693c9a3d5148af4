/*
 * Numeric text field that caps input at CODE_LENGTH characters and forwards every text change to
 * one optional listener. After each edit it first calls onInput, and then calls onComplete with
 * the text when the field is full.
 */
package com.zzh.exclusive.view.inputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A digits-only field for the SMS code. Every change is reported with onInput; once all
 * CODE_LENGTH digits are there, onComplete gets the code.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input beyond six characters, so the equality check below marks
        // the only complete state.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, edits are not reported at all, so neither callback runs.
                if (onInputListener == null) {
                    return;
                }
                // Fires on every change, deletions included, before any completion check.
                onInputListener.onInput();
                // Fires again whenever the text returns to six characters; for example, deleting
                // one digit and typing another calls onComplete a second time.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
