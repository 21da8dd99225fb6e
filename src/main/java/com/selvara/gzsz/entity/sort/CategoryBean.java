/*
 * Groups a flat list of products by their group_name into titled sub-categories. getSortTitle
 * gathers the distinct names, counting a null or empty name as "其它". getSecondList calls it, then
 * scans results once per name to build a new CategoryBean for each group. getSecondList also
 * writes that fallback name into each product's group_name, so it changes the objects held in
 * results.
 */
package com.selvara.gzsz.entity.sort;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public  class CategoryBean implements Serializable{
    public String title;
    public List<ProductBean> results;

    public static class ProductBean implements Serializable{
        public String group_id;
        public String group_name;
        public String brand_name;
        public String id;
        public String brand_logo;

        public int brand_order;
        public int group_order;


        @Override
        public String toString() {
            return "ProductBean{" +
                    "group_id='" + group_id + '\'' +
                    ", group_name='" + group_name + '\'' +
                    ", brand_name='" + brand_name + '\'' +
                    ", id='" + id + '\'' +
                    ", brand_logo='" + brand_logo + '\'' +
                    ", brand_order=" + brand_order +
                    ", group_order=" + group_order +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CategoryBean{" +
                "title='" + title + '\'' +
                ", results=" + results +
                '}';
    }



    /**对一级分类通过group_name去重获取包含所有二级分类标题
     * 一级分类重组分类树
     */
    public ArrayMap getSortTitle(){
        // Keyed by group_name.hashCode(). ArrayMap keeps its entries sorted by key hash, so titles
        // come out in order of those Integer keys, not in order of first appearance.
        ArrayMap<Integer,String> map=new ArrayMap<>();
        if (results!=null&&!results.isEmpty()){
            for (ProductBean result : results) {
                String group_name="";
                if (!TextUtils.isEmpty(result.group_name)) {
                    group_name = result.group_name;
                }else {
                    group_name="其它";
                }
                //map去重
                if (!map.containsKey(group_name.hashCode())) {
                    map.put(group_name.hashCode(),group_name);

                }

            }
        }

        return map;
    }
    /**
     * 通过二级分类标题获取对应的分类商品列表
     */
    public List<CategoryBean> getSecondList(){
        ArrayMap map = getSortTitle();
        List<CategoryBean> list=new ArrayList<>();
        if (results!=null&&!results.isEmpty()) {
            // For products named "A", "", "A", null, the map holds "A" and "其它", giving two beans:
            // "A" with the first and third products, and "其它" with the second and fourth.
            for (Object o : map.entrySet()) {
                CategoryBean bean1 = new CategoryBean();
                List<ProductBean> beanList = new ArrayList<>();
                Map.Entry mapEntry = (Map.Entry) o;
                // Every product is scanned again for every title, so the work grows as titles
                // times products.
                for (ProductBean productBean : results) {
                    String group_name="";
                    if (!TextUtils.isEmpty(productBean.group_name)) {
                        group_name=productBean.group_name;
                    }else {
                        group_name="其它";
                    }
                    productBean.group_name=group_name;
                    if (mapEntry.getValue().equals(group_name)){
                        bean1.title = mapEntry.getValue().toString();
                        beanList.add(productBean);
                        bean1.results=beanList;
                    }
                }

                list.add(bean1);
            }
        }

        return list;
    }
}
