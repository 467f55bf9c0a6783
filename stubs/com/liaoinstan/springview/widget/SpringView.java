// Stand-in for com.liaoinstan.springview.widget.SpringView (SpringView library): a pull-to-refresh
// container around one scrolling child. Pulling down past the header's height while the child is
// at its top calls onRefresh(); pulling up past the footer's height while it is at its bottom calls
// onLoadmore(). The header or footer stays shown until onFinishFreshAndLoad().
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int touchSlop;
    private final int barHeight;
    private TextView header;
    private TextView footer;
    private OnFreshListener listener;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setHeader(DefaultHeader view) {
        header = putBar(header, view, Gravity.TOP);
        moveTo(offset);
    }

    public void setFooter(DefaultFooter view) {
        footer = putBar(footer, view, Gravity.BOTTOM);
        moveTo(offset);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or a load: the list goes back in place and the header and footer hide. */
    public void onFinishFreshAndLoad() {
        // In this stub the list and the bars jump back at once, with no animation, unlike
        // SpringView, which scrolls them back over a short time.
        state = IDLE;
        moveTo(0);
    }

    private TextView putBar(TextView old, TextView view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        }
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

    /** Starts a pull when the finger has moved past the slop the way the child can't scroll. */
    private boolean startPull(float dy) {
        View child = content();
        if (state != IDLE || listener == null || child == null) {
            return false;
        }
        if (dy > touchSlop && !child.canScrollVertically(-1)) {
            state = PULL_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && !child.canScrollVertically(1)) {
            state = PULL_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == PULL_DOWN || state == PULL_UP || startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == IDLE && listener != null;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startPull(ev.getY() - downY);
                }
                // Half the finger's travel, so the list follows with some resistance.
                float pulled = (ev.getY() - downY) / 2f;
                if (state == PULL_DOWN) {
                    moveTo(Math.max(0f, pulled));
                } else if (state == PULL_UP) {
                    moveTo(Math.min(0f, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // Letting go moves the list straight to the bar's height, or back to zero, in this stub;
        // SpringView animates both of these moves.
        if (state == PULL_DOWN && offset >= barHeight) {
            state = REFRESHING;
            moveTo(barHeight);
            listener.onRefresh();
        } else if (state == PULL_UP && -offset >= barHeight) {
            state = LOADING;
            moveTo(-barHeight);
            listener.onLoadmore();
        } else if (state == PULL_DOWN || state == PULL_UP) {
            state = IDLE;
            moveTo(0);
        }
    }

    private void moveTo(float y) {
        offset = y;
        View child = content();
        if (child != null) {
            child.setTranslationY(y);
        }
        if (header != null) {
            header.setTranslationY(y - barHeight);
            header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            header.setText(state == REFRESHING ? "正在刷新..." : y >= barHeight ? "松开刷新" : "下拉刷新");
        }
        if (footer != null) {
            footer.setTranslationY(y + barHeight);
            footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
            footer.setText(state == LOADING ? "正在加载..." : -y >= barHeight ? "松开加载" : "上拉加载");
        }
    }
}
