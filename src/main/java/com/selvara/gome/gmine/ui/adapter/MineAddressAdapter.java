/*
 * Binds address rows: a name-and-phone line, the address text, and click targets for set-default,
 * delete and edit. The default address gets an inline icon, built as an HTML img tag whose source
 * is the drawable's resource id. An ImageGetter turns that id back into a drawable.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.MineAddressBean;

import java.util.List;

public class MineAddressAdapter extends BaseQuickAdapter<MineAddressBean, BaseViewHolder> {


    public MineAddressAdapter(@Nullable List<MineAddressBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAddressBean item) {

        // Registering the three child views lets the adapter's child-click listener tell which
        // button was pressed.
        helper.addOnClickListener(R.id.address_defualt);
        helper.addOnClickListener(R.id.address_delete);
        helper.addOnClickListener(R.id.address_edit);

        helper.setText(R.id.address_name, item.getNamePhone());

        // 默认地址前面显示默认图标
        if (item.getIs_default() == 1) {
            AppCompatTextView address= helper.getView(R.id.address);
            address.setText(Html.fromHtml(getAddress(item.getAddressS()), getImageGetter(), null));
        } else {
            helper.setText(R.id.address, item.getAddressS());
        }

    }

    private String getAddress(String addressS) {
        // The img source is the numeric resource id, which the ImageGetter parses back; htmlEncode
        // escapes markup characters in the address, and String.valueOf turns a null address into
        // the text "null".
        return "<img src='" + R.mipmap.icon_default_address + "'/>" + "  " + TextUtils.htmlEncode(String.valueOf(addressS));
    }


    private Html.ImageGetter getImageGetter() {
        return source -> {
            // Every source reaching here comes from getAddress, so it is a decimal resource id
            // that parseInt can read.
            Drawable drawable = AppUtil.getApp().getResources().getDrawable(Integer.parseInt(source));
            // Html drawables need bounds before they draw; intrinsic size keeps the icon at its
            // natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        };
    }


}
