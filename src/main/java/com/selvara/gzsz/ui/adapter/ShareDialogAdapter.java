/*
 * Binds each share channel to a list item: the channel name goes into the label, and the channel
 * code picks the bundled drawable passed to GlideUtil with the channel's icon_url for the logo
 * view.
 */
package com.selvara.gzsz.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.ShareResonseBean;

import java.util.List;

public class ShareDialogAdapter extends BaseQuickAdapter<ShareResonseBean.ChannelListDTO, BaseViewHolder> {

    public ShareDialogAdapter(List<ShareResonseBean.ChannelListDTO> data) {
        super(R.layout.item_share_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareResonseBean.ChannelListDTO item) {

        helper.setText(R.id.item_share_name,item.channel_name);
        // Codes "01" to "04" are each paired with their own bundled icon drawable. Any other code
        // loads no image, so the logo view is left as it was.
        switch (item.channel_no){
            case "01"://微信
                GlideUtil.loadImageLoading(mContext,item.icon_url,(ImageView)helper.getView(R.id.item_share_logo),R.drawable.icon_share_wechat,R.drawable.icon_share_wechat);
                break;
            case "02"://微信朋友圈
                GlideUtil.loadImageLoading(mContext,item.icon_url,(ImageView)helper.getView(R.id.item_share_logo),R.drawable.icon_sheare_wechat_moments,R.drawable.icon_sheare_wechat_moments);
                break;
            case "03"://复制链接
                GlideUtil.loadImageLoading(mContext,item.icon_url,(ImageView)helper.getView(R.id.item_share_logo),R.drawable.icon_copy_link,R.drawable.icon_copy_link);
                break;
            case "04"://保存图片
                GlideUtil.loadImageLoading(mContext,item.icon_url,(ImageView)helper.getView(R.id.item_share_logo),R.drawable.icon_save_image,R.drawable.icon_save_image);
                break;
        }
    }
}
