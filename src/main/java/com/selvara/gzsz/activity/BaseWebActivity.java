/*
 * Subclasses call initShare once their layout is set, because it looks up the button; until it has
 * run, setShowFloatShare does nothing. A tap sends the current mShareRequestBean to MainRequest
 * and builds a ShareDialog from the answer.
 */
package com.selvara.gzsz.activity;

import android.view.View;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.web.GCommonWebViewActivity;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.selvara.gzsz.entity.responesbean.ShareResonseBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.view.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The app's web pages: the common web page plus a floating share button. initShare readies the
 * button, setShowFloatShare shows it, setmShareRequestBean names what is shared; a tap asks the
 * backend for the share channels of that content and opens the share sheet.
 */
public abstract class BaseWebActivity extends GCommonWebViewActivity {
    protected ShareRequestBean mShareRequestBean;
    private View floatShare;

    protected void initShare() {
        floatShare = findViewById(R.id.tv_float_share);
        floatShare.setOnClickListener(v -> {
            requestShare();
            // Records the click with Sensors Data analytics after the request has started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setShowFloatShare(boolean show) {
        if (floatShare != null) {
            floatShare.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setmShareRequestBean(ShareRequestBean shareRequestBean) {
        mShareRequestBean = shareRequestBean;
    }

    private void requestShare() {
        // With no share content set, a tap sends nothing.
        if (mShareRequestBean == null) {
            return;
        }
        MainRequest.requestGetShareChannel(this, mShareRequestBean, new GLoadingCallBack<ShareResonseBean>(this) {
            @Override
            public void onSuccess(String code, ShareResonseBean data) {
                // A reply that arrives after the screen began finishing, or that carries no data,
                // shows no dialog.
                if (isFinishing() || data == null) {
                    return;
                }
                ShareDialog dialog = new ShareDialog(BaseWebActivity.this).setShareData(data);
                // The QR code is drawn only when poster info is present and show_poster is
                // non-zero.
                if (data.poster_info != null && data.poster_info.show_poster != 0) {
                    dialog.createCode(data.poster_info.qr_code);
                }
                // The bean is read when the reply arrives, not at the tap, so its base64 image is
                // the one set last.
                if (mShareRequestBean.elements != null) {
                    dialog.setMainBitmap(mShareRequestBean.elements.publicize_img_base64);
                }
                dialog.show();
            }

            @Override
            public void onFailure(String code, String result, String msg, Exception e) {
                // A failure only toasts the backend's message.
                MethodUtils.myToast(BaseWebActivity.this, msg);
            }
        });
    }
}
