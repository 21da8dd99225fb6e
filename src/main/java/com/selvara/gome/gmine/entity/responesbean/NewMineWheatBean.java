/*
 * Groups a month label with the ledger entries shown under it, for example one list section per
 * month.
 */
package com.selvara.gome.gmine.entity.responesbean;

import java.util.List;

public class NewMineWheatBean {

    public String month;
    public List<MineWheatBean> data;
}
