/*
 * Feeds a four-row home-screen RecyclerView from one FoidUpResponesBean: row 0 gets a banner
 * carousel, row 1 a paged brand grid, row 2 a three-image promo block and row 3 a holder with its
 * own nested adapter. upData swaps in a new response and calls notifyDataSetChanged. Each bind
 * then walks every ad_list entry and applies only the entries whose cate matches the holder's
 * class: "1" banner, "5" grid, "3" three-image, "4" nested list. Clicks check is_forward and
 * forward_type and then open either the in-app search screen, through jumpActivty or the same
 * steps inline, or a web page, through jumpWeb or JumpToWebViewUtil, all started from the stored
 * context. The row count is fixed, so rows exist before any data arrives, and binding returns
 * early while ad_list is null.
 */
package com.selvara.gome.zsz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.entity.responesbean.FoidUpResponesBean;
import com.selvara.gome.zsz.ui.view.holder.BannerHolder;
import com.selvara.gome.zsz.ui.view.holder.CpsOneViewHolder;
import com.selvara.gome.zsz.ui.view.holder.CpsTwoViewHolder;
import com.selvara.gome.zsz.ui.view.holder.GirdViewHolder;
import com.selvara.gome.zsz.util.SplitUrl;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeRlviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;//上下文
    /**
     * Starts as an empty bean so onBindViewHolder can read ad_list before upData runs; upData
     * replaces it whole and ignores null, so it never becomes null.
     */
    private FoidUpResponesBean resultData;//数据

    public HomeRlviewAdapter(Context context) {
        this.context = context;
        resultData = new FoidUpResponesBean();
    }

    /**
     * Maps view types 0 to 3 to one layout and holder each; getItemViewType only returns 0 to 3,
     * so the null at the end is reached only for some other type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View banner = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item, parent, false);
                return new BannerHolder(banner);
            case 1:
                View pinpai = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_gird_item, parent, false);
                return new GirdViewHolder(pinpai);
            case 2:
                View cpsOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_cpsone_item, parent, false);
                return new CpsOneViewHolder(cpsOne);
            case 3:
                View cpsTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_cpstwo_item, parent, false);
                return new CpsTwoViewHolder(cpsTwo);
            default:
                break;
        }
        return null;
    }

    /**
     * The position argument is not read; what a row shows depends only on its holder class, so if
     * two ad_list entries share a cate, the later one overwrites the views and listeners set by
     * the earlier one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty bean from the constructor has no ad_list, so the four rows are created but
        // left unbound until upData delivers data.
        if (resultData.ad_list == null) {
            return;
        }
        /**
         * 根据cate来赋值
         */
        //遍历数据
        for (int i = 0; i < resultData.ad_list.size(); i++) {
            //banner
            if (resultData.ad_list.get(i).cate.equals("1")) {
                // A cate "1" entry only touches a BannerHolder; the other holders skip this block.
                if (holder instanceof BannerHolder) {
                    BannerHolder viewHolder = (BannerHolder) holder;
                    //设置图片加载器
                    viewHolder.zsz_banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The banner hands back each element of stringList, so path is one
                            // img_url, and the same default image is shown while loading and on
                            // error.
                            GlideUtil.loadImageLoading(context, path.toString(), imageView,
                                    R.mipmap.glide_banner_default, R.mipmap.glide_banner_default);
                        }
                    });
