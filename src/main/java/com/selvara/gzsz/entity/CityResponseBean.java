/*
 * Pairs the full area-code list with its hot subset, both of CityBean.
 */
package com.selvara.gzsz.entity;

import java.util.List;

public class CityResponseBean {
    public List<CityBean> ac_list; // 区号列表
    public List<CityBean> hot_ac_list; // 区号热门列表
}
