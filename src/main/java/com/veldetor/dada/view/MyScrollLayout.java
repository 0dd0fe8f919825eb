/*
 * Lays its children side by side as horizontal pages and lets the user drag between them.
 * onTouchEvent scrolls the content while a finger moves, then on release picks a page from the
 * fling speed or the nearest page. scrollToPage starts a Scroller animation that computeScroll
 * advances frame by frame, and it reports the new page to the listener. currentPage is shared by
 * measuring, which scrolls back to it, and by the fling rules.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class MyScrollLayout extends ViewGroup {  
    private Scroller scroller; //定义基本的Scroller字段，该类用于处理滑动。   
    //当前页码，默认是第一页  
    private int currentPage ;  
    private int initialPage = 0;  
    // 最后一次按下时X坐标  
    private float lastTouchX;  
  
    private VelocityTracker velocityTracker;  
  
    private OnValueListener pageListener;  
  
    public MyScrollLayout(Context context) {  
        super(context);  
        initScroll(context);  
    }  
  
    public MyScrollLayout(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initScroll(context);  
    }  
  
    public MyScrollLayout(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        initScroll(context);  
    }  
  
    private void initScroll(Context context) {  
        currentPage = initialPage;  
        scroller = new Scroller(context);  
    }  
  
    /**
     * Refuses a negative step at scrollX 0 and a positive step at the last page's offset, 1440 for
     * three 720 px pages. It checks the current position, not the result, so one step can pass an
     * edge until the release snaps back.
     */
    private boolean canScrollBy(int x) {  
        return (getScrollX() > 0 || x >= 0) && (getScrollX() < (getChildCount()-1) * getWidth() || x <= 0);  
    }  
  
    public void snapToNearestPage() {  
        int width = getWidth();  
        // Rounds to the nearest page: width 720 and scrollX 400 give (400 + 360) / 720 = 1.
        int page = (getScrollX() + width/2)/width;  
  
        scrollToPage(page);  
  
    }  
  
    //依据页码进行scrollTo操作  
    public void scrollToPage(int page) {  
        // Clamps to a valid page. If the content already sits there, nothing animates and the
        // listener is not called. The animation takes 2 ms per pixel, so 720 px takes 1440 ms.
        page = Math.max(0, Math.min(page, getChildCount() - 1));  
        if (getScrollX() != page * getWidth()) {  
            int delta = page * getWidth() - getScrollX();  
            scroller.startScroll(getScrollX(), 0,  
                    delta, 0,  
                    Math.abs(delta)*2);  
            currentPage = page;  
  
            invalidate();  
  
            if(pageListener != null)  
                pageListener.onValueChanged(currentPage);  
  
        }  
    }  
  
  
  
    public void setPageChangeListener(OnValueListener pageListener) {  
        this.pageListener = pageListener;  
    }  
  
    @Override  
    public void computeScroll() {  
        // While the Scroller runs, each draw moves to its next position and asks for another
        // frame.
        if (scroller.computeScrollOffset()) {  
            scrollTo(scroller.getCurrX(), scroller.getCurrY());  
            postInvalidate();  
  
        }  
  
    }  
  
  
    @Override  
    protected void onLayout(boolean changed, int l, int t, int r, int b) {  
        // GONE children take no space. Each visible child starts where the earlier widths end, so
        // pages match scrollToPage's page * getWidth() only when every child is as wide as the
        // layout.
        int childLeft = 0;  
  
        final int childCount = getChildCount();  
        for (int i = 0; i < childCount; i++) {  
            final View child = getChildAt(i);  
            if(child.getVisibility() != View.GONE)  
            {  
                final int childWidth = child.getMeasuredWidth();  
                child.layout(childLeft, 0,   
                        childLeft+ childWidth,  
                        child.getMeasuredHeight());  
                childLeft += childWidth;  
  
            }  
  
        }  
  
    }  
  
  
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
  
            final int width = MeasureSpec.getSize(widthMeasureSpec);  
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);  
  
  
  
        int count = getChildCount();  
        for(int i = 0; i < count;i++)  
        {  
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);  
  
        }  
  
        // Every child gets the layout's own specs, and each measure pass jumps the scroll to
        // currentPage's offset with no animation.
        scrollTo(currentPage*width, 0);  
  
    }  
  
  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
  
        final int action = event.getAction();  
        final float x = event.getX();  
        final float y = event.getY();  
  
        switch (action) {  
        case MotionEvent.ACTION_DOWN:  
            Log.i("", "onTouchEvent  ACTION_DOWN");  
  
            if(velocityTracker == null) {  
                // Created only on DOWN and freed on UP or CANCEL. A gesture without a prior DOWN is
                // tracked without velocity.
                velocityTracker = VelocityTracker.obtain();  
                velocityTracker.addMovement(event);  
            }  
  
            // 停止正在进行的滑动动画  
            if (!scroller.isFinished()){   
                scroller.abortAnimation();   
            }   
  
            lastTouchX = x;  
  
  
            break;  
        case MotionEvent.ACTION_MOVE:  
            // Positive when the finger moves left, which scrolls toward later pages.
            int deltaX = (int) (lastTouchX - x);  
  
            if(canScrollBy(deltaX))  
            {  
                if(velocityTracker != null) {  
                    velocityTracker.addMovement(event);  
                }  
  
                // Moved only when the step is applied, so a refused drag at an edge is measured
                // from the last accepted point; the fraction of a pixel not scrolled carries over.
                lastTouchX -= deltaX;  
                scrollBy(deltaX, 0);  
            }  
  
            break;  
        case MotionEvent.ACTION_CANCEL: // a parent took the gesture: settle as on a release
        case MotionEvent.ACTION_UP:  
  
            int velocityX = 0;  
  
            // Velocity is in px per second. A rightward fling over 600 goes back a page and a
            // leftward one goes forward, each only if such a page exists. Slower motion, or a
            // fling at the first or last page, snaps to the nearest page.
            if(velocityTracker != null) {  
                velocityTracker.addMovement(event);  
                velocityTracker.computeCurrentVelocity(1000);  
                velocityX = (int)velocityTracker.getXVelocity();   //计算出这次滑动的速度  
            }  
  
            //滑动页数  
            if (velocityX > 600 && currentPage > 0) {  
                // 上一页   
                scrollToPage(currentPage -1);  
            } else if (velocityX < -600 && currentPage < getChildCount() - 1) {  
                // 下一页   
                scrollToPage(currentPage +1);  
            } else {  
                snapToNearestPage();  
            }  
  
            //最后回收velocityTracker  
            if (velocityTracker != null) {  
                velocityTracker.recycle();  
                velocityTracker = null;  
            }  
            break;  
       }  
        return true;  
    }  
}
