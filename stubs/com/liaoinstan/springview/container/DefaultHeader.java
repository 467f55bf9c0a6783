// Stand-in for com.liaoinstan.springview.container.DefaultHeader (SpringView library): the strip
// shown above the list while it is pulled down or refreshing. SpringView sets its text.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {
    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF888888);
        setTextSize(14);
        setText("下拉刷新");
    }
}
