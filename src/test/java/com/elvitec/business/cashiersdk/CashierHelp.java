package com.elvitec.business.cashiersdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.start.Host;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the cashier's tests share: waiting for the stand-in's answers and reading the screens. */
final class CashierHelp {

    static final String MERCHANT = "M100001";
    static final String USER = MineSession.UID;

    private CashierHelp() {
    }

    /** The data_json the web bridge sends for an order of the merchant. */
    static String dataJson(String user, String orderNumber, String orderId) {
        return "{\"merchant_number\":\"" + MERCHANT + "\",\"user_id\":\"" + user + "\",\"user_name\":\"张三\","
                + "\"order_number\":\"" + orderNumber + "\",\"order_id\":\"" + orderId + "\"}";
    }

    /** The cashier's statics back to a fresh start, as in a new process. */
    static void clearConstants() {
        ZConstants.merchantNum = "";
        ZConstants.currentUserId = "";
        ZConstants.currentUserName = "";
        ZConstants.currentOrderId = "";
        ZConstants.currentOrderNumber = "";
        ZConstants.payStatus = "";
        ZConstants.pwd_conf_url = "";
        ZConstants.IS_ADD_BANK_ONLY = "";
    }

    /** Runs the main looper until done holds (HTTP answers arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of the latest toast (the app's toasts are custom views), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(com.selvara.gome.ghttp.R.id.message)).getText().toString();
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Every text shown under root, depth first. */
    static List<String> texts(View root) {
        return Host.texts(root);
    }

    /** The first visible view under root showing exactly text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a list view, as its adapter makes them (headers included). */
    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    /** The position of the list row showing text. */
    static int rowWith(ListView list, String text) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (withText(rows.get(i), text) != null) {
                return i;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }

    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.addAll(texts(row));
        }
        return texts;
    }

    /** Taps the list row showing text, as the ListView reports it. */
    static void tapRow(ListView list, String text) {
        int position = rowWith(list, text);
        list.performItemClick(rows(list).get(position), position, position);
    }

    /** A bound row of a recycler view, as its adapter makes it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> itemTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(item(list, i)));
        }
        return texts;
    }

    /** The shown dialog of the class, or null. */
    static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }
}
