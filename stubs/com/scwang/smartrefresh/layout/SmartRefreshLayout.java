// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout library): a
// container around one scrolling child. While refreshing is enabled, pulling the child down from
// its top past the header's height and letting go shows the header as refreshing and calls the
// listener; finishRefresh() puts the child back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int headerHeight;
    private ClassicsHeader header;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean pulling;
    private boolean refreshing;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(ClassicsHeader view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** This container has no load-more; false keeps it that way. */
    public void setEnableLoadMore(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the list goes back at once, with no animation and no finished text, unlike the
     * library, which briefly shows the header's finished state and then animates the list back.
     */
    public void finishRefresh() {
        refreshing = false;
        moveTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View child = content();
        return enableRefresh && !refreshing && listener != null && child != null
                && dy > touchSlop && !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            pulling = canPull(ev.getY() - downY);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh && !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = canPull(ev.getY() - downY);
                }
                if (pulling) {
                    // Half the finger's travel, so the list follows with some resistance.
                    moveTo(Math.max(0f, (ev.getY() - downY) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go moves the list straight to the header's height in this stub; the
                // library animates the move.
                if (pulling && offset >= headerHeight) {
                    pulling = false;
                    refreshing = true;
                    moveTo(headerHeight);
                    listener.onRefresh(this);
                } else {
                    pulling = false;
                    moveTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float y) {
        offset = y;
        View child = content();
        if (child != null) {
            child.setTranslationY(y);
        }
        if (header != null) {
            header.setTranslationY(y - headerHeight);
            header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            header.show(y / headerHeight, refreshing);
        }
    }
}
