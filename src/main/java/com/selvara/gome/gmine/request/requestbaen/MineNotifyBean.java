/*
 * Carries pager starting at 1 and pager_len taken from GConstants.PageSize.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gmodel.GConstants;

public class MineNotifyBean extends BaseRequestBizParams {

   public int pager_len = GConstants.PageSize;
   public int pager = 1;
}
