/*
 * Shows or hides the right compound drawable as the text changes, and turns a tap in that
 * drawable's column into clearing the text.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import com.veldetor.dada.R;

/**
 * Account field: an AutoCompleteTextView that shows a clear icon at its right end while it holds
 * text. Tapping the icon empties the field.
 */
public class ClearEditText extends AutoCompleteTextView {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.clear_ico);
        // The bounds must be set here, because setCompoundDrawables, unlike its IntrinsicBounds
        // variant, draws with the drawable's own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        showClear(length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClear(text.length() > 0);
    }

    private void showClear(boolean visible) {
        // Called by the super constructor before the icon is loaded.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing. getTotalPaddingRight includes the
        // icon's width, so the test covers the icon's column out to the right edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Clearing fires onTextChanged, which hides the icon again. Returning true keeps the
            // tap from reaching the text field.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
