/*
 * The ad dialog is set up with chained setters before show. onCreate builds the views from the
 * bean, so the bean has to be set before the dialog is first shown. The listener is read only when
 * the image is tapped. The close view only dismisses.
 */
package com.selvara.gome.gcommon.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.util.GlideUtil;

/**
 * The home page's ad: the ad image with a close button below it. Tapping the image closes the
 * dialog and hands over to the listener.
 */
public class HomeImageDialog extends Dialog {
    /**
     * Read once, in onCreate; a bean set after the first show is not loaded.
     */
    private LauncherAdResponseBean launcherAdResponseBean;
    private OnClickBottomListener onClickBottomListener;

    public HomeImageDialog(Context context) {
        super(context);
    }

    public HomeImageDialog setLauncherAdResponseBean(LauncherAdResponseBean bean) {
        this.launcherAdResponseBean = bean;
        return this;
    }

    public HomeImageDialog setOnImageJump(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes before setContentView because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.g_dialog_home_image);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside don't close it; the image, the close view or the back key do.
        setCanceledOnTouchOutside(false);
        ImageView image = findViewById(R.id.iv_home_ad);
        View close = findViewById(R.id.iv_home_ad_close);
        // Without a bean, the image view keeps whatever the layout gives it.
        if (launcherAdResponseBean != null) {
            GlideUtil.loadImageLoading(getContext(), launcherAdResponseBean.img_url, image,
                    R.drawable.g_home_ad_placeholder, R.drawable.g_home_ad_placeholder);
        }
        image.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the listener acts, for
            // example when it opens another screen.
            dismiss();
            // With no listener, a tap on the image only closes the dialog.
            if (onClickBottomListener != null) {
                onClickBottomListener.onImageJump();
            }
        });
        close.setOnClickListener(v -> dismiss());
    }

    public interface OnClickBottomListener {
        void onImageJump();
    }
}
