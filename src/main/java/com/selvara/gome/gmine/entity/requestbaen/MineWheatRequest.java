/*
 * Paged ledger query: it asks for the first page of ten rows for the uid copied from GlobalConfig
 * when built. The other filters default to empty strings, and act_type defaults to "0", until the
 * caller sets them.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineWheatRequest extends BaseRequestBizParams {
    public String account_id="";
    public String uid = GlobalConfig.uid;
    public String act_type="0";
    public String forward="";
    public String month="";
    public int pager=1;
    public int pager_len=10;
}
