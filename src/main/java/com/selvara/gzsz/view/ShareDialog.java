/*
 * A bottom-anchored share sheet that shows a poster (main image plus QR code) and a grid of share
 * channels taken from a ShareResonseBean. Callers configure it with setShareData, createCode and
 * setMainBitmap before calling show(). show() calls refreshView, which reads those fields to fill
 * the poster and build the channel list. Tapping a channel maps its channel_no to a WeChat share,
 * a clipboard copy or a poster save. It then records the choice in GlobalConfig and dismisses the
 * dialog.
 */
package com.selvara.gzsz.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.BitmapAndBase64;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.WeChatShareUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.ShareResonseBean;
import com.selvara.gzsz.ui.adapter.ShareDialogAdapter;
import com.selvara.gzsz.util.QRcodeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.ExecutionException;

public class ShareDialog extends Dialog {

    private Context mContext;
    private ShareResonseBean shareResonseBean;
    private RecyclerView share_recycler;
    private TextView share_cancel;
    private RelativeLayout dialog_code_save_layout;
    private ImageView share_code;
    private RoundedImageView share_image;
    private String mImgUrl;
    /**
     * Upper bound on grid columns; lists with fewer channels use one column per channel instead.
     */
    private final int maxNum = 5;


    /**
     * Both bitmaps stay null until createCode or setMainBitmap succeeds, and refreshView reads
     * them only when show() runs.
     */
    private Bitmap codeBitmap, mainPic;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialogStyle);
        View view = View.inflate(context, R.layout.dialog_share, null);
        setContentView(view);
        // Back and outside taps do not close the sheet, so only the cancel text or a channel tap
        // dismisses it.
        setCancelable(false);
        mContext = context;
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        share_recycler = view.findViewById(R.id.share_recycler);
        share_cancel = view.findViewById(R.id.share_cancel);
        dialog_code_save_layout = view.findViewById(R.id.dialog_code_save_layout);
        share_code = view.findViewById(R.id.share_code);
        share_image = view.findViewById(R.id.share_image);
    }

    /**
     * 刷新界面，列表，
     */
    private void refreshView() {
        // With no bean or an empty channel list nothing is bound, and the sheet shows the layout's
        // default state.
        if (MethodUtils.isNotEmpty(shareResonseBean) && MethodUtils.isNotEmpty(shareResonseBean.channel_list) && shareResonseBean.channel_list.size() > 0) {
            //<editor-fold defaultstate="collapsed" desc="海报">
            if (shareResonseBean.poster_info.show_poster == 0) {
                //未展示海报，不可保存
                dialog_code_save_layout.setVisibility(View.GONE);
            } else {
                dialog_code_save_layout.setVisibility(View.VISIBLE);

                // A decoded main bitmap takes priority over loading poster_info.publicize_img
                // through Glide.
                if (MethodUtils.isNotEmpty(mainPic)) {
                    share_image.setImageBitmap(mainPic);
                } else {
                    GlideUtil.loadImageLoading(mContext, shareResonseBean.poster_info.publicize_img, share_image, R.drawable.glide_square_default, R.drawable.glide_square_default);
                }

                if (MethodUtils.isNotEmpty(codeBitmap)) {
                    share_code.setImageBitmap(codeBitmap);
                    // Negative padding makes the QR image extend past its bounds by
                    // AppUtil.leftPadding horizontally and AppUtil.topPadding vertically.
                    share_code.setPadding(0 - AppUtil.leftPadding, 0 - AppUtil.topPadding, 0 - AppUtil.leftPadding, 0 - AppUtil.topPadding);
                }
            }
            //</editor-fold>

            RecyclerView.LayoutManager manager;
            // Column count is min(size, maxNum): 3 channels give 3 columns, and 7 channels give 5
            // columns that wrap onto a second row.
            if (shareResonseBean.channel_list.size() < maxNum) {
                manager = new GridLayoutManager(mContext, shareResonseBean.channel_list.size());
            } else {
                manager = new GridLayoutManager(mContext, maxNum);
            }
            share_recycler.setLayoutManager(manager);
            // A new adapter is built on each show(), so data changed through setShareData appears
            // the next time the sheet is shown.
            ShareDialogAdapter adapter = new ShareDialogAdapter(shareResonseBean.channel_list);
            share_recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                    int type = -1;
                    // Channel codes "01" to "04" map to actions 0 to 3. Any other code leaves type
                    // at -1, so no action runs, but the choice is still recorded and the dialog
                    // still closes.
                    switch (shareResonseBean.channel_list.get(position).channel_no) {
                        case "01":
                            type = 0;
                            break;
                        case "02":
                            type = 1;
                            break;
                        case "03":
                            type = 2;
                            break;
                        case "04":
                            type = 3;
                            break;
                        default:
                            break;
                    }

                    switch (type) {
                        case 0://微信
                            shareToWeChat(0, shareResonseBean.channel_list.get(position));
                            break;
                        case 1://朋友圈
                            shareToWeChat(1, shareResonseBean.channel_list.get(position));
                            break;
                        case 2://copy
                            //复制
                            MethodUtils.setClipboardContent(mContext, shareResonseBean.channel_list.get(position).share_content.webpage_url);
                            break;
                        case 3://save
                            saveCodeBitmap();
                            break;
                        default:

                            break;
                    }
                    // These globals are written for every tapped channel, including unknown codes
                    // and a save that fails or is refused, so they reflect the last tap rather
                    // than a completed share.
                    GlobalConfig.share_channel_no = shareResonseBean.channel_list.get(position).channel_no;
                    GlobalConfig.share_type_no = shareResonseBean.channel_list.get(position).share_content.type_no;
                    GlobalConfig.share_log_id = shareResonseBean.channel_list.get(position).share_content.log_id;
                    // Dismissing here does not wait for the asynchronous work (thumbnail thread,
                    // permission request) started above.
                    dismiss();
                }
            });
        }
    }

    /**
     * @param method  0微信好友，1朋友圈
     * @param content 分享的内容
     */
    public void shareToWeChat(int method, ShareResonseBean.ChannelListDTO content) {
        if ("share_image".equals(content.share_content.getType_no())) {
            // The shared image is a snapshot of the poster layout as currently drawn, so it
            // includes the QR code and main image bound in refreshView.
            WeChatShareUtil.getInstance(mContext).sharePic(BitmapAndBase64.testViewSnapshot(dialog_code_save_layout), method);
        } else if ("share_text".equals(content.share_content.getType_no())) {
            WeChatShareUtil.getInstance(mContext).shareText(content.share_content.webpage_url, method);
        } else if ("share_webpage".equals(content.share_content.getType_no())) {
            String url = content.share_content.webpage_url;
            String title = content.share_content.title;

            if (MethodUtils.isNotEmpty(content)) {
                if (!TextUtils.isEmpty(content.share_content.thum_image)) {
                    // Glide's submit().get() blocks until the image is ready, so the thumbnail is
                    // fetched on a separate thread rather than the caller's.
                    new Thread(new Runnable() {
                        Bitmap thumb = null;

                        @Override
                        public void run() {
                            try {
                                // If loading fails or is interrupted, thumb stays null and the
                                // share below still runs without a thumbnail.
                                thumb = Glide.with(mContext).asBitmap().load(content.share_content.thum_image).submit().get();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            String describe = content.share_content.descr;
                            WeChatShareUtil.getInstance(mContext).shareUrl(url, title, thumb, describe, method);
                        }
                    }).start();
                } else {
                    WeChatShareUtil.getInstance(mContext).shareUrl(url, title, null, content.share_content.descr, method);
                }
            }
        }
    }

    private void initEvent() {
        share_cancel.setOnClickListener(v -> {
            dismiss();
            // The click is reported to the Sensors Data tracker after dismissing.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public ShareDialog setImage(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }


    /**
     * Returns this so setters can be chained before show().
     */
    public ShareDialog setShareData(ShareResonseBean shareData) {
        shareResonseBean = shareData;
        return this;
    }

    /**
     * 生成二维码
     */
    public void createCode(String path) {
        // An empty path only shows a toast and leaves any earlier codeBitmap in place.
        if (TextUtils.isEmpty(path)) {
            MethodUtils.myToast(mContext, "二维码生成失败，请重试...");
            return;
        }
        // Produces a 120 by 120 bitmap, which refreshView later places into share_code.
        codeBitmap = QRcodeUtil.createQRCode(path, 120, 120);
    }

    /**
     * 获取主图
     */
    public Bitmap setMainBitmap(String path64) {
        // An empty string returns null without clearing a previously decoded mainPic.
        if (!TextUtils.isEmpty(path64)) {
            mainPic = BitmapAndBase64.base64ToBitmap(path64);
            return mainPic;
        }
        return null;
    }

    @Override
    public void show() {

        super.show();
        // Window attributes are changed after super.show(), anchoring the sheet to the bottom at
        // full width with its height sized to the content, and without decor padding.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);

        refreshView();
    }

    private void saveCodeBitmap() {
        // This guard matches refreshView, which hides the poster layout when show_poster is 0, so
        // there would be nothing to snapshot.
        if (shareResonseBean.poster_info.show_poster == 0) {
            //未展示海报，不可保存
            MethodUtils.myToast(mContext, "海报未展示，图片保存失败！");
            return;
        }

        //权限
        PermissionX.init((FragmentActivity) mContext)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd")) //修改主题颜色
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要访问SD卡权限才能保存二维码，请打开权限", "我已明白", "取消");
                }).request((allGranted, grantedList, deniedList) -> {
            // The poster is captured only after both storage permissions are granted, then written
            // to the gallery.
            if (allGranted) {
                //生成Bitmap
                Bitmap bitmap = BitmapAndBase64.testViewSnapshot(dialog_code_save_layout);
                //保存bitmap到相册并告诉系统刷新相册
                BitmapAndBase64.saveBitMapToGallery(mContext, bitmap);

            } else {
                MethodUtils.myToast(mContext, "您拒绝了SD卡权限，无法保存此图片，请手动打开设置");
            }
        });
    }
}
