// Stand-in for SHSwipeRefreshLayout's com.scu.miomin.shswiperefresh.view.SHListView (a pull-to-refresh
// library that is not served by any registry): a plain ListView, the content of an SHSwipeRefreshLayout.
package com.scu.miomin.shswiperefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SHListView extends ListView {

    public SHListView(Context context) {
        super(context);
    }

    public SHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
