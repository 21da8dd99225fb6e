/*
 * Lets the user choose an address. It shows places found by an asynchronous POI search around the
 * current coordinates, or by keyword within the current city, and returns the tapped PoiItem with
 * RESULT_OK. Tapping a result also writes its coordinates, title and city into GlobalConfig, and
 * initData seeds the next visit from those values. The relocation button gets a fresh fix through
 * LocationUtil and searches again around it. The city row opens SelectCityActivity under request
 * 100, and its result changes the city used by later searches. Leaving through the back key or the
 * title bar returns result code 10090 and no place.
 */
package com.selvara.gzsz.ui.activity.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.CityBean;
import com.selvara.gzsz.ui.adapter.SearchResultAdapter;
import com.selvara.gzsz.util.location.LocationUtil;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseCommonActivity implements PoiSearch.OnPoiSearchListener, TextWatcher, TextView.OnEditorActionListener {

    TitleBar mTitleBar;
    TextView tvCity;
    TextView tvRelocation;
    TextView tvPoi;
    private RecyclerView recyclerView;
    SearchResultAdapter resultAdapter;
    /**
     * Created lazily by queryPoi and replaced by querryInCity. Both set this activity as the
     * listener.
     */
    protected PoiSearch poiSearch;
    protected ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
    List<Tip> list = new ArrayList<>();
    /**
     * The query most recently sent. onPoiSearched drops any result whose query differs, so an
     * answer from an older search cannot overwrite a newer one.
     */
    private PoiSearch.Query query;
    /**
     * Only querryInCity reads it. queryPoi takes its keyword from GlobalConfig.poiName instead.
     */
    private String keyWord;
    private String city;
    /**
     * Centre of the 1000 m search bound. It is set from GlobalConfig in initData and from a
     * successful location fix.
     */
    private double la;
    private double lo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_location;
    }

    protected void initView() {
        StatusBarUtil.setColor(SelectLocationActivity.this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(SelectLocationActivity.this);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar_view);
        tvCity = (TextView) findViewById(R.id.tv_city);
        mTitleBar.setLeftImageResource(R.mipmap.icon_return).setTitle("定位地址");
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same cancel result as the back key, with an empty intent, so the caller gets no
                // "poiItem" extra.
                setResult(10090,intent);
                finishActivityWithAnim();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        EditText editText = (EditText) findViewById(R.id.edit_query_location);
        tvRelocation = (TextView) findViewById(R.id.tv_re_location);
        tvPoi = (TextView) findViewById(R.id.tv_location_name);
        recyclerView = (RecyclerView) findViewById(R.id.rec);
        resultAdapter = new SearchResultAdapter(poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at that position. The listener returns only when it is
                // non-null, so a null item leaves the screen open and GlobalConfig unchanged.
                PoiItem poiItem = (PoiItem) adapter.getItem(position);
                if(poiItem != null){
                    GlobalConfig.lo = poiItem.getLatLonPoint().getLongitude();
                    GlobalConfig.la = poiItem.getLatLonPoint().getLatitude();
                    GlobalConfig.poiName = poiItem.getTitle();
                    GlobalConfig.city = poiItem.getCityName();
                    Intent intent = new Intent();
                    intent.putExtra("poiItem",poiItem);
                    setResult(RESULT_OK,intent);
                    finishActivityWithAnim();
                }
            }
        });
        tvRelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startLocation(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.ll_location).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                jumpToSelectCity();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    /**
     * 选择城市
     */
    private void jumpToSelectCity(){
        Intent intent = new Intent(mContext,SelectCityActivity.class);
        // Request code 100 is the one onActivityResult accepts. Other codes, such as 0 from
        // openGPS, are ignored.
        startActivityForResult(intent,100);
    }


    protected void initData() {
        // The label comes from the "city" extra. The city field used for searching comes from
        // GlobalConfig.city, so the two can differ.
        if (MethodUtils.isNotEmpty(getIntent().getStringExtra("city"))) {
            tvCity.setText(getIntent().getStringExtra("city"));
        } else {
            tvCity.setText("请选择");
        }
        tvPoi.setText(GlobalConfig.poiName);
        keyWord = GlobalConfig.poiName;
        city = GlobalConfig.city;
        la = GlobalConfig.la;
        lo = GlobalConfig.lo;
        queryPoi();
    }

    private void startLocation(Context context) {
        // Needs at least the GPS or the network provider switched on. Otherwise it sends the user
        // to the system location settings and starts no fix.
        if (isOPen(mContext)) {
            // The application context is passed to the LocationUtil, which may outlive this
            // activity, rather than the activity itself.
            LocationUtil locationUtil = LocationUtil.getInstance(context.getApplicationContext());
            locationUtil.setLocationListener(new LocationUtil.onLocationUtilInterface() {

                @Override
                public void onLocationFinish(boolean success, AMapLocation aMapLocation) {
                    tvRelocation.setText("重新定位");
                    // Success is judged from aMapLocation alone: it must be non-null and have a
                    // POI name; the success flag is not read. On success the city label, keyWord,
                    // coordinates and city change, and a nearby search runs.
                    if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getPoiName())) {
                        tvPoi.setText(GlobalConfig.poiName);
                        tvCity.setText(aMapLocation.getCity());
                        keyWord = aMapLocation.getPoiName();
                        la = aMapLocation.getLatitude();
                        lo = aMapLocation.getLongitude();
                        city = aMapLocation.getCity();
                        queryPoi();
                    } else {
                        MethodUtils.myToast(mContext, "未获取到定位信息，缺少定位权限或定位失败");
                    }
                }

                @Override
                public void onLocationStart() {
                    tvRelocation.setText("定位中...");
                }
            });
            locationUtil.startLocation();
        } else {
            Toast.makeText(mContext, "手机位置服务未开启，无法定位", Toast.LENGTH_SHORT).show();
            openGPS();
        }
    }

    private void queryPoi(){
        // Only the first page of 20 results is requested. An empty city string in the query leaves
        // the search unrestricted by city.
        query =  new PoiSearch.Query(GlobalConfig.poiName, "",city);
        query.setPageSize(20);
        query.setPageNum(0);
        // Every call searches within 1000 m of the current (la, lo), also after a relocation or
        // after querryInCity has replaced the instance with an unbounded one.
        if(poiSearch == null){
            poiSearch = new PoiSearch(mContext,query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(la, lo), 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }else {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(la, lo), 1000));
            poiSearch.setQuery(query);
            poiSearch.searchPOIAsyn();
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Only rCode 1000 is handled. Any other code, or a missing query, leaves the current list on
     * screen.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    poiItems.clear();
                    poiItems.addAll(result.getPois());
                    resultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Other IME actions do nothing but are still consumed by returning true. Searching with an
        // empty box falls back to the nearby search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                keyWord = v.getText().toString().trim();
                querryInCity();
            } else {
                queryPoi();
            }

        }
        return true;

    }

    /**
     * Static, and depends only on the given context. It returns true when either the GPS or the
     * network provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean isNetworkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsProvider || isNetworkProvider) {
            return true;
        }
        return false;
    }

    public final void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The returned request code 0 is ignored, so coming back from settings starts no location.
        // The user has to tap relocation again.
        startActivityForResult(intent,0); //此为设置完成后返回到获取界面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the city picker carrying a serialized "cityBean" extra is used. A
        // cancelled pick changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if(data != null) {
                CityBean cityBean = (CityBean) data.getSerializableExtra("cityBean");
                if (cityBean != null) {
                    toSelectCityQuery(cityBean);
                }
            }
        }
    }

    /**
     * 选择城市后更新当前城市
     * @param cityBean
     */
    private void toSelectCityQuery(CityBean cityBean){
        // Updates only the label and the search city and starts no search. The new city takes
        // effect on the next keyword or nearby search. A bean with an empty name is ignored.
        if (cityBean != null && !TextUtils.isEmpty(cityBean.ac_name)) {
            tvCity.setText(cityBean.ac_name);
            city = cityBean.ac_name;
        }
    }

    /**
     * 同城查询
     */
    private void querryInCity(){
        // Needs both a city and a keyword, and otherwise does nothing. The new PoiSearch has no
        // bound, so results cover the whole city rather than the 1000 m circle.
        if(!TextUtils.isEmpty(city) && !TextUtils.isEmpty(keyWord)){
            query =  new PoiSearch.Query(keyWord, "",city);
            query.setPageSize(20);
            query.setPageNum(0);
            poiSearch = new PoiSearch(this,query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();//异步搜索
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 按下返回键，返回结果码10090并关闭页面
         */
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(10090,new Intent());
            finishActivityWithAnim();
        }
        return super.onKeyDown(keyCode, event);
    }
}
