package com.selvara.gome.gmine.services;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.DoubleClickHelper;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import standin.GatewayStandIn;

/** Test helper of the mine services' screens: a fresh stand-in and login, the links, toasts, dialogs, rows. */
final class Services {
    private Services() {
    }

    /** The stand-in's data afresh, the bundled H5 links stored as the launcher stores them, and a login as uid. */
    static void loginAs(String uid, String token) throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.newClock();
        // So does the double-click guard of the list rows.
        Field last = DoubleClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        MethodUtils.getLocalH5LinksData(MethodUtils.getLocalH5Links(Host.app()));
        MineSession.login();
        GlobalConfig.uid = uid;
        GlobalConfig.token = token;
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** The message of the latest MessageDialog, if it shows. */
    static String dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tv_message_message);
            if (dialog.isShowing() && message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** The texts of the list's row at position, once bound. */
    static List<String> row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not bound");
        }
        return Host.texts(holder.itemView);
    }

    /** The list scrolled to its end, then a finger pulling the refresh layout up: load more. */
    static void loadMore(View refresh, RecyclerView list) {
        list.scrollBy(0, 100000);
        View view = refresh;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 600 - 100 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
