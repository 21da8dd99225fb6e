/*
 * Binds a list of PayItem records to ticket-card rows in a RecyclerView. Each row is inflated from
 * z_ticket_item_v2 and held in a TickViewHolder that looks up its child views once.
 * onBindViewHolder reads the item's string fields to decide which parts of the card show: a usage
 * counter for cny_atr "2", an after-card price corner, a brand logo block or a truncated one-line
 * name, an expiry line, and either a selection checkbox or a greyed float marker depending on
 * is_usable. Data arrives through setData, which keeps the caller's list, or upDataList, which
 * copies the list and refreshes. A tap passes the bound PayItem and its current adapter position
 * to the registered OnItemClickListener, then reports the click to Sensors Data auto-tracking.
 */
package com.elvitec.business.cashiersdk.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.util.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

// 超级会员卡selectfragment内的adapter
public class SuperTicketSelectAdapter extends RecyclerView.Adapter<SuperTicketSelectAdapter.TickViewHolder> {
    /**
     * Holds the rows. setData replaces it with the caller's list, and upDataList replaces it with
     * a copy of the given list.
     */
    private List<PayItem> mData = new ArrayList<>();
    /**
     * Receives row taps; while it is null, taps are still reported to auto-tracking but go nowhere
     * else.
     */
    OnItemClickListener onItemClickListener;

    public SuperTicketSelectAdapter() {
    }

    /**
     * Callback for row taps: it gets the tapped view, the row's adapter position at tap time, and
     * the PayItem that was bound to that row.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position, PayItem payItem);
    }

    /**
     * Shortcut that passes the default ticket layout and true to the three-argument form.
     */
    public void setData(List<PayItem> mData) {
        setData(mData, R.layout.z_ticket_item_v2, true);
    }

