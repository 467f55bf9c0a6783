// Stand-in for com.lcodecore.tkrefreshlayout.Footer.LoadingView (TwinklingRefreshLayout library):
// the strip shown under the list while more is loading.
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
