/*
 * Shows up to nine coupon cards, each flipping endlessly, and cycles through groups of coupon data
 * as the cards flip. setData keeps the entries whose cate is "7", resets the group index to 0 and
 * fills the slots from the first group's result_3 list through setDataView and initLogo. Every
 * slot runs its own FlipCardAnimation, but only slot 0's content-change callback moves tag to the
 * next group and refills the slots, so the group on screen changes with slot 0's flip.
 * clearAllAnimation decides which slots stay visible for a group's size. cpData and tag are the
 * shared state, written both by setData and by that callback.
 */
package com.selvara.gzsz.view.tabselectview.bean;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.request.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.tabselectview.FlipCardAnimation;

import java.util.ArrayList;
import java.util.List;

public class GoodCpLayoutView extends LinearLayout {
    /**
     * Views of the nine slots, named one to nine; slot one is index 0 in listView and case 0 in
     * setDataView. Each slot has a RelativeLayout that flips, an inner LinearLayout whose
     * background depends on coupon_type, and text and image views that initLogo fills.
     */
    private TextView head_one_pos_tv;
    private TextView head_one_title_name;
    private TextView head_one_pay_type;
    private ImageView head_one_cp_img;
    private TextView head_one_right_tv;
    private TextView head_one_cp_price;
    private TextView head_one_cp_name;
    private ImageView head_two_cp_img;
    private TextView head_two_cp_price;
    private TextView head_two_right_tv;
    private TextView head_two_cp_name;
    private TextView head_two_pay_type;
    private TextView head_two_title_name;
    private TextView head_three_pay_type;
    private TextView head_three_cp_price;
    private TextView head_three_cp_name;
    private ImageView head_three_cp_img;
    private TextView head_three_right_tv;
    private TextView head_three_title_name;
    private TextView head_four_cp_price;
    private TextView head_four_cp_name;
    private ImageView head_four_cp_img;
    private TextView head_four_right_tv;
    private TextView head_four_pay_type;
    private TextView head_four_title_name;
    private TextView head_five_pay_type;
    private TextView head_five_cp_price;
    private TextView head_five_cp_name;
    private ImageView head_five_cp_img;
    private TextView head_five_right_tv;
    private TextView head_five_title_name;
    private TextView head_six_pay_type;
    private TextView head_six_cp_price;
    public TextView head_six_cp_name;
    private ImageView head_six_cp_img;
    private TextView head_six_right_tv;
    private TextView head_six_title_name;
    private TextView head_seven_pay_type;
    private TextView head_seven_cp_price;
    private TextView head_seven_cp_name;
    private ImageView head_seven_cp_img;
    private TextView head_seven_right_tv;
    private TextView head_seven_title_name;
    private TextView head_eight_pay_type;
    private TextView head_eight_cp_price;
    private TextView head_eight_cp_name;
    private ImageView head_eight_cp_img;
    private TextView head_eight_right_tv;
    private TextView head_eight_title_name;
    private TextView head_nine_pay_type;
    private TextView head_nine_cp_price;
    private TextView head_nine_cp_name;
    private ImageView head_nine_cp_img;
    private TextView head_nine_right_tv;
    private TextView head_nine_title_name;
    private LinearLayout head_nine_item_llaout;
    private RelativeLayout head_eight_item_rlayout;
    private LinearLayout head_eight_item_llaout;
    private RelativeLayout head_seven_item_rlayout;
    private LinearLayout head_seven_item_llaout;
    private RelativeLayout head_six_item_rlayout;
    private LinearLayout head_six_item_llaout;
    private RelativeLayout head_five_item_rlayout;
    private LinearLayout head_five_item_llaout;
    private RelativeLayout head_four_item_rlayout;
    private LinearLayout head_four_item_llaout;
    private TextView head_four_pos_tv;
    private RelativeLayout head_three_item_rlayout;
    private LinearLayout head_three_item_llaout;
    private TextView head_three_pos_tv;
    private RelativeLayout head_two_item_rlayout;
    private LinearLayout head_two_item_llaout;
    private TextView head_two_pos_tv;
    private RelativeLayout head_one_item_rlayout;
    private LinearLayout head_one_item_llaout;
    private RelativeLayout head_nine_item_rlayout;
    private TextView head_nine_pos_tv;
    private TextView head_eight_pos_tv;
    private TextView head_seven_pos_tv;
    private TextView head_six_pos_tv;
    private TextView head_five_pos_tv;
    /**
     * The nine flipping slot containers in slot order. Index i here must match case i in
     * setDataView, because clearAllAnimation hides slots by this index while setDataView fills
     * them by that one.
     */
    private List<RelativeLayout> listView;
    /**
     * Each startAddAnimation call overwrites this field, so after initView it refers to slot
     * nine's animation; the animations of the other slots stay attached to their views through
     * startAnimation.
     */
    private FlipCardAnimation animation;
    private FlipCardAnimation animationTwo;
    public LinearLayout root_view;
    /**
     * Groups kept by the last setData call that got a non-empty list; null until then.
     * contentChange returns early on null or empty, so group rotation only runs while this holds
     * at least one group.
     */
    private List<HomePageInfoRespones.CouponBean> cpData;
    /**
     * Index into cpData of the group now on screen; setData sets it to 0 and slot 0's flip
     * advances it, wrapping to 0 after the last group.
     */
    private int tag = 0;