    /**
     * Stores the given list itself, with no copy and no change notification; if the list is null,
     * getItemCount returns 0.
     */
    public void setData(List<PayItem> mData, int pageStyle, boolean isShow) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public TickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows inflate the same layout, whatever viewType is.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ticket_item_v2, parent, false);
        return new TickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TickViewHolder viewHolder, int position) {
        // A null entry skips binding for that row.
        final PayItem item = mData.get(position);
        if (item == null) {
            return;
        }
        //商家logo
        if (!TextUtils.isEmpty(item.shop_logo)) {
            // An empty shop_logo sets the default payitem icon directly, without starting a load.
            GlideUtil.loadImageLoading(viewHolder.itemView.getContext(), item.shop_logo, viewHolder.merchant_logo, R.drawable.g_cashier_sdk_icon_payitem_default);
        } else {
            viewHolder.merchant_logo.setImageResource(R.drawable.g_cashier_sdk_icon_payitem_default);
        }
        //商家名称
        viewHolder.tv_merchant_name.setText(TextUtils.isEmpty(item.shop_name) ? "" : item.shop_name);

        // This name is replaced further down in every case, by the truncated or two-line form
        // chosen from brand_img.
        viewHolder.tv_ticket_name.setText(!TextUtils.isEmpty(item.biz_id_desc) ? item.biz_id_desc : "");
        viewHolder.tv_ticket_limit.setText(!TextUtils.isEmpty(item.discount_msg) ? item.discount_msg : "");
        viewHolder.tv_ticket_money.setText(TextUtils.isEmpty(item.show_info) ? "" : item.show_info);
        // An empty cny_background leaves img_ticket_bg as it is.
        if (!TextUtils.isEmpty(item.cny_background)) {
            GlideUtil.loadImageLoading(viewHolder.itemView.getContext(), item.cny_background, viewHolder.img_ticket_bg, R.drawable.bg_white_corn_10);
        }

        // When cny_atr is "2", the top bar shows 当前, then cny_times in red, then "/", cny_count
        // and 次. So times "3" and count "10" render 当前3/10次 with the 3 in red. Any other value
        // hides the bar and its offset view.
        if ("2".equals(item.cny_atr)) {//当前x多少次/总y次
            viewHolder.layoutTopContainer.setVisibility(View.VISIBLE);
            viewHolder.view_offset.setVisibility(View.VISIBLE);

            String cny_times = TextUtils.isEmpty(item.cny_times) ? "" : item.cny_times;
            String cny_count = TextUtils.isEmpty(item.cny_count) ? "" : item.cny_count;
            viewHolder.tv_super_limits.setText(Html.fromHtml("当前" + "" + "<font color=\"#FF0000\">" + cny_times + "</font>" + "" + "/" + cny_count + "次"));
        } else {//默认普通卡
            viewHolder.view_offset.setVisibility(View.GONE);
            viewHolder.layoutTopContainer.setVisibility(View.GONE);
        }
        // The after-card price corner appears only when goods_scope is "1", cny_type is not "03"
        // and brand_discount_amount is set. Its icon comes from cny_subscript when that is
        // present, and from the built-in tip drawable otherwise.
        if ("1".equals(item.goods_scope) && !"03".equals(item.cny_type) && !TextUtils.isEmpty(item.brand_discount_amount)) {
            viewHolder.ll_ticket_top_right.setVisibility(View.VISIBLE);
            //√  ¥ 123.00 卡后价
            viewHolder.tv_money_after.setText(TextUtils.isEmpty(item.brand_discount_amount) ? "" : item.brand_discount_amount);
            if (TextUtils.isEmpty(item.cny_subscript)) {
                viewHolder.img_ticket_after.setImageResource(R.drawable.z_cashier_sdk_icon_ticket_top_right_tip);
            } else {
                GlideUtil.loadImageLoading(viewHolder.itemView.getContext(), item.cny_subscript, viewHolder.img_ticket_after, R.drawable.z_cashier_sdk_icon_ticket_top_right_tip);
            }
        } else {
            viewHolder.ll_ticket_top_right.setVisibility(View.GONE);
        }
        //商品品牌logo（brand_img）为空->没有logo并截断展示名称，不为空->根据商品品牌logo模式的排列规则展示
        if (TextUtils.isEmpty(item.brand_img)) {
            //如果没有品牌logo，则名称超过msxShowNameLength个字时截断并加省略号
            viewHolder.rl_good.setVisibility(View.GONE);
            // Without a brand logo, the logo block is hidden and the discount text is centred.
            viewHolder.ll_discount_container.setGravity(Gravity.CENTER);
            if (TextUtils.isEmpty(item.biz_id_desc)) {
                viewHolder.tv_ticket_name.setText("");
            } else {
                // Names longer than msxShowNameLength (19) keep their first 18 characters and gain
                // "...". A 25-character name shows as 18 characters plus "...", 21 in all; a name
                // of exactly 19 characters shows unchanged.
                if (item.biz_id_desc.length() > msxShowNameLength) {
                    viewHolder.tv_ticket_name.setText(item.biz_id_desc.substring(0, msxShowNameLength - 1) + "...");
                } else {
                    viewHolder.tv_ticket_name.setText(item.biz_id_desc);
                }
            }
            // Single-line mode is set here because a recycled row may last have been bound in the
            // brand branch, which allows two lines.
            viewHolder.tv_ticket_name.setSingleLine(true);
            viewHolder.tv_ticket_name.setMaxLines(1);
        } else {
            //商品品牌金额
            if (TextUtils.isEmpty(item.brand_amount)) {
                viewHolder.tvBrandAmount.setVisibility(View.GONE);
            } else {
                // The amount is prefixed with ¥, so brand_amount "12.5" shows as ¥12.5.
                viewHolder.tvBrandAmount.setText("¥" + item.brand_amount);
                viewHolder.tvBrandAmount.setVisibility(View.VISIBLE);
            }
            // With a logo, the discount text is vertically centred beside the brand block.
            viewHolder.ll_discount_container.setGravity(Gravity.CENTER_VERTICAL);
            viewHolder.rl_good.setVisibility(View.VISIBLE);
            GlideUtil.loadImageLoading(viewHolder.itemView.getContext(), item.brand_img, viewHolder.img_good_logo, R.drawable.bg_white_corn_10);
            if (TextUtils.isEmpty(item.biz_id_desc)) {
                viewHolder.tv_ticket_name.setText("");
            } else {
                viewHolder.tv_ticket_name.setSingleLine(false);
                viewHolder.tv_ticket_name.setMaxLines(2);
                viewHolder.tv_ticket_name.setText(item.biz_id_desc);
            }
        }
        if (TextUtils.isEmpty(item.end_time)) {
            viewHolder.tv_ex_time.setVisibility(View.GONE);
        } else {
            // end_time is shown as given with 到期 appended; an empty value hides the line.
            viewHolder.tv_ex_time.setText(item.end_time + "到期");
            viewHolder.tv_ex_time.setVisibility(View.VISIBLE);
        }


        //如果可用则展示复选框
        if ("1".equals(item.is_usable)) {
            // Usable items hide both float markers, show the price in red, and show the checkbox
            // as selected or unselected from isChoose. tvCanAdd shows only when is_platform is
            // "1".
            viewHolder.imgCommonFloat.setVisibility(View.GONE);
            viewHolder.imgSuperFloat.setVisibility(View.GONE);
            viewHolder.tv_ticket_money.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.i_checkbox.setVisibility(View.VISIBLE);
            if (item.isChoose) {
                viewHolder.i_checkbox.setImageResource(R.drawable.g_cashier_sdk_icon_select_red);
            } else {
                viewHolder.i_checkbox.setImageResource(R.drawable.g_cashier_sdk_icon_unselect);
            }
            if ("1".equals(item.is_platform)) {
                viewHolder.tvCanAdd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCanAdd.setVisibility(View.GONE);
            }

        } else {
            // Unusable items grey the price, show the disabled checkbox image and hide tvCanAdd.
            // The float marker is the super one for cny_atr "2" and the common one otherwise.
            viewHolder.tvCanAdd.setVisibility(View.GONE);
            viewHolder.tv_ticket_money.setTextColor(Color.parseColor("#333333"));
            viewHolder.i_checkbox.setImageResource(R.drawable.g_cashier_sdk_icon_select_unable);

            //浮标默认
            if ("2".equals(item.cny_atr)) {
                viewHolder.imgSuperFloat.setVisibility(View.VISIBLE);
                viewHolder.imgCommonFloat.setVisibility(View.GONE);
            } else {
                viewHolder.imgSuperFloat.setVisibility(View.GONE);
                viewHolder.imgCommonFloat.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind. It captures this bind's item but reads the position
        // only when tapped, so the position reflects any later moves while the item stays the one
        // bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(), item);
                }
                // Tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // setData can store null, which counts as zero rows.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }


    /**
     * A null list is ignored. Otherwise the current list is replaced with a copy of the given
     * list.
     */
    public void upDataList(List<PayItem> data) {

        if (data != null) {
            // Because the list is copied, later changes to the caller's list do not reach the
            // adapter until the next call.
            mData = new ArrayList<>(data);
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    static class TickViewHolder extends RecyclerView.ViewHolder {
        ImageView img_ticket_bg;
        RelativeLayout rl_ticket_common;
        ImageView img_good_logo;
        RelativeLayout ll_ticket_top_right;
        View view_offset;



        ImageView merchant_logo;

        TextView tv_ticket_name, tv_ticket_limit, tv_ticket_money, tv_ex_time,tv_merchant_name,tv_super_limits,tv_money_after;
        LinearLayout ll_discount_container;
        RelativeLayout layoutTopContainer;
        ImageView i_checkbox;
        ImageView img_ticket_after;
        LinearLayout ll_cdt_container;
        View rl_good;
        TextView tvBrandAmount;
        TextView tvCanAdd;
        ImageView imgSuperFloat;
        ImageView imgCommonFloat;


        public TickViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_good = itemView.findViewById(R.id.rl_good);
            view_offset = itemView.findViewById(R.id.view_offset);
            img_ticket_bg = itemView.findViewById(R.id.img_ticket_bg);
            rl_ticket_common = itemView.findViewById(R.id.rl_ticket_common);
            // Some fields differ from their ids: layoutTopContainer is rl_super_top, merchant_logo
            // is img_merchant_logo, and tv_ex_time is tv_start_end_time.
            layoutTopContainer = itemView.findViewById(R.id.rl_super_top);
            ll_ticket_top_right = itemView.findViewById(R.id.ll_ticket_top_right);
            tv_money_after = itemView.findViewById(R.id.tv_money_after);
            img_ticket_after = itemView.findViewById(R.id.img_ticket_after);
            tv_super_limits = itemView.findViewById(R.id.tv_super_limits);
            tv_ticket_limit = itemView.findViewById(R.id.tv_ticket_limit);
            tv_ticket_money = itemView.findViewById(R.id.tv_ticket_money);
            tv_ticket_name = itemView.findViewById(R.id.tv_ticket_name);
            i_checkbox = itemView.findViewById(R.id.i_checkbox);
            img_good_logo = itemView.findViewById(R.id.img_good_logo);
            ll_discount_container = itemView.findViewById(R.id.ll_discount_container);
            ll_cdt_container = itemView.findViewById(R.id.ll_cdt_container);
            merchant_logo = itemView.findViewById(R.id.img_merchant_logo);
            tv_merchant_name = itemView.findViewById(R.id.tv_merchant_name);
            tv_ex_time = itemView.findViewById(R.id.tv_start_end_time);
            tvBrandAmount = itemView.findViewById(R.id.tv_brand_amount);
            tvCanAdd = itemView.findViewById(R.id.tv_can_add);
            imgSuperFloat = itemView.findViewById(R.id.img_super_float);
            imgCommonFloat = itemView.findViewById(R.id.img_common_float);

        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an item's id changes when rows shift.
        return position;
    }
    /**
     * Length cap for the name in the no-brand-logo branch of onBindViewHolder.
     */
    int msxShowNameLength = 19;

}
