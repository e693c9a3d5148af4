/*
 * Adds a tap-to-clear icon to an EditText in the end (right) compound drawable slot. Two triggers
 * keep the icon in step: a TextWatcher on every text change and onFocusChanged on every focus
 * change. Both call updateClearButton. onTouchEvent then treats a touch released inside the icon's
 * area as a clear, and the resulting text change hides the icon again.
 */
package com.pelsaren.dfyc.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end. The button shows while the field has focus and text;
 * tapping it empties the field.
 */
public class DelEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public DelEditText(Context context) {
        super(context);
        init();
    }

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Uses a platform drawable. If it fails to load, the field stays null, and
        // updateClearButton then never shows an icon.
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is sized to 1.2 times the text size, so 40 px text gives a 48 px square.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including setText(""), so clearing the field also hides the
                // icon.
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the first state for text that was already there when the view was inflated.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        // Called from the superclass constructor through setText before init has run.
        if (clearDrawable == null) {
            return;
        }
        // Shown only when the field has focus and is not empty. A field that loses focus hides the
        // icon even if it has text.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only slot 2 (right) is replaced. The other three slots keep any drawables set from the
        // layout.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the clear icon is shown, so hidden icons never take taps.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area spans from the icon's left edge to the inner edge of the right padding.
            // With width 600, right padding 20 and a 48 px icon, x from 532 to 580 clears the
            // field.
            int start = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // The event is consumed, so the tap that clears the field does not also move the
                // cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
