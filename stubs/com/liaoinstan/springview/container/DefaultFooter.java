// Stand-in for com.liaoinstan.springview.container.DefaultFooter (SpringView library): the strip
// shown below the list while it is pulled up or loading more. SpringView sets its text.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF888888);
        setTextSize(14);
        setText("上拉加载");
    }
}
