package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * Unlike the other requests, token and uid are not filled from GlobalConfig. The caller must set
 * them.
 */
public class UserImgRequest extends BaseRequestBizParams {

    //     String   唯一凭证token
    public String token;
    //     String   用户id
    public String uid;
    //     String   文件类型
    public String file_type;
    //     String   文件结尾
    public String file_end;
    //     String   文件内容
    public String file;

}
