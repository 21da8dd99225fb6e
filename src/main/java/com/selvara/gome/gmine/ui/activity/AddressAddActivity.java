/*
 * Screen for adding a new address or editing an existing one. It starts in edit mode when an
 * "address" Parcelable extra is present, and fills the form from that bean. The province and city
 * tree is read from the region.json asset and shown in an AreaPickerView. The user's pick sets
 * both the visible area text and pos_code. Every form change re-checks whether Save is enabled.
 * Save copies the form into the shared MineAddressBean and posts it through GMineRequest; on
 * success it returns result 1000 and closes.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.DoubleClickHelper;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.elvitec.business.cashiersdk.view.ClearEditText;
import com.selvara.gome.gcommon.view.SettingBar;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.gcommon.view.pop.area.AreaPickerView;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.MineAddressBean;
import com.selvara.gome.gmine.ui.view.SwitchButton;
import com.selvara.gome.gmodel.entity.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AddressAddActivity extends BaseCommonActivity implements TextWatcher {

    private AppCompatButton btnBottom;
    /**
     * This is the single bean that is pre-filled in edit mode, updated by the picker and the
     * default switch, and finally sent by newAddress, so all edits collect in this one object.
     */
    private MineAddressBean mineAddressBean;
    private ClearEditText etName, etMobile, etDetail;
    private AppCompatTextView mineArea;
    private SwitchButton switchDefault;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Holds the last positions picked in the area picker. It is null until the first pick, and it
     * is handed back to the picker so the picker reopens at the previous choice.
     */
    private int[] selectedPositions;

    /**
     * This adds no extras, so the screen opens in add mode unless the caller adds an "address"
     * extra.
     */
    public static Intent obtain(Context context) {
        return new Intent(context, AddressAddActivity.class);
    }

    @Override
    protected void initView() {
        // When the extra is absent, a fresh bean is used, so the rest of the screen can always
        // write into mineAddressBean without a null check.
        mineAddressBean = getIntent().getParcelableExtra("address") == null ? new MineAddressBean() : (MineAddressBean) getIntent().getParcelableExtra("address");
        SpannableBean spannableBean = new SpannableBean();
        spannableBean.firstT = "设为默认地址\n";
        spannableBean.secondT = "每次下单会默认推荐使用该地址";
        spannableBean.firstColor = ContextCompat.getColor(this, R.color.color_333333);
        spannableBean.secondColor = ContextCompat.getColor(this, R.color.color_999999);

        spannableBean.firstSize = 15;
        spannableBean.secondSize = 12;
        SettingBar defaultBar = (SettingBar) findViewById(R.id.add_address_default);
        defaultBar.setLeftText(ViewUtil.getSPDoubleStyle(spannableBean));
        mineArea = (AppCompatTextView) findViewById(R.id.add_et_area);
        mineArea.setOnClickListener(v -> {
            hideInputMethodManager();
            showArea();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        etName = (ClearEditText) findViewById(R.id.add_et_name);
        etMobile = (ClearEditText) findViewById(R.id.add_et_mobile);
        etDetail = (ClearEditText) findViewById(R.id.add_et_detail);
        switchDefault = (SwitchButton) findViewById(R.id.setting_notice);
        btnBottom = (AppCompatButton) findViewById(R.id.btn_bottom);
        btnBottom.setText("保存");
        // The extra is checked again here to switch into edit mode. Setting the text fires the
        // text watchers, which are attached later in initView.
        if (getIntent().getParcelableExtra("address") != null) {
            ((TitleBar) findViewById(R.id.title_bar_view)).setTitle("编辑地址");
            etName.setText(mineAddressBean.getContacts());
            etMobile.setText(mineAddressBean.getPhone());
            mineArea.setText(mineAddressBean.getAreaS());
            etDetail.setText(mineAddressBean.getAreaDetail());
            switchDefault.setChecked(mineAddressBean.getIs_default() == 1);

        }
        btnBottom.setOnClickListener(v -> {
            // On a rapid second tap, only the click is tracked and nothing is sent, which keeps
            // the same address from being submitted twice.
            if (DoubleClickHelper.isOnDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mineAddressBean.token = GlobalConfig.token;
            mineAddressBean.setContacts(etName.getText().toString().trim());
            mineAddressBean.setPhone(etMobile.getText().toString().trim());
            // The stored address is the area text with its two-space separators removed, a "*",
            // and then the trimmed detail. For example, area "A  B  C" with detail "Room 5" is
            // stored as "ABC*Room 5".
            mineAddressBean.setAddress(mineArea.getText().toString().replace("  ", "") + "*" + etDetail.getText().toString().trim());
            newAddress();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        etName.addTextChangedListener(this);
        etMobile.addTextChangedListener(this);
        etDetail.addTextChangedListener(this);
        mineArea.addTextChangedListener(this); // an area pick re-checks the button too
        // Changing the default switch does not touch any text field, so the Save state is
        // re-checked here by hand.
        switchDefault.setmOnCheckedChangeListener(ischeck -> {
            mineAddressBean.setIs_default(ischeck ? 1 : 0);
            btnBottom.setEnabled(isAddEnable());
        });
        initAdapter();
    }

    private void initAdapter() {
        // The asset text is parsed as a JSON array into nested AddressBean levels. Each level is
        // reached through getChildren, and the picker callback below indexes into it.
        String option = getCityJson();
        addressBeans = new Gson().fromJson(option, new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(p -> {
            selectedPositions = p;
            String str;
            // A three-level pick joins province, city and district labels, each separated by two
            // spaces. Any other length joins only the first two, so p must hold at least two
            // positions.
            if (p.length == 3) {
                str = addressBeans.get(p[0]).getLabel() + "  " +
                        addressBeans.get(p[0]).getChildren().get(p[1]).getLabel() + "  " +
                        addressBeans.get(p[0]).getChildren().get(p[1]).getChildren().get(p[2]).getLabel();
            } else {
                str = addressBeans.get(p[0]).getLabel() + "  " +
                        addressBeans.get(p[0]).getChildren().get(p[1]).getLabel();
            }

            // pos_code always comes from the second level, the item at p[0] then p[1], even when a
            // third level was picked.
            mineAddressBean.setPos_code(addressBeans.get(p[0]).getChildren().get(p[1]).getValue());
            mineArea.setText(str);
        });
    }

    private String getCityJson() {
        StringBuilder buffer = new StringBuilder();
        try {
            AssetManager assets = getAssets();
            //逐行读取
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(assets.open("region.json")))) {
                String line;
                // Lines are appended without their line breaks, which is enough for JSON because
                // the breaks only separate tokens.
                while ((line = bufReader.readLine()) != null) {
                    buffer.append(line);
                }
            }
        } catch (IOException e) {
            // On a read error, the stack trace is printed and whatever text was read so far is
            // returned, possibly an empty string, instead of an exception.
            e.printStackTrace();
        }

        return buffer.toString();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_address_add;
    }


    @Override
    protected void initData() {

    }


    private void showArea() {
        // Restores the previous selection, or passes null before the user has picked anything.
        areaPickerView.setSelect(selectedPositions);
        areaPickerView.show();
    }


    private void newAddress() {
        GMineRequest.requestMineAddAddress(AddressAddActivity.this, mineAddressBean, new GJsonCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String message) {
                MethodUtils.myToast(AddressAddActivity.this.mContext, message);
                // Result code 1000 tells the calling screen that an address was saved. The
                // server's message is shown as a toast first.
                setResult(1000);
                finish();
            }

            @Override
            public void onFailure(String code, String erroMessage, String tipErrmsg, Exception e) {
                // On failure, the tip message is shown and the screen stays open, so the user can
                // correct the form and try again.
                MethodUtils.myToast(AddressAddActivity.this.mContext, tipErrmsg);

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        btnBottom.setEnabled(isAddEnable());
    }

    private boolean isAddEnable() {
        // The detail must be 2 to 50 characters long, counted before trimming. For example, "A"
        // leaves Save disabled, and "AB" passes this check.
        boolean detailOk = !TextUtils.isEmpty(etDetail.getText()) && etDetail.getText().length() >= 2 && etDetail.getText().length() <= 50;

        // Save is enabled only when name, mobile and area are all non-empty and the detail check
        // passes. The mobile number's format is not checked here.
        return !(TextUtils.isEmpty(etMobile.getText()) || TextUtils.isEmpty(mineArea.getText())
                || !detailOk
                || TextUtils.isEmpty(etName.getText()));
    }
}
