/*
 * Shows a list of cities and hands the one the user picks back to the calling screen. initData
 * fetches the city list. requestSuccess then fills a grid of hot cities, which sits in the header
 * of the main list, and the main list, sorted by initial. Typing in the query box switches to a
 * second list that holds the cities whose name starts with the trimmed text. A side bar jumps the
 * main list to a letter. Every click path ends in toSelectCity, which stores the name in
 * GlobalConfig.city, returns the CityBean with RESULT_OK and finishes.
 */
package com.selvara.gzsz.ui.activity.location;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.SideBar;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.CityBean;
import com.selvara.gzsz.entity.CityResponseBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.CitySelectAdapter;
import com.selvara.gzsz.ui.adapter.HotCityAddapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市选择
 */

public class SelectCityActivity extends BaseCommonActivity {
    private RecyclerView hotRec;

    private HotCityAddapter hotCityAddapter;
    private SideBar sideBar;
    TitleBar mTitleBar;
    ListView cityListView;
    ListView city_list_two;
    CitySelectAdapter adapter;
    CitySelectAdapter adapterSearch;
    EditText edit_query_location;
    /**
     * Backs the main list. It holds the sorted cities from every successful response, in the order
     * requestSuccess appends them.
     */
    List<CityBean> mDataList = new ArrayList<>();
    List<CityBean> hotList = new ArrayList<>();
    /**
     * The source that searchLetter filters. requestSuccess points it at the response's own
     * ac_list, which is the same list it sorts, so search results keep the sorted order.
     */
    List<CityBean> allList = new ArrayList<>();
    /**
     * Backs city_list_two. searchLetter refills it in place, so adapterSearch keeps seeing the
     * same list object.
     */
    List<CityBean> mSearchmDataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar_view);
        mTitleBar.setLeftImageResource(R.mipmap.icon_return).setTitle("选择城市");
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finishActivityWithAnim();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cityListView = findViewById(R.id.city_list);
        city_list_two = findViewById(R.id.city_list_two);
        // The header is inflated without a parent. It holds the hot-city grid and becomes the
        // first row of cityListView, which is why the click handler and the side bar offset
        // positions by the header count.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.lay_city_list_header, null);
        this.hotRec = (RecyclerView) view.findViewById(R.id.rec_hot_city);
        // Four columns. Because the grid lives inside a list row, scrolling is left to the
        // ListView.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        hotCityAddapter = new HotCityAddapter(hotList);
        this.hotRec.setLayoutManager(linearLayoutManager);
        this.hotRec.setAdapter(hotCityAddapter);
        edit_query_location = findViewById(R.id.edit_query_location);
        edit_query_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and brings back the full list. The old
                // search results stay in mSearchmDataList while that list is hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    city_list_two.setVisibility(View.VISIBLE);
                    cityListView.setVisibility(View.GONE);
                    searchLetter(s.toString().trim());

                }else {
                    city_list_two.setVisibility(View.GONE);
                    cityListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds the header only if none is present yet, so a second run of initView does not stack
        // two hot-city headers.
        if(cityListView.getHeaderViewsCount() == 0) {
            cityListView.addHeaderView(view);
        }
        adapter = new CitySelectAdapter(mContext,mDataList);
        cityListView.setAdapter(adapter);

        adapterSearch = new CitySelectAdapter(mContext,mSearchmDataList,false);
        city_list_two.setAdapter(adapterSearch);
        city_list_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // city_list_two has no header, so index equals position. The bounds check still
                // stops a click on a row that is stale after the list was refilled.
                int index = position - city_list_two.getHeaderViewsCount();
                if(index != -1 && mSearchmDataList != null && index < mSearchmDataList.size()){
                    CityBean  cityBean = mSearchmDataList.get(index);
                    toSelectCity(cityBean);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        sideBar = findViewById(R.id.sidebar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null) {
                    // Jumps to the first city whose section matches the touched letter (list
                    // positions count the header first). -1 means no city has that letter, so the
                    // list stays where it is.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        cityListView.setSelection(position + cityListView.getHeaderViewsCount());
                    }
                }
            }
        });

        hotCityAddapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position comes straight from BaseQuickAdapter's data list. Hot cities are
                // not in a ListView, so no header offset applies.
                if(adapter.getData() != null && adapter.getData().get(i) != null){
                    CityBean  cityBean = (CityBean) adapter.getData().get(i);
                    toSelectCity(cityBean);
                }
            }
        });
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hot-city header is row 0, so a tap on it gives index -1 and is ignored. For
                // example, position 3 maps to mDataList.get(2).
                int index = position - cityListView.getHeaderViewsCount();
                if(index != -1 && mDataList != null && index < mDataList.size()){
                    CityBean  cityBean = mDataList.get(index);
                    toSelectCity(cityBean);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void searchLetter(String s){
        // Does nothing until the city list has loaded. A search typed earlier then leaves the
        // visible list unchanged.
        if(MethodUtils.isListNoEmpty(allList)){
            if(MethodUtils.isListNoEmpty(mSearchmDataList)){
                mSearchmDataList.clear();
            }
            for(CityBean cityBean: allList){
                // Matching is a case-sensitive prefix test on ac_name. For example, "北" keeps "北京"
                // and drops "湖北". Cities with an empty name never match.
                if(!TextUtils.isEmpty(cityBean.ac_name) && cityBean.ac_name.startsWith(s)){
                    mSearchmDataList.add(cityBean);
                }
            }
            adapterSearch.notifyDataSetChanged();
        }
    }

    /**
     * Sets the global city before finishing. SelectLocationActivity reads the "cityBean" extra
     * when it gets request code 100 back.
     */
    private void toSelectCity(CityBean cityBean){
        if (cityBean != null) {
            Intent intent = new Intent();
            intent.putExtra("cityBean",cityBean);
            GlobalConfig.city = cityBean.ac_name;
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    /**
     * Orders cities by their initial string. "@" goes before everything else and "#" after
     * everything else; other initials compare with String.compareTo. For example, ("B", "@")
     * returns 1 and ("#", "A") returns 1, so the order is @, A, B, #. A null initial on sortModel1
     * would throw.
     */
    class PyComParator implements Comparator<CityBean> {
        @Override
        public int compare(CityBean sortModel1, CityBean sortModel2) {
            //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            if (sortModel1.initial.equals(sortModel2.initial)) {
                return 0;
            } else if (sortModel1.initial.equals("@") || sortModel2.initial.equals("#")) {
                return -1;
            } else if (sortModel1.initial.equals("#") || sortModel2.initial.equals("@")) {
                return 1;
            } else {
                return sortModel1.initial.compareTo(sortModel2.initial);
            }
        }
    }

    @Override
    protected void initData() {
        // The result goes to requestSuccess only if the bean is non-null. A failure shows only a
        // toast, so both lists stay empty.
        MainRequest.requestCityList(mContext, null, new GLoadingCallBack<CityResponseBean>(mContext) {
            @Override
            public void onSuccess(String runTag, CityResponseBean bean) {
                if(bean != null){
                    requestSuccess(bean);
                }

            }
            @Override
            public void onFailure(String runTag, String errorCode, String errorDesc, Exception exception) {
                if(!TextUtils.isEmpty(errorDesc)){
                    MethodUtils.myToast(mContext,errorDesc);
                }
            }
        });
    }

    /**
     * Relies on the adapters that initView created. hotList is cleared before each refill, while
     * mDataList only has the new cities appended. A null list in the response leaves the matching
     * view as it was.
     */
    private void requestSuccess(CityResponseBean cityBeanList){
        if(cityBeanList.hot_ac_list != null){
            hotList.clear();
            hotList.addAll(cityBeanList.hot_ac_list);
            hotCityAddapter.notifyDataSetChanged();
        }
        PyComParator comp = new PyComParator();
        if(cityBeanList.ac_list != null){
            allList = cityBeanList.ac_list;
            Collections.sort(cityBeanList.ac_list,comp);
            mDataList.addAll(cityBeanList.ac_list);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 从assets文件夹中读取文件
     * @param fileName 文件名
     * @return 文件内容，读取失败时为空字符串
     */
    public String getFromAssets(String fileName) {
        String result = "";
        try {
            InputStream inputStream = mContext.getAssets().open(fileName);
            int length = 0;
            // The buffer is sized from available() and filled by a single read. The bytes are then
            // decoded as UTF-8.
            length = inputStream.available();

           // byte[]数组用于存放读取到的字节
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();

            // 将得到的字符按照 utf-8 转换成 String
            result = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
