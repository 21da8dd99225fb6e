/*
 * Extends SmartRefreshLayout so each instance built from XML already has a material spinner
 * header, tinted with the delete_color resource, and a classic footer, leaving callers only the
 * refresh listeners to set.
 */
package com.selvara.gome.gcommon.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.selvara.gome.gcommon.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GRefreshLayout extends SmartRefreshLayout {




    public GRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(context.getColor(R.color.delete_color)));
        setRefreshFooter(new ClassicsFooter(context));

    }
}
