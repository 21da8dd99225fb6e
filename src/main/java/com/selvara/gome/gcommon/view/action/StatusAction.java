package com.selvara.gome.gcommon.view.action;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;

/**
 * Status views of a screen: its HintLayout shows the empty state, with the screen's own icon and
 * text where it names them.
 */
public interface StatusAction {

    HintLayout getHintLayout();

    /** The empty state with the common icon and text. */
    default void showEmpty() {
        showEmptyS(R.mipmap.ic_no_data, R.string.hint_layout_no_data);
    }

    /** The empty state with the given icon and text. */
    default void showEmptyS(@DrawableRes int drawableId, @StringRes int stringId) {
        HintLayout layout = getHintLayout();
        layout.show();
        layout.setIcon(drawableId);
        layout.setHint(stringId);
    }
}
