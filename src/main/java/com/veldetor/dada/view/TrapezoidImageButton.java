/*
 * An image button that refuses a touch starting on a fully transparent pixel of its own rendering,
 * so only its visible shape takes presses; onTouchEvent asks isOpaqueAt before handing the event
 * to ImageButton.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class TrapezoidImageButton extends ImageButton {
    public TrapezoidImageButton(Context context) {
        super(context);
    }

    public TrapezoidImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrapezoidImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns whether the drawn pixel at (x, y) lies inside the view and is not fully transparent.
     */
    protected boolean isOpaqueAt(float x, float y){
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(b));
        int ix = (int) x;
        int iy = (int) y;
        return ix >= 0 && ix < getWidth() && iy >= 0 && iy < getHeight() && (b.getPixel(ix, iy) & 0xff000000) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pixel test runs for every event, each time drawing the view into a new bitmap, but
        // only ACTION_DOWN is refused; returning false there means this view receives no later
        // events of that gesture.
        if(!isOpaqueAt(event.getX(), event.getY())
                && event.getAction() == MotionEvent.ACTION_DOWN){
            return false;
        }
        return super.onTouchEvent(event);
    }
}
