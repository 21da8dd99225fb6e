/*
 * Bank card list screen with two tabs, savings cards and credit cards, each a BankListFragment
 * told which kind to show through a "bankType" argument. initView fills the title and fragment
 * lists in matching order and hands both, with the support fragment manager, to TabFmAdapter. It
 * then links the tab strip to the pager so that tab taps and swipes stay in step.
 */
package com.elvitec.business.cashiersdk.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.fragment.BankListFragment;
import com.elvitec.business.cashiersdk.fragment.TabFmAdapter;
import com.elvitec.business.cashiersdk.fragment.ZBaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SupportBankListActivity extends GBaseCommonActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    List<ZBaseLazyFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();


    @Override
    protected void initView() {
        if (titleBar != null) {
            titleBar.setTitle("银行卡列表");
        }
        tabLayout = findViewById(R.id.tl_tabs);
        viewPager = findViewById(R.id.vp_content);
        // Labels are added only to an empty list, so a repeated call would not duplicate the tabs;
        // tab 0 is savings and tab 1 is credit.
        if (titles != null){
            if (titles.size() == 0){
                titles.add("储蓄卡");
                titles.add("信用卡");
            }
        }
        if (fragments != null){
            if (fragments.size() == 0){
                BankListFragment fragment01 = new BankListFragment();
                Bundle messageBundle = new Bundle();
                // Here "01" goes with the savings tab and "02" with the credit tab. "01" is also
                // the card_type that the add-card message screen labels as a savings card.
                messageBundle.putString("bankType","01");
                fragment01.setArguments(messageBundle);
                fragments.add(fragment01);

                BankListFragment fragment02 = new BankListFragment();
                Bundle messageBundle02 = new Bundle();
                messageBundle02.putString("bankType","02");
                fragment02.setArguments(messageBundle02);
                fragments.add(fragment02);
            }
        }
        TabFmAdapter adapter = new TabFmAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_support_bank_list;
    }


}
