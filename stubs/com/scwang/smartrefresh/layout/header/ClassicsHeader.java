// Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout library):
// the header above a pulled list, a line of text telling how far the pull has got.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.rgb(238, 238, 238));
    }

    /** pulled: the header's share shown (1 = all); refreshing once released past it. */
    public void show(float pulled, boolean refreshing) {
        setText(refreshing ? "正在刷新..." : pulled >= 1f ? "释放立即刷新" : "下拉可以刷新");
    }
}
