// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (TwinklingRefreshLayout
// library): a pull-to-refresh container around one scrolling child. startRefresh(), or pulling
// down past the header's height while the child is at its top, shows the header and calls
// onRefresh; pulling up at the bottom calls onLoadMore when load-more is on. finishRefreshing()
// and finishLoadmore() put the list back.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int barHeight;
    private View header;
    private View footer;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean busy;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View view) {
        header = putBar(header, view, Gravity.TOP);
    }

    public void setBottomView(View view) {
        footer = putBar(footer, view, Gravity.BOTTOM);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the header and calls onRefresh, as a pull down would. */
    public void startRefresh() {
        if (!busy && listener != null) {
            busy = true;
            moveTo(barHeight, "正在刷新...");
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        busy = false;
        moveTo(0, "下拉刷新");
    }

    /**
     * Shares refreshing's single busy flag and reset, so either call ends whichever is running;
     * the library tracks refresh and load-more state separately.
     */
    public void finishLoadmore() {
        finishRefreshing();
    }

    private View putBar(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        view.setVisibility(INVISIBLE);
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        View child = content();
        return !busy && child != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > 0 && !child.canScrollVertically(-1) || dy < 0 && enableLoadmore && !child.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = (ev.getY() - downY) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return !busy && listener != null;
            case MotionEvent.ACTION_MOVE:
                if (!busy) {
                    moveTo(enableLoadmore ? pulled : Math.max(0f, pulled), pulled >= barHeight ? "释放刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (busy || listener == null) {
                    return true;
                }
                if (offset >= barHeight) {
                    startRefresh();
                } else if (enableLoadmore && -offset >= barHeight) {
                    busy = true;
                    moveTo(-barHeight, "正在加载...");
                    listener.onLoadMore(this);
                } else {
                    moveTo(0, "下拉刷新");
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float y, String text) {
        offset = y;
        View child = content();
        if (child != null) {
            child.setTranslationY(y);
        }
        if (header != null) {
            header.setTranslationY(y - barHeight);
            header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            // The layout writes the header's text here; in the library the header view changes its
            // own text through the callbacks the layout makes on it.
            if (header instanceof TextView) {
                ((TextView) header).setText(text);
            }
        }
        if (footer != null) {
            footer.setTranslationY(y + barHeight);
            footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