//                设置图片集合
                    List<String> stringList = new ArrayList<>();
                    // Filled in the same order as stringList, so the position reported by a banner
                    // click indexes the very entry whose image was shown.
                    final List<FoidUpResponesBean.AdListBean.ListBean> bannerList = new ArrayList<>();
                    for (FoidUpResponesBean.AdListBean.ListBean bean : resultData.ad_list.get(i).list) {
                        stringList.add(bean.img_url);
                        bannerList.add(bean);
                    }
                    //banner设置样式
                    viewHolder.zsz_banner.setBannerAnimation(Transformer.Default);
                    //设置图片加载地址
                    viewHolder.zsz_banner.setImages(stringList);
                    //设置指示器位置和轮播时间
                    viewHolder.zsz_banner.setIndicatorGravity(6);
                    // 5000 ms between slides.
                    viewHolder.zsz_banner.setDelayTime(5000);
                    //设置点击监听
                    viewHolder.zsz_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent;
                            HashMap<String, String> hashMap;
                            // Empty is_forward does nothing, "1" goes on to the jump, and any
                            // other value only logs.
                            if (MethodUtils.isNotEmpty(bannerList) && bannerList.size() > 0) {
                                if (!TextUtils.isEmpty(bannerList.get(position).is_forward)) {
                                    //判断是否有跳转
                                    if (bannerList.get(position).is_forward.equals("1")) {
                                        MethodUtils.e("跳转类型=" + bannerList.get(position).forward_type);
                                        MethodUtils.e("跳转类型=" + bannerList.get(position).forward_url);
                                        if (!TextUtils.isEmpty(bannerList.get(position).forward_type)
                                                && !TextUtils.isEmpty(bannerList.get(position).forward_url)) {
                                            // Type "1" opens a local screen, "2" and "3" open a
                                            // web page through two JumpToWebViewUtil overloads,
                                            // and other types do nothing.
                                            switch (bannerList.get(position).forward_type) {
                                                case "1":
                                                    //跳转Acitvty
                                                    String type = SplitUrl.SplitUrl(bannerList.get(position).forward_url);
                                                    if (type.equals("c001")) {
                                                        //跳转搜索页
                                                        hashMap = SplitUrl.SplitKey(bannerList.get(position).forward_url);
                                                        // The query map parsed from forward_url gets
                                                        // goods_type "11" added before it is passed as the
                                                        // "hashMap" extra.
                                                        hashMap.put("goods_type","11");
                                                        intent = JumpIntentBridgeUtil.jumpIntent(context, R.string.main_home_homesearch);
                                                        intent.putExtra("hashMap", hashMap);
                                                        intent.putExtra("intype", "0");
                                                        intent.putExtra("pagetype", "1");
                                                        context.startActivity(intent);
                                                    }
                                                    break;
                                                case "2":
                                                    //跳转网页
                                                    JumpToWebViewUtil.jumpCarBin(context, bannerList.get(position).forward_url);

                                                    break;
                                                case "3":
                                                    //跳转网页
                                                    JumpToWebViewUtil.jumpCarBin(context, bannerList.get(position).forward_url, true, "");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    } else {
                                        MethodUtils.e("没有跳转");
                                    }
                                }

                            }
                        }
                    });


                    //开始轮播
                    viewHolder.zsz_banner.start();
                }

            }
            //CPS1
            if (resultData.ad_list.get(i).cate.equals("3")) {
                // Only a CpsOneViewHolder takes a cate "3" entry; its list is captured final so
                // the click listeners below read it at click time.
                if (holder instanceof CpsOneViewHolder) {
                    //先获取数据
                    final List<FoidUpResponesBean.AdListBean.ListBean> cpsList = resultData.ad_list.get(i).list;
                    CpsOneViewHolder viewHolder = (CpsOneViewHolder) holder;
                    // Both sides are made visible on every bind, so a recycled holder that had
                    // them hidden shows them again.
                    viewHolder.cpsone_left_layout.setVisibility(View.VISIBLE);
                    viewHolder.cpsone_right_layout.setVisibility(View.VISIBLE);
                    // Each entry is placed by dis_order: "1" left, "2" right top, "3" right
                    // bottom. Any other value is skipped, and a repeated value lets the later
                    // entry overwrite image and listener.
                    for (int j = 0; j < cpsList.size(); j++) {
                        //获取左边的
                        if (cpsList.get(j).dis_order.equals("1")) {
                            GlideUtil.loadImageLoading(context, cpsList.get(j).img_url, viewHolder.left_iv,
                                    R.mipmap.glide_rectangle_vertical_big_default, R.mipmap.glide_rectangle_vertical_big_default);
                            // The anonymous listener needs a final copy of the loop index; it
                            // reads the entry again when clicked.
                            final int finalJ = j;
                            viewHolder.left_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //检测是否有跳转
                                    if (MethodUtils.isNotEmpty(cpsList.get(finalJ).is_forward)) {
                                        // Only is_forward "1" goes on; "0" and any other value
                                        // make the click do nothing.
                                        if (!cpsList.get(finalJ).is_forward.equals("0")) {
                                            if (cpsList.get(finalJ).is_forward.equals("1")) {
                                                if (MethodUtils.isNotEmpty(cpsList.get(finalJ).forward_type)) {
                                                    //获取类型
                                                    switch (cpsList.get(finalJ).forward_type) {
                                                        // "1" opens the search screen when the url's page
                                                        // code is "c001", "2" a plain web page, and "3" the
                                                        // web page with isShow set.
                                                        case "1":
                                                            //跳到本地Activity
                                                            jumpActivty(cpsList.get(finalJ).forward_url);
                                                            break;
                                                        case "2":
                                                            //跳转一般网址
                                                            jumpWeb(cpsList.get(finalJ).forward_url, false);
                                                            break;
                                                        case "3":
                                                            //跳转VIP
                                                            jumpWeb(cpsList.get(finalJ).forward_url, true);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        //获取右上角的
                        if (cpsList.get(j).dis_order.equals("2")) {
                            // Same rules as the left image, but with the horizontal placeholder
                            // and the right top view.
                            GlideUtil.loadImageLoading(context, cpsList.get(j).img_url, viewHolder.right_up_iv,
                                    R.mipmap.glide_rectangle_horizontal_big_default, R.mipmap.glide_rectangle_horizontal_big_default);
                            final int finalJ = j;
                            viewHolder.right_up_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //检测是否有跳转
                                    if (MethodUtils.isNotEmpty(cpsList.get(finalJ).is_forward)) {
                                        if (!cpsList.get(finalJ).is_forward.equals("0")) {
                                            if (cpsList.get(finalJ).is_forward.equals("1")) {
                                                if (MethodUtils.isNotEmpty(cpsList.get(finalJ).forward_type)) {
                                                    //获取类型
                                                    switch (cpsList.get(finalJ).forward_type) {
                                                        case "1":
                                                            //跳到本地Activity
                                                            jumpActivty(cpsList.get(finalJ).forward_url);

                                                            break;
                                                        case "2":
                                                            //跳转一般网址
                                                            jumpWeb(cpsList.get(finalJ).forward_url, false);
                                                            break;
                                                        case "3":
                                                            //跳转VIP
                                                            jumpWeb(cpsList.get(finalJ).forward_url, true);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        //获取右下角的
                        if (cpsList.get(j).dis_order.equals("3")) {
                            // Same rules again, for the right bottom view.
                            GlideUtil.loadImageLoading(context, cpsList.get(j).img_url, viewHolder.right_down_iv,
                                    R.mipmap.glide_rectangle_horizontal_big_default, R.mipmap.glide_rectangle_horizontal_big_default);
                            final int finalJ = j;
                            viewHolder.right_down_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //检测是否有跳转
                                    if (MethodUtils.isNotEmpty(cpsList.get(finalJ).is_forward)) {
                                        if (!cpsList.get(finalJ).is_forward.equals("0")) {
                                            if (cpsList.get(finalJ).is_forward.equals("1")) {
                                                if (MethodUtils.isNotEmpty(cpsList.get(finalJ).forward_type)) {
                                                    //获取类型
                                                    switch (cpsList.get(finalJ).forward_type) {
                                                        case "1":
                                                            //跳到本地Activity
                                                            jumpActivty(cpsList.get(finalJ).forward_url);
                                                            break;
                                                        case "2":
                                                            //跳转一般网址
                                                            jumpWeb(cpsList.get(finalJ).forward_url, false);
                                                            break;
                                                        case "3":
                                                            //跳转VIP
                                                            jumpWeb(cpsList.get(finalJ).forward_url, true);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
            //cps2
            if (resultData.ad_list.get(i).cate.equals("4")) {
                if (holder instanceof CpsTwoViewHolder) {
                    // If the list size passes MethodUtils.isNotEmpty, the title shows and the
                    // nested adapter gets the list; otherwise only the title is hidden and the
                    // nested adapter keeps whatever items it already had.
                    if (MethodUtils.isNotEmpty(resultData.ad_list.get(i).list.size())) {
                        CpsTwoViewHolder cpsTwo = (CpsTwoViewHolder) holder;
                        cpsTwo.title_layout.setVisibility(View.VISIBLE);//显示标题
                        cpsTwo.cpsTwoItemAdapter.upDdata(resultData.ad_list.get(i).list);
                    } else {
                        CpsTwoViewHolder cpsTwo = (CpsTwoViewHolder) holder;
                        cpsTwo.title_layout.setVisibility(View.GONE);//隐藏标题
                    }


                }
            }
            //品牌
            if (resultData.ad_list.get(i).cate.equals("5")) {
                // The brand grid sizes its ViewPager from the entry's item count and rebuilds its
                // pager adapter on every bind.
                final FoidUpResponesBean.AdListBean adListBean = resultData.ad_list.get(i);
                if (holder instanceof GirdViewHolder) {
                    GirdViewHolder viewHolder = (GirdViewHolder) holder;
                    ViewGroup.LayoutParams layoutParams = viewHolder.gird_vpager.getLayoutParams();
                    // With no entry the indicator is hidden and the height set to 0, and return
                    // ends the whole bind loop for this row.
                    if (MethodUtils.isEmpty(adListBean)) {
                        viewHolder.indicator.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        return;
                    }
                    // The height follows the count: up to 5 items gives 75dp, exactly 10 gives
                    // 150dp, and any other count gives 170dp. For example, 7 items give 170dp and
                    // 3 give 75dp.
                    if (adListBean.list.size() <= 5) {
                        layoutParams.height = DisplayUtils.dip2px(context, 75.0F);
                    } else if (adListBean.list.size() == 10) {
                        layoutParams.height = DisplayUtils.dip2px(context, 150.0F);
                    } else {
                        layoutParams.height = DisplayUtils.dip2px(context, 170.0F);
                    }
                    viewHolder.indicator.setVisibility(View.VISIBLE);
                    viewHolder.gird_vpager.setLayoutParams(layoutParams);
                    // A new MyViewPagerAdapter is built from the whole entry each time, and the
                    // pager goes back to page 0.
                    MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(context, adListBean);
                    viewHolder.gird_vpager.setAdapter(myViewPagerAdapter);
                    viewHolder.gird_vpager.setCurrentItem(0, true);
                    //放到最后
                    viewHolder.indicator.setUpWidthViewPager(viewHolder.gird_vpager);
                }

            }


        }

    }

    //跳转网页
    private void jumpWeb(String forward_url, boolean viptype) {
        // Opens the screen registered under car_bin_web with the url as an extra.
        Intent intent = JumpIntentBridgeUtil.jumpIntent(context, R.string.car_bin_web);
        intent.putExtra("url", forward_url);
        if (viptype) {
            // The isShow flag is added only for forward_type "3" clicks; for "2" the extra is
            // absent.
            intent.putExtra("isShow", true);
        }
        context.startActivity(intent);
    }

    //本地跳转
    private void jumpActivty(String forward_url) {
        // Empty urls and any page code other than "c001" do nothing.
        HashMap<String, String> hashMap;
        if (MethodUtils.isNotEmpty(forward_url)) {
            //跳转Acitvty
            String type = SplitUrl.SplitUrl(forward_url);
            if (type.equals("c001")) {
                //跳转搜索页
                hashMap = SplitUrl.SplitKey(forward_url);
                // Added to the parsed query map before it is sent as the "hashMap" extra, with
                // intype "0" and pagetype "1".
                hashMap.put("goods_type","11");
                Intent intent = JumpIntentBridgeUtil.jumpIntent(context, R.string.main_home_homesearch);
                intent.putExtra("hashMap", hashMap);
                intent.putExtra("intype", "0");
                intent.putExtra("pagetype", "1");
                context.startActivity(intent);
            }
        }
    }

    /**
     * A null response is ignored and the old data stays; otherwise all four rows are rebound.
     */
    public void upData(FoidUpResponesBean resultData) {
        if (resultData != null) {
            this.resultData = resultData;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, one per holder type, whether or not data has arrived.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Each of the four positions maps to the view type of the same number.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;

        }
        return 0;

    }
}