    /**
     * Builds the view in code; initView inflates the slots and starts all nine flips right away,
     * before any data is set.
     */
    public GoodCpLayoutView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Constructor used when inflating from XML; like the others it goes straight to initView, so
     * attrs reach only LinearLayout.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodCpLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public GoodCpLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Binds each slot's views, lists the containers in slot order, starts a flip on each and only
     * then adds the inflated tree as this view's child. Binding has to come first, since listView
     * and the animations read the container fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params on the XML root are not applied;
        // addView at the end gives the tree this LinearLayout's default params instead.
        View view = mInflater.inflate(R.layout.layout_gird_view, null);
        root_view = (LinearLayout) view.findViewById(R.id.root_llayout);

        // Every slot is bound the same way; an id missing from the layout leaves its field null,
        // and for a container that fails at once in startAddAnimation, for the other views later
        // in initLogo.
        head_one_cp_name = (TextView) view.findViewById(R.id.head_one_cp_name);
        head_one_cp_price = (TextView) view.findViewById(R.id.head_one_cp_price);
        head_one_right_tv = (TextView) view.findViewById(R.id.head_one_right_tv);
        head_one_cp_img = (ImageView) view.findViewById(R.id.head_one_cp_img);
        head_one_pay_type = (TextView) view.findViewById(R.id.head_one_pay_type);
        head_one_title_name = (TextView) view.findViewById(R.id.head_one_title_name);
        head_one_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_one_item_rlayout);
        head_one_item_llaout = (LinearLayout) view.findViewById(R.id.head_one_item_llaout);
        head_one_pos_tv = (TextView) view.findViewById(R.id.head_one_pos_tv);

        head_two_cp_name = (TextView) view.findViewById(R.id.head_two_cp_name);
        head_two_cp_price = (TextView) view.findViewById(R.id.head_two_cp_price);
        head_two_right_tv = (TextView) view.findViewById(R.id.head_two_right_tv);
        head_two_cp_img = (ImageView) view.findViewById(R.id.head_two_cp_img);
        head_two_pay_type = (TextView) view.findViewById(R.id.head_two_pay_type);
        head_two_title_name = (TextView) view.findViewById(R.id.head_two_title_name);
        head_two_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_two_item_rlayout);
        head_two_item_llaout = (LinearLayout) view.findViewById(R.id.head_two_item_llaout);
        head_two_pos_tv = (TextView) view.findViewById(R.id.head_two_pos_tv);

        head_three_cp_name = (TextView) view.findViewById(R.id.head_three_cp_name);
        head_three_cp_price = (TextView) view.findViewById(R.id.head_three_cp_price);
        head_three_right_tv = (TextView) view.findViewById(R.id.head_three_right_tv);
        head_three_cp_img = (ImageView) view.findViewById(R.id.head_three_cp_img);
        head_three_pay_type = (TextView) view.findViewById(R.id.head_three_pay_type);
        head_three_title_name = (TextView) view.findViewById(R.id.head_three_title_name);
        head_three_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_three_item_rlayout);
        head_three_item_llaout = (LinearLayout) view.findViewById(R.id.head_three_item_llaout);
        head_three_pos_tv = (TextView) view.findViewById(R.id.head_three_pos_tv);

        head_four_cp_name = (TextView) view.findViewById(R.id.head_four_cp_name);
        head_four_cp_price = (TextView) view.findViewById(R.id.head_four_cp_price);
        head_four_right_tv = (TextView) view.findViewById(R.id.head_four_right_tv);
        head_four_cp_img = (ImageView) view.findViewById(R.id.head_four_cp_img);
        head_four_pay_type = (TextView) view.findViewById(R.id.head_four_pay_type);
        head_four_title_name = (TextView) view.findViewById(R.id.head_four_title_name);
        head_four_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_four_item_rlayout);
        head_four_item_llaout = (LinearLayout) view.findViewById(R.id.head_four_item_llaout);
        head_four_pos_tv = (TextView) view.findViewById(R.id.head_four_pos_tv);

        head_five_cp_name = (TextView) view.findViewById(R.id.head_five_cp_name);
        head_five_cp_price = (TextView) view.findViewById(R.id.head_five_cp_price);
        head_five_right_tv = (TextView) view.findViewById(R.id.head_five_right_tv);
        head_five_cp_img = (ImageView) view.findViewById(R.id.head_five_cp_img);
        head_five_pay_type = (TextView) view.findViewById(R.id.head_five_pay_type);
        head_five_title_name = (TextView) view.findViewById(R.id.head_five_title_name);
        head_five_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_five_item_rlayout);
        head_five_item_llaout = (LinearLayout) view.findViewById(R.id.head_five_item_llaout);
        head_five_pos_tv = (TextView) view.findViewById(R.id.head_five_pos_tv);


        head_six_cp_name = (TextView) view.findViewById(R.id.head_six_cp_name);
        head_six_cp_price = (TextView) view.findViewById(R.id.head_six_cp_price);
        head_six_right_tv = (TextView) view.findViewById(R.id.head_six_right_tv);
        head_six_cp_img = (ImageView) view.findViewById(R.id.head_six_cp_img);
        head_six_pay_type = (TextView) view.findViewById(R.id.head_six_pay_type);
        head_six_title_name = (TextView) view.findViewById(R.id.head_six_title_name);
        head_six_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_six_item_rlayout);
        head_six_item_llaout = (LinearLayout) view.findViewById(R.id.head_six_item_llaout);
        head_six_pos_tv = (TextView) view.findViewById(R.id.head_six_pos_tv);

        head_seven_cp_name = (TextView) view.findViewById(R.id.head_seven_cp_name);
        head_seven_cp_price = (TextView) view.findViewById(R.id.head_seven_cp_price);
        head_seven_right_tv = (TextView) view.findViewById(R.id.head_seven_right_tv);
        head_seven_cp_img = (ImageView) view.findViewById(R.id.head_seven_cp_img);
        head_seven_pay_type = (TextView) view.findViewById(R.id.head_seven_pay_type);
        head_seven_title_name = (TextView) view.findViewById(R.id.head_seven_title_name);
        head_seven_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_seven_item_rlayout);
        head_seven_item_llaout = (LinearLayout) view.findViewById(R.id.head_seven_item_llaout);
        head_seven_pos_tv = (TextView)view.findViewById(R.id.head_seven_pos_tv);


        head_eight_cp_name = (TextView) view.findViewById(R.id.head_eight_cp_name);
        head_eight_cp_price = (TextView) view.findViewById(R.id.head_eight_cp_price);
        head_eight_right_tv = (TextView) view.findViewById(R.id.head_eight_right_tv);
        head_eight_cp_img = (ImageView) view.findViewById(R.id.head_eight_cp_img);
        head_eight_pay_type = (TextView) view.findViewById(R.id.head_eight_pay_type);
        head_eight_title_name = (TextView) view.findViewById(R.id.head_eight_title_name);
        head_eight_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_eight_item_rlayout);
        head_eight_item_llaout = (LinearLayout) view.findViewById(R.id.head_eight_item_llaout);
        head_eight_pos_tv = (TextView) view.findViewById(R.id.head_eight_pos_tv);

        head_nine_cp_name = (TextView) view.findViewById(R.id.head_nine_cp_name);
        head_nine_cp_price = (TextView) view.findViewById(R.id.head_nine_cp_price);
        head_nine_right_tv = (TextView) view.findViewById(R.id.head_nine_right_tv);
        head_nine_cp_img = (ImageView) view.findViewById(R.id.head_nine_cp_img);
        head_nine_pay_type = (TextView) view.findViewById(R.id.head_nine_pay_type);
        head_nine_title_name = (TextView) view.findViewById(R.id.head_nine_title_name);
        head_nine_item_rlayout = (RelativeLayout) view.findViewById(R.id.head_nine_item_rlayout);
        head_nine_item_llaout = (LinearLayout) view.findViewById(R.id.head_nine_item_llaout);
        head_nine_pos_tv = (TextView)view.findViewById(R.id.head_nine_pos_tv);

        listView = new ArrayList<>();
        listView.add(head_one_item_rlayout);
        listView.add(head_two_item_rlayout);
        listView.add(head_three_item_rlayout);
        listView.add(head_four_item_rlayout);
        listView.add(head_five_item_rlayout);
        listView.add(head_six_item_rlayout);
        listView.add(head_seven_item_rlayout);
        listView.add(head_eight_item_rlayout);
        listView.add(head_nine_item_rlayout);

        // Each slot gets its own animation instance and listeners; all nine share the same timing
        // and are started in this one pass.
        for (int i = 0; i < listView.size(); i++) {
            startAddAnimation(listView.get(i));
        }
        addView(view);
    }


    /**
     * Starts an endless flip on one slot and hooks it into the group rotation. The content-change
     * listener compares this parameter with listView.get(0) by reference to tell slot 0 from the
     * rest, so listView must be filled before this is called.
     */
    private void startAddAnimation(final RelativeLayout imageView) {

        animation = new FlipCardAnimation(0, 180, 160, 0);
        animation.setDuration(2000);  //动画持续时间
        animation.setStartOffset(2000);
        // Integer.MAX_VALUE repeats keep the flip going while the view lives, and each repeat is
        // what lets onAnimationRepeat below run again.
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setFillAfter(true); // 设置保持动画状态
        imageView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {// 动画结束时

            }

            // Called once per repeat of this slot's flip; it is the only place the shown code
            // calls setCanContentChange.
            @Override
            public void onAnimationRepeat(Animation animation) {
                ((FlipCardAnimation) animation).setCanContentChange();
            }
        });

        animation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {

            // Runs for each of the nine slots. Slots 1 to 8 return at once, and so does slot 0
            // before any setData and after a setData that kept no groups.
            @Override
            public void contentChange() { // 切换到下一组券数据
                // Only the first slot's listener advances the group, once per flip.
                if(imageView != listView.get(0) || cpData == null || cpData.isEmpty()){
                    return;
                }
                // Advances before the result_3 check, so a group with no result_3 is skipped and
                // the next flip tries the one after it. With three groups, tag 2 becomes 3, which
                // is not below 3, so it wraps to 0.
                tag++;
                if(tag>=cpData.size()){
                    tag = 0;
                }
                // Only the first entry of the group's list is read, so a group whose list is empty
                // throws here. When result_3 is null the slots keep the previous group's content
                // and visibility.
                if(cpData.get(tag).list.get(0).group_data.result_3==null){
                    return;
                }
                // Visibility is set before filling: with 4 coupons slots 0 to 3 show and 4 to 8
                // stop and hide. With more than nine coupons all nine stay visible, and
                // setDataView ignores entries from index 9 on.
                clearAllAnimation(cpData.get(tag).list.get(0).group_data.result_3.size());
               for(int i = 0;i<cpData.get(tag).list.get(0).group_data.result_3.size();i++){
                   setDataView(i, cpData.get(tag).list.get(0).group_data.result_3.get(i));
               }

            }
        });

    }
    /**
     * Slots from index size on have their flip stopped and are hidden, since a view is still drawn
     * while its flip runs. Slot 0 keeps flipping even for an empty group, so it is still drawn then,
     * because its flip moves to the next group. The others are shown again, so slots hidden by a
     * small group come back when a larger group arrives.
     */
    private void clearAllAnimation(int size){
        for (int i = 0; i < listView.size(); i++) {
            // With size 3, slots 3 to 8 match here; with size 0, slots 1 to 8 match and slot 0
            // falls through to the next branch.
            if(i>=size && i>0){
                listView.get(i).clearAnimation();
                listView.get(i).setVisibility(INVISIBLE);
            }else if(i==size){
                listView.get(i).setVisibility(INVISIBLE);
            }else{
                listView.get(i).setVisibility(VISIBLE);
            }

        }
    }
    /**
     * Takes the full coupon list, keeps the entries whose cate is "7" as the rotating groups and
     * shows the first group at once. When MethodUtils.isEmpty reports the argument empty it
     * returns before cpData is touched, so the old groups keep rotating.
     */
    public void setData(List<HomePageInfoRespones.CouponBean> list){
        if(MethodUtils.isEmpty(list)){
            return;
        }
        // cpData is replaced before the emptiness check below, so when no entry matches, rotation
        // stops, because contentChange then finds an empty list; the slots keep what they last
        // showed.
        cpData = new ArrayList<>();
        for (int i = 0;i<list.size();i++){
            // equals is called on cate, so each entry needs a non-null cate.
            if(list.get(i).cate.equals("7")){
                cpData.add(list.get(i));
            }
        }
        if(MethodUtils.isEmpty(cpData)){
            return;
        }
        MethodUtils.e("cpData="+cpData.size());
        // Restarts at the first group. The running flips are not reset, so the next group change
        // comes on slot 0's next flip.
        tag = 0;
        // tag is 0 here, so list.get(tag) reads the same entry as list.get(0) below. A null
        // result_3 returns with tag 0, and the next flip moves to group 1, or back to 0 if there
        // is only one group.
        if(cpData.get(tag).list.get(tag).group_data.result_3==null){
            return;
        }
        clearAllAnimation(cpData.get(tag).list.get(0).group_data.result_3.size());
        for(int i = 0;i<cpData.get(tag).list.get(0).group_data.result_3.size();i++){
           setDataView(i, cpData.get(tag).list.get(0).group_data.result_3.get(i));
        }

    }
    /**
     * Routes coupon i to slot i's views. With no default case, an index of 9 or more does nothing.
     */
    private void setDataView(int i,HomePageInfoRespones.CouponBean.ListBean.GroupDataBean.Result3BeanX zeroBean){

        switch (i){
            case 0:
                initLogo(head_one_cp_img,head_one_cp_name,head_one_cp_price,head_one_pay_type,head_one_item_llaout,head_one_right_tv,head_one_title_name,zeroBean);

                break;
            case 1:
                initLogo(head_two_cp_img,head_two_cp_name,head_two_cp_price,head_two_pay_type,head_two_item_llaout,head_two_right_tv,head_two_title_name,zeroBean);

                break;
            case 2:
                initLogo(head_three_cp_img,head_three_cp_name,head_three_cp_price,head_three_pay_type,head_three_item_llaout,head_three_right_tv,head_three_title_name,zeroBean);

                break;
            case 3:
                initLogo(head_four_cp_img,head_four_cp_name,head_four_cp_price,head_four_pay_type,head_four_item_llaout,head_four_right_tv,head_four_title_name,zeroBean);

                break;
            case 4:
                initLogo(head_five_cp_img,head_five_cp_name,head_five_cp_price,head_five_pay_type,head_five_item_llaout,head_five_right_tv,head_five_title_name,zeroBean);

                break;
            case 5:
                initLogo(head_six_cp_img,head_six_cp_name,head_six_cp_price,head_six_pay_type,head_six_item_llaout,head_six_right_tv,head_six_title_name,zeroBean);

                break;
            case 6:
                initLogo(head_seven_cp_img,head_seven_cp_name,head_seven_cp_price,head_seven_pay_type,head_seven_item_llaout,head_seven_right_tv,head_seven_title_name,zeroBean);

                break;
            case 7:
                initLogo(head_eight_cp_img,head_eight_cp_name,head_eight_cp_price,head_eight_pay_type,head_eight_item_llaout,head_eight_right_tv,head_eight_title_name,zeroBean);

                break;
            case 8:
                initLogo(head_nine_cp_img,head_nine_cp_name,head_nine_cp_price,head_nine_pay_type,head_nine_item_llaout,head_nine_right_tv,head_nine_title_name,zeroBean);

                break;
        }
    }
    /**
     * Fills one slot from a coupon: name, logo, price with a sized amount, the action label, and a
     * title, right-hand text and background chosen by coupon_type. The parameter names say
     * head_one, but the views belong to whichever slot setDataView passed.
     */
    private void initLogo(ImageView img,TextView head_one_cp_name, TextView head_one_cp_price, TextView head_one_pay_type, LinearLayout head_one_item_llaout, TextView head_one_right_tv, TextView head_one_title_name, HomePageInfoRespones.CouponBean.ListBean.GroupDataBean.Result3BeanX zeroBean) {
        head_one_cp_name.setText(zeroBean.mch_full_name);
        GlideUtil.loadImageLoading(getContext(),
                zeroBean.coupon_logo, img, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
        // This plain text is replaced by the spanned text in both branches below.
        head_one_cp_price.setText(zeroBean.vip_price);
        // Only the exact string "0.00" gets "领取", and any other gets "购买"; the test is on the
        // text, so "0" or "0.0" take the second branch.
        if(zeroBean.vip_price.equals("0.00")){
            head_one_pay_type.setText("领取");
            SpannableString ss = new SpannableString("￥"+zeroBean.vip_price);
            // Sets the characters after "￥" up to the last three to 14 dip. For "12.50" the text
            // is "￥12.50", length 6, so the span covers indices 1 to 3, that is "12", and ".50"
            // keeps the view's size. A price shorter than three characters puts the end before the
            // start, and setSpan throws.
            ss.setSpan(new AbsoluteSizeSpan(14, true), 1, ss.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            head_one_cp_price.setText(ss);
        }else {
            head_one_pay_type.setText("购买");
            SpannableString ss = new SpannableString("￥"+zeroBean.vip_price);
            ss.setSpan(new AbsoluteSizeSpan(14, true), 1, ss.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            head_one_cp_price.setText(ss);
        }
        // Slots are reused across groups, and each case sets only some of the title, right text
        // and background. Whatever a case leaves alone, and everything for a type outside 1 to 5,
        // keeps the value from the slot's previous coupon.
        switch (zeroBean.coupon_type){
            // With lower_limit 100 and real_value 20 the title is "满100减20" and the right text
            // "再减20元", all but its last character at 12 dip.
            case 1: //减劵
                head_one_item_llaout.setBackground(getContext().getResources().getDrawable(R.drawable.coupons_background));
                head_one_title_name.setText("满"+zeroBean.lower_limit+"减"+zeroBean.real_value);
                SpannableString ss = new SpannableString("再减"+zeroBean.real_value+"元");
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                head_one_right_tv.setText(ss);
                break;
            // Title and right text get the same string, the title plain and the right text
            // spanned.
            case 2://折扣券
                head_one_title_name.setText("再打"+zeroBean.real_value+"折");
                head_one_item_llaout.setBackground(getContext().getResources().getDrawable(R.drawable.discount_coupons));
                ss = new SpannableString("再打"+zeroBean.real_value+"折");
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                head_one_right_tv.setText(ss);
                break;
            // The right text is fixed and does not use real_value; the spanned text built from
            // lower_limit goes to the title instead.
            case 3://返利劵
                head_one_right_tv.setText("再返    券");
                ss = new SpannableString("满"+zeroBean.lower_limit+"返");
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                head_one_title_name.setText(ss);
                head_one_item_llaout.setBackground(getContext().getResources().getDrawable(R.drawable.return_background));
                break;
            // The title comes from goods_name, and only the right text uses real_value.
            case 4:// 换劵
                head_one_title_name.setText(zeroBean.goods_name);
                ss = new SpannableString("再返"+zeroBean.real_value+"券");
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                head_one_right_tv.setText(ss);
                head_one_item_llaout.setBackground(getContext().getResources().getDrawable(R.drawable.change_background));
                break;
            // Same right text and background as type 1, but the title is left as it was.
            case 5:
                ss = new SpannableString("再减"+zeroBean.real_value+"元");
                ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                head_one_right_tv.setText(ss);
                head_one_item_llaout.setBackground(getContext().getResources().getDrawable(R.drawable.coupons_background));
                break;

        }
    }
}
