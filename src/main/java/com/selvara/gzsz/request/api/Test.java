/*
 * Keeps a recent-tags list. addList returns a new list in which every element equal to the given
 * tag is removed, the tag is appended last, and only the last ten entries are kept. main runs
 * addList on eleven tags and prints the result newest first. Both methods require Android N for
 * the stream and forEach calls.
 */
package com.selvara.gzsz.request.api;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.selvara.gzsz.entity.TagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class Test {

    //1.如果集合中已存在该数据则先删除，再添加在集合的最后一位
    //2.如果集合数据超过10位，只保留最后10位数据
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static List<TagModel> addList(List<TagModel> list, TagModel cachCurrentTag) {
        // Equality comes from TagModel.equals; if that is not overridden, only the same instance
        // is removed. The input list is read, not changed.
        List<TagModel> collect = list.stream()
                .filter(p -> !p.equals(cachCurrentTag))
                .collect(Collectors.toList());
        collect.add(cachCurrentTag);
        if (collect.size() > 10) {
            //如果collect的容量大于10
            //便只取最后十个
            return collect.subList(collect.size() - 10, collect.size());
        } else {
            return collect;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void main(String[] args) {
        List<TagModel> list = new ArrayList<>();
        list.add(new TagModel("aa", true));
        list.add(new TagModel("bb", true));
        list.add(new TagModel("ee", true));
        list.add(new TagModel("cc", true));
        list.add(new TagModel("dd", true));
        list.add(new TagModel("ff", true));
        list.add(new TagModel("gg", true));
        list.add(new TagModel("hh", true));
        list.add(new TagModel("ii", true));
        list.add(new TagModel("jj", true));
        list.add(new TagModel("kk", true));


        // Trace: eleven tags go in. If the new "ee" equals the stored one, filtering leaves ten,
        // appending makes eleven, and the sublist from 1 to 11 drops "aa".
        List<TagModel> collect = addList(list, new TagModel("ee", true));
        // Reversed so the newest tag, "ee", prints first.
        Collections.reverse(collect);
        collect.forEach((Consumer<TagModel>) System.out::println);

    }

}
