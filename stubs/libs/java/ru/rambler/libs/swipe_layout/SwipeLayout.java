// Stand-in for the rambler swipe-layout: a row whose centre child slides sideways to show the action children beside it.
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Children with android:layout_gravity left/start lie left of the row, right/end ones right of it; the rest fill it. */
public class SwipeLayout extends FrameLayout {
    private final int slop;
    private float offset, downX, downY, startOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) { this(context, null); }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides back to the closed position. */
    public void animateReset() { animateTo(0); }

    private int side(View v) {
        int g = ((LayoutParams) v.getLayoutParams()).gravity;
        if (g == -1) return 0;
        g = Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT ? -1 : g == Gravity.RIGHT ? 1 : 0;
    }

    private float width(int side) {
        int w = 0;
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) == side) w = Math.max(w, getChildAt(i).getMeasuredWidth());
        return w;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int s = side(v);
            if (s == 0) continue;
            int left = s < 0 ? -v.getMeasuredWidth() : r - l;
            v.layout(left, v.getTop(), left + v.getMeasuredWidth(), v.getBottom());
        }
        setOffset(offset);
    }

    private void setOffset(float o) {
        offset = Math.max(-width(1), Math.min(width(-1), o));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationX(offset);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX(); downY = ev.getY(); startOffset = offset; dragging = false;
            if (animator != null) animator.cancel();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            dragging = dx > slop && dx > Math.abs(ev.getY() - downY);
            if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(startOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float open = offset > 0 ? width(-1) : -width(1);
                animateTo(Math.abs(offset) > Math.abs(open) / 2 ? open : 0);
                return true;
        }
        return false;
    }
}
