/*
 * Builds a bottom-anchored popup of filter groups shown in a RecyclerView, and turns the user's
 * selected conditions and typed ranges into a map of query parameters for a CoustomOnclickLister.
 * The constructor sets up the popup, its header buttons and the adapter. An item click goes
 * through addChildView, which splices the dependent groups of selected sch_cate 5 conditions into
 * the list. Confirm, reset and addChildView all end in intiRealValueCoupon, which uses
 * getSeclcetVar and initListData to build the strings and then calls the listener's onClick. The
 * caller's bottom list is changed in place and shared with the adapter; listData tracks the
 * spliced groups, and addIddefine decides whether typed min/max values are read.
 */
package com.selvara.gome.gcommon.view.bottomwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底部popwindow
 */

public class BottomPopWindow {
    /**
     * Header views taken from the inflated layout: close, reset and confirm.
     */
    private ImageView close_iv;
    private TextView reset_tv;
    private TextView confirm_tv;
    /**
     * Stays null when the constructor returns early on an empty context, which is why the public
     * show, hide and state methods check it first.
     */
    private PopupWindow pw;
    /**
     * Dependent groups (sch_cate 7, 8 or 9) currently spliced into the bottom list; initListData
     * reads coupon ranges from here, not from the bottom list.
     */
    private List<GroupListBean> listData;//自定义集合
    private Context context;
    /**
     * Recreated on every intiRealValueCoupon pass, so no key survives from an earlier pass.
     */
    private HashMap<String, Object> hashMap;
    private CoustomOnclickLister coustomLister;
    private RecyclerView conent_rclerview;
    private String max, mix;
    /**
     * When true, typed min/max values are included in the built strings; the confirm button sets
     * it, while item clicks and addChildView clear it, and reset leaves it unchanged.
     */
    private Boolean addIddefine = false;
    private LinearLayout root_layout;
    private SearchBottomPopViewAdapter searchBottomPopViewAdapter;
    /**
     * Scratch buffers: getSeclcetVar recreates couponBuffer on each call, initListData recreates
     * copyString and copyType, and intiRealValueCoupon reads copyType right after each
     * initListData call.
     */
    private StringBuffer stringCouponType, stringCouponTypeVal, couponBuffer, copyString, copyType;
    /**
     * One entry per selected coupon kind, gathered in the sch_cate 5 case and joined into the
     * coupon_type and real_value_coupon parameters.
     */
    private List<CostomBean> listCosBean;

