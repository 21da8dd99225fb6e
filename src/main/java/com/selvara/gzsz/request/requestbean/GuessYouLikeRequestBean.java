/*
 * Guess-you-like parameters: a user id plus terminal preset to the string "2".
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName GuessYouLikeRequestBean
 **/
public class GuessYouLikeRequestBean extends BaseRequestBizParams {
    public String uid;
    public String terminal = "2";
}