    /**
     * With an empty context nothing is built, so pw and the adapter stay null. bottomList is held
     * by reference in every listener and in the adapter, so all later edits act on the caller's
     * own list.
     */
    public BottomPopWindow(final Context mContext, final CoustomOnclickLister coustomOnclickLister, final List<GroupListBean> bottomList) {
        if (MethodUtils.isEmpty(mContext)) {
            return;
        }
        context = mContext;
        coustomLister = coustomOnclickLister;
        View pupwindowView = LayoutInflater.from(context).inflate(R.layout.widget_bottom_popwindow, null);
        // Focusable popup that fills the width and wraps its content height.
        pw = new PopupWindow(pupwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable());
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//显示popwindow的时候，自动顶起输入法
        pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//设置输入法
        pw.setAnimationStyle(R.style.bottompopAnimStyle);
        // Every dismissal, whatever causes it, is reported through onDimss.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                coustomOnclickLister.onDimss();
            }
        });
        //关闭
        close_iv = (ImageView) pupwindowView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                pw.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //完成
        confirm_tv = (TextView) pupwindowView.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Turns typed values on before the parameters are built, so getSeclcetVar and
                // initListData include min/max inputs.
                addIddefine = true;
                // When no dependent groups are tracked (listData empty or not yet created), any
                // sch_cate 7, 8 or 9 groups still in the list are collected so that initListData
                // has ranges to read.
                if(MethodUtils.isEmpty(listData)) {
                    listData = new ArrayList<>();
                    if (MethodUtils.isNotEmpty(bottomList)) {
                        for (int i = 0; i < bottomList.size(); i++) {
                            if (bottomList.get(i).sch_cate == 7 || bottomList.get(i).sch_cate == 8 || bottomList.get(i).sch_cate == 9) {
                                listData.add(bottomList.get(i));
                            }
                        }
                    }
                }
                // Parameters are built and sent before the dismiss, so the listener receives
                // onClick first and onDimss second.
                intiRealValueCoupon(bottomList);
                pw.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //重置
        reset_tv = (TextView) pupwindowView.findViewById(R.id.reset_tv);
        reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reset clears every condition's selection and the typed ranges of is_define
                // groups, then strips the dependent groups back out of the list without closing
                // the popup.
                if (MethodUtils.isEmpty(listData)) {
                    listData = new ArrayList<>();
                }
                for (int i = 0; i < bottomList.size(); i++) {
                    MethodUtils.e("21313=" + bottomList.size());
                    for (int n = 0; n < bottomList.get(i).cond_list.size(); n++) {
                        bottomList.get(i).cond_list.get(n).iscliced = false;
                        if (bottomList.get(i).is_define == 1) {
                            bottomList.get(i).max = "";
                            bottomList.get(i).mix = "";
                        }
                    }
                    // Gathers the spliced dependent groups so they can be removed from the list
                    // below.
                    if (bottomList.get(i).sch_cate == 7 || bottomList.get(i).sch_cate == 8 || bottomList.get(i).sch_cate == 9) {
                        listData.add(bottomList.get(i));
                    }
                }
                if (MethodUtils.isNotEmpty(listData)) {
                    bottomList.removeAll(listData);
                }
                // Also clears selections on groups that listData held from before, then empties
                // listData so the next item click starts with nothing spliced.
                if (MethodUtils.isNotEmpty(listData) && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        for (int n = 0; n < listData.get(i).cond_list.size(); n++) {
                            listData.get(i).cond_list.get(n).iscliced = false;
                        }
                    }
                    bottomList.removeAll(listData);
                    listData.clear();
                }
                // Redraws the trimmed list and sends the cleared parameters to the listener
                // straight away.
                searchBottomPopViewAdapter.upData(bottomList);
                intiRealValueCoupon(bottomList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //关闭
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                pw.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //内容
        conent_rclerview = (RecyclerView) pupwindowView.findViewById(R.id.conent_rclerview);
        //设置recyclerview 动态高度
        int screenHeight = DisplayUtils.getScreenHeight(context);
        ViewGroup.LayoutParams lp = conent_rclerview.getLayoutParams();
        if (MethodUtils.isNotEmpty(screenHeight)) {
            lp.height = screenHeight / 2;
        } else {
            lp.height = 400;
        }
        conent_rclerview.setLayoutParams(lp);
        // Any touch on the list hides the soft keyboard; returning false lets the same touch still
        // scroll the list and reach the items.
        conent_rclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                return false;
            }
        });
        // The adapter shares bottomList, so edits made here appear after upData is called.
        searchBottomPopViewAdapter = new SearchBottomPopViewAdapter(context, bottomList);
        conent_rclerview.setLayoutManager(new LinearLayoutManager(context));
        conent_rclerview.setAdapter(searchBottomPopViewAdapter);
        //点击事件
        searchBottomPopViewAdapter.setOnItemClickLister(new SearchBottomPopViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Each item click first removes the spliced dependent groups: the ones tracked in
                // listData or, if none are tracked, any sch_cate 7, 8 or 9 groups found in the
                // list. addChildView then re-adds the groups that belong to selected conditions.
                if (MethodUtils.isNotEmpty(listData) && listData.size() > 0) {
                    bottomList.removeAll(listData);
                    listData.clear();
                } else {
                    listData = new ArrayList<>();
                    for (int i = 0; i < bottomList.size(); i++) {
                        if (bottomList.get(i).sch_cate == 7 || bottomList.get(i).sch_cate == 8 || bottomList.get(i).sch_cate == 9) {
                            listData.add(bottomList.get(i));
                        }
                    }
                    bottomList.removeAll(listData);
                    listData.clear();
                }
                addIddefine = false;
                addChildView(bottomList);
            }
        });
        //自己定义的方法
        searchBottomPopViewAdapter.setOnitemClickLister(new SearchBottomPopViewAdapter.OnItemSearchBottomPopViewClickListener() {
            @Override
            public void onDefineVar() {
                // Custom input is reported only as a yes/no flag: whether anything in the list is
                // selected or typed.
                coustomOnclickLister.onDefineVar(setGoodTextviewBg(bottomList));
            }

            @Override
            public void onDefineMaxVar(int pos, String et_qian) {
                coustomOnclickLister.onDefineVar(setGoodTextviewBg(bottomList));
            }
        });
    }

    //这里将自己添加的数据进行拼接
    private void addChildView(List<GroupListBean> bottomList) {
        // Rebuilds listData from the dependent groups of sch_cate 5 conditions. Groups under
        // selected conditions are collected; groups under unselected conditions have their
        // selections and typed ranges cleared, so they come back empty when selected again.
        listData = new ArrayList<>();
        addIddefine = false;
        for (int i = 0; i < bottomList.size(); i++) {
            for (int y = 0; y < bottomList.get(i).cond_list.size(); y++) {
                if (bottomList.get(i).sch_cate == 5 && bottomList.get(i).cond_list.get(y).iscliced) {//这个是自定义菜品
                    if (MethodUtils.isNotEmpty(bottomList.get(i).cond_list.get(y).depend_group_list) && bottomList.get(i).cond_list.get(y).depend_group_list.size() > 0) {
                        List<GroupListBean> depend_group_list = bottomList.get(i).cond_list.get(y).depend_group_list;
                        // Inserting at index 0 puts the groups of later conditions ahead of
                        // earlier ones, e.g. conditions A then B give B's groups followed by A's.
                        listData.addAll(0, depend_group_list);
                    }
                } else if (bottomList.get(i).sch_cate == 5 && !bottomList.get(i).cond_list.get(y).iscliced) {//这个是自定义菜品
                    if (MethodUtils.isNotEmpty(bottomList.get(i).cond_list.get(y).depend_group_list) && bottomList.get(i).cond_list.get(y).depend_group_list.size() > 0) {
                        List<GroupListBean> depend_group_list = bottomList.get(i).cond_list.get(y).depend_group_list;
                        for (int k = 0; k < depend_group_list.size(); k++) {
                            if (depend_group_list.get(k).is_define == 1) {
                                depend_group_list.get(k).max = "";
                                depend_group_list.get(k).mix = "";
                            }
                            for (int j = 0; j < depend_group_list.get(k).cond_list.size(); j++) {
                                depend_group_list.get(k).cond_list.get(j).iscliced = false;
                            }
                        }
                    }
                }
            }
        }
        // Splices the collected groups directly after the sch_cate 5 group, so the adapter shows
        // them beneath it.
        if (listData.size() > 0) {
            for (int i = 0; i < bottomList.size(); i++) {
                if (bottomList.get(i).sch_cate == 5) {
                    bottomList.addAll(i+1, listData);
                }
            }
        } else {
            // With no condition selected, leftover sch_cate 7, 8 or 9 groups are dropped from the
            // list.
            for (int i = 0; i < bottomList.size(); i++) {
                if (bottomList.get(i).sch_cate == 7 || bottomList.get(i).sch_cate == 8 || bottomList.get(i).sch_cate == 9) {
                    bottomList.remove(i);
                }
            }
        }
        // Redraws the list and then builds and sends the parameters, so every item click updates
        // the listener at once with addIddefine false.
        searchBottomPopViewAdapter.upData(bottomList);
        //完成
        intiRealValueCoupon(bottomList);
    }

    /**
     * Rebuilds the parameter map by switching on each group's sch_cate, then passes it to the
     * listener's onClick together with the has-selection flag. Cases 2, 3 and 6 put their key even
     * when the value is empty; cases 1 and 4 put theirs only when something is selected. A later
     * group with the same sch_cate overwrites an earlier group's value.
     */
    private void intiRealValueCoupon(List<GroupListBean> bottomList) {
        hashMap = new HashMap<>();
        stringCouponType = new StringBuffer();
        stringCouponTypeVal = new StringBuffer();
        listCosBean = new ArrayList<>();
        for (int i = 0; i < bottomList.size(); i++) {
            switch (bottomList.get(i).sch_cate) {
                case 1://分类
                    String cat1st_id = getSeclcetVar(i, bottomList);
                    if (MethodUtils.isNotEmpty(cat1st_id)) {
                        hashMap.put("cat1st_id", cat1st_id);
                    }
                    break;
                case 2://菜品标签
                    String item_tags = getSeclcetVar(i, bottomList);
                    hashMap.put("pos_limit", item_tags);
                    break;
                case 3://制作时间
                    String sorts = getSeclcetVar(i, bottomList);
                    hashMap.put("sorts", sorts);
                    break;
                case 4://菜品属性

                    String goods_type = getSeclcetVar(i, bottomList);
                    if (MethodUtils.isNotEmpty(goods_type)) {
                        // Several selected values become one OR-joined string, e.g. "1,3" becomes
                        // "1OR3".
                        if (goods_type.contains(",")) {
                            String goods = goods_type.replace(",", "OR");
                            hashMap.put("goods_type", goods);
                        } else {
                            hashMap.put("goods_type", goods_type);
                        }
                    }
                    break;
                // Each selected condition's max_val picks a coupon kind. Kinds 1, 2 and 3 read
                // their ranges from tracked dependent groups with sch_cate 8, 7 and 9; kinds 4 and
                // 5 carry only a "," placeholder value.
                case 5://自定义
                    for (int k = 0; k < bottomList.get(i).cond_list.size(); k++) {
                        if (bottomList.get(i).cond_list.get(k).iscliced) {
                            MethodUtils.e(bottomList.get(i).cond_list.get(k).max_val);
                            if ("1".equals(bottomList.get(i).cond_list.get(k).max_val)) {//满减
                                String listOneData = initListData(8, "1");
                                CostomBean costomBean = new CostomBean();
                                // When initListData returns ranges, copyType from that same call
                                // holds one type per range, e.g. "1OR1" for two ranges; otherwise
                                // a single type with a "," placeholder is used.
                                if (MethodUtils.isNotEmpty(listOneData)) {
                                    costomBean.couponvar = listOneData;
                                    costomBean.coupontype = copyType.toString();
                                } else {
                                    costomBean.couponvar = ",";
                                    costomBean.coupontype = "1";
                                }
                                listCosBean.add(costomBean);
                            } else if ("2".equals(bottomList.get(i).cond_list.get(k).max_val)) {//折扣
                                String listTwoData = initListData(7, "2");
                                CostomBean costomBean = new CostomBean();
                                if (MethodUtils.isNotEmpty(listTwoData)) {
                                    costomBean.couponvar = listTwoData;
                                    costomBean.coupontype = copyType.toString();
                                } else {
                                    costomBean.coupontype = "2";
                                    costomBean.couponvar = ",";
                                }
                                listCosBean.add(costomBean);
                            } else if ("3".equals(bottomList.get(i).cond_list.get(k).max_val)) {//返利
                                String listThreeData = initListData(9, "3");
                                CostomBean costomBean = new CostomBean();
                                if (MethodUtils.isNotEmpty(listThreeData)) {
                                    costomBean.coupontype = copyType.toString();
                                    costomBean.couponvar = listThreeData;
                                } else {
                                    costomBean.coupontype = "3";
                                    costomBean.couponvar = ",";
                                }
                                listCosBean.add(costomBean);
                            } else if ("4".equals(bottomList.get(i).cond_list.get(k).max_val)) {//会员价
                                CostomBean costomBean = new CostomBean();
                                costomBean.coupontype = "4";
                                costomBean.couponvar = ",";
                                listCosBean.add(costomBean);
                            } else if ("5".equals(bottomList.get(i).cond_list.get(k).max_val)) {//第二杯半价
                                CostomBean costomBean = new CostomBean();
                                costomBean.coupontype = "5";
                                costomBean.couponvar = ",";
                                listCosBean.add(costomBean);
                            }
                        }
                    }
                    // Joins the entries: types get OR between them, and each value gets a trailing
                    // comma unless it is the "," placeholder itself. Example: entries ("1OR1",
                    // "10-20,30") and ("4", ",") give coupon_type "1OR1OR4" and real_value_coupon
                    // "10-20,30,,".
                    StringBuffer buffTpye = new StringBuffer();
                    StringBuffer bufferReal = new StringBuffer();
                    for (int k = 0; k < listCosBean.size(); k++) {
                        if (listCosBean.size() == 1) {
                            buffTpye.append(listCosBean.get(k).coupontype);
                        } else if (k == listCosBean.size() - 1) {
                            buffTpye.append(listCosBean.get(k).coupontype);
                        } else {
                            buffTpye.append(listCosBean.get(k).coupontype).append("OR");
                        }
                        if (listCosBean.get(k).couponvar.equals(",")) {
                            bufferReal.append(listCosBean.get(k).couponvar);
                        } else {
                            bufferReal.append(listCosBean.get(k).couponvar);
                            bufferReal.append(",");
                        }
                    }
                    hashMap.put("coupon_type", buffTpye.toString());
                    hashMap.put("real_value_coupon", bufferReal.toString());
                    break;
                case 6://vip价格 区间
                    String vip_price_interval = getSeclcetVar(i, bottomList);
                    MethodUtils.e("vip_price_interval=" + vip_price_interval);
                    hashMap.put("vip_price_interval", vip_price_interval);
                    break;
            }
        }
        // The second argument tells whether any group anywhere in the list has a selection or
        // typed text.
        coustomLister.onClick(hashMap, setGoodTextviewBg(bottomList));
    }

    /**
     * Builds a comma-separated range string from the tracked dependent groups whose sch_cate
     * equals pos, and fills copyType with one type token per range, joined by OR. Typed min/max
     * values come first and only when addIddefine is set; selected conditions follow. Equal ends
     * are written as one value, otherwise as min-max. Returns "" when listData is empty or nothing
     * matches.
     */
    private String initListData(int pos, String type) {
        copyString = new StringBuffer();
        copyType = new StringBuffer();
        if (MethodUtils.isNotEmpty(listData)) {
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).sch_cate == pos) {
                    if (addIddefine) {
                        // For pos 7, typed values are divided by 10 before use, e.g. mix "85" and
                        // max "90" give "8.5-9.0", and "80" in both gives "8.0"; text that is not
                        // numeric makes parseDouble throw NumberFormatException.
                        if (pos == 7) {//输入框是否有值
                            if (MethodUtils.isNotEmpty(listData.get(i).max) && MethodUtils.isNotEmpty(listData.get(i).mix)) {
                                if (MethodUtils.isEmpty(copyString)) {
                                    if (listData.get(i).mix.equals(listData.get(i).max)) {
                                        copyString.append(Double.parseDouble(listData.get(i).mix) / 10);
                                    } else {
                                        copyString.append(Double.parseDouble(listData.get(i).mix) / 10).append("-").append(Double.parseDouble(listData.get(i).max) / 10);
                                    }
                                    if (MethodUtils.isEmpty(copyType)) {
                                        copyType.append(type);
                                    } else {
                                        copyType.append("OR").append(type);
                                    }
                                } else {
                                    if (listData.get(i).mix.equals(listData.get(i).max)) {
                                        copyString.append(",").append(Double.parseDouble(listData.get(i).max) / 10);
                                    } else {
                                        copyString.append(",").append(Double.parseDouble(listData.get(i).mix) / 10).append("-").append(Double.parseDouble(listData.get(i).max) / 10);
                                    }
                                    if (MethodUtils.isEmpty(copyType)) {
                                        copyType.append(type);
                                    } else {
                                        copyType.append("OR").append(type);
                                    }

                                }
                            }
                        } else {//输入框是否有值
                            // For any other pos, the typed text is copied unchanged.
                            if (MethodUtils.isNotEmpty(listData.get(i).max) && MethodUtils.isNotEmpty(listData.get(i).mix)) {
                                if (MethodUtils.isEmpty(copyString)) {
                                    if (listData.get(i).mix.equals(listData.get(i).max)) {
                                        copyString.append(listData.get(i).max);
                                    } else {
                                        copyString.append(listData.get(i).mix).append("-").append(listData.get(i).max);
                                    }
                                    if (MethodUtils.isEmpty(copyType)) {
                                        copyType.append(type);
                                    } else {
                                        copyType.append("OR").append(type);
                                    }
                                } else {
                                    if (listData.get(i).mix.equals(listData.get(i).max)) {
                                        copyString.append(",").append(listData.get(i).max);
                                    } else {
                                        copyString.append(",").append(listData.get(i).mix).append("-").append(listData.get(i).max);
                                    }
                                    if (MethodUtils.isEmpty(copyType)) {
                                        copyType.append(type);
                                    } else {
                                        copyType.append("OR").append(type);
                                    }

                                }
                            }
                        }
                    }
                    // Selected conditions then append their preset min_val-max_val ranges, each
                    // with its own type token; these are never divided. Example for pos 8 and type
                    // "1": typed 5 and 10 plus a selected condition 20-30 give "5-10,20-30" and
                    // copyType "1OR1".
                    for (int k = 0; k < listData.get(i).cond_list.size(); k++) {
                        if (listData.get(i).cond_list.get(k).iscliced) {
                            if (MethodUtils.isEmpty(copyString)) {
                                if (listData.get(i).cond_list.get(k).max_val.equals(listData.get(i).cond_list.get(k).min_val)) {
                                    copyString.append(listData.get(i).cond_list.get(k).max_val);
                                } else {
                                    copyString.append(listData.get(i).cond_list.get(k).min_val).append("-").append(listData.get(i).cond_list.get(k).max_val);
                                }
                                if (MethodUtils.isEmpty(copyType)) {
                                    copyType.append(type);
                                } else {
                                    copyType.append("OR").append(type);

                                }
                            } else {
                                if (listData.get(i).cond_list.get(k).max_val.equals(listData.get(i).cond_list.get(k).min_val)) {
                                    copyString.append(",").append(listData.get(i).cond_list.get(k).max_val);
                                } else {
                                    copyString.append(",").append(listData.get(i).cond_list.get(k).min_val).append("-").append(listData.get(i).cond_list.get(k).max_val);
                                }
                                if (MethodUtils.isEmpty(copyType)) {
                                    copyType.append(type);
                                } else {
                                    copyType.append("OR").append(type);
                                }
                            }
                        }
                    }
                }
            }
        }
        return copyString.toString();
    }


    //打开popwindow
    public void openPopWindow(View parent) {
        // Shows the popup along the bottom of parent's window; nothing happens if the constructor
        // returned early.
        if (MethodUtils.isNotEmpty(pw)) {
            pw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    //popwindow是否展示
    public Boolean isShow() {
        // Reports false rather than failing when the popup was never built.
        if (MethodUtils.isEmpty(pw)) {
            return false;
        }
        return pw.isShowing();
    }

    //关闭popwindow
    public void closedPow() {
        if (MethodUtils.isNotEmpty(pw) && pw.isShowing()) {
            pw.dismiss();
        }
    }

    //获取选中的字符串
    public String getSeclcetVar(int pos, List<GroupListBean> bottomList) {
        // Builds the selection string for the group at pos. When addIddefine is set and the group
        // is is_define with both ends typed, the typed range comes first; each selected
        // condition's preset range follows, comma-separated, and equal ends give a single value.
        // Example: typed mix "10" and max "50" plus a selected 100-200 condition give
        // "10-50,100-200". Returns "" when nothing applies.
        couponBuffer = new StringBuffer();
        if (addIddefine) {
            for (int i = 0; i < bottomList.size(); i++) {
                if (i == pos && bottomList.get(pos).is_define == 1 && MethodUtils.isNotEmpty(bottomList.get(pos).max) && MethodUtils.isNotEmpty(bottomList.get(pos).mix)) {//选中状态
                    if (MethodUtils.isEmpty(couponBuffer)) {
                        if (bottomList.get(pos).max.equals(bottomList.get(pos).mix)) {
                            couponBuffer.append(bottomList.get(pos).max);
                        } else {
                            couponBuffer.append(bottomList.get(pos).mix).append("-").append(bottomList.get(pos).max);
                        }
                    } else {
                        if (bottomList.get(pos).max.equals(bottomList.get(pos).mix)) {
                            couponBuffer.append(",").append(bottomList.get(pos).max);
                        } else {
                            couponBuffer.append(",").append(bottomList.get(pos).mix).append("-").append(bottomList.get(pos).max);
                        }
                    }
                }
            }
        }
        for (int i = 0; i < bottomList.get(pos).cond_list.size(); i++) {
            if (bottomList.get(pos).cond_list.get(i).iscliced) {//选中状态
                if (MethodUtils.isEmpty(couponBuffer)) {
                    if (bottomList.get(pos).cond_list.get(i).max_val.equals(bottomList.get(pos).cond_list.get(i).min_val)) {
                        couponBuffer.append(bottomList.get(pos).cond_list.get(i).max_val);
                    } else {
                        couponBuffer.append(bottomList.get(pos).cond_list.get(i).min_val).append("-").append(bottomList.get(pos).cond_list.get(i).max_val);
                    }
                } else {
                    if (bottomList.get(pos).cond_list.get(i).max_val.equals(bottomList.get(pos).cond_list.get(i).min_val)) {
                        couponBuffer.append(",").append(bottomList.get(pos).cond_list.get(i).max_val);
                    } else {
                        couponBuffer.append(",").append(bottomList.get(pos).cond_list.get(i).min_val).append("-").append(bottomList.get(pos).cond_list.get(i).max_val);
                    }
                }
            }
        }
        return couponBuffer.toString();
    }

    /**
     * 是否有用户输入的值或选中的条件
     */
    private boolean setGoodTextviewBg(List<GroupListBean> bottomList) {
        // Checks groups in list order and returns true at the first one with any typed mix or max
        // text or any selected condition, so a single leftover typed value keeps the result true
        // even with nothing selected.
        for (int i = 0; i < bottomList.size(); i++) {
            if (!MethodUtils.isEmpty(bottomList.get(i).mix) || !MethodUtils.isEmpty(bottomList.get(i).max)) {
                MethodUtils.e("用户自己输入");
                return true;
            }
            for (int n = 0; n < bottomList.get(i).cond_list.size(); n++) {
                if (bottomList.get(i).cond_list.get(n).iscliced) {
                    return true;
                }
            }
        }
        return false;
    }
}
