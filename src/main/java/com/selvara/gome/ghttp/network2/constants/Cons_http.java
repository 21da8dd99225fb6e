/*
 * Shared JSON keys and codes: the code/msg and sub_code/sub_msg response fields, success codes 000
 * and 000000, login-invalid 900004, request field names, and negative codes produced locally.
 */
package com.selvara.gome.ghttp.network2.constants;

/**
 * <P>
 * 描述：通用的
 * </P>
 */
public class Cons_http {

    public static final String op_ret_code = "code";
    public static final String op_err_msg = "msg";
    public static final String sub_ret_code = "sub_code";
    public static final String sub_ret_msg = "sub_msg";

    public static final String success_000 = "000";
    public static final String success_000000 = "000000";

    public static final String INVALID_900004 = "900004";

    //---------------------上传数据时使用
    public static final String PARAMS_METHOD = "method";
    public static final String PARAMS_SIGN_TYPE = "sign_type";
    public static final String PARAMS_SIGN = "sign";
    public static final String PARAMS_BIZ_PARAMS = "biz_params";

    /**
     * GJsonCallBack uses -3 for parse and signature-check failures and -2 for transport failures.
     */
    public static final String RETURN_CODE_PARSER_ERROR = "-3";// 解析错误
    public static final String RETURN_CODE_NET_ERROR = "-2";// 网络错误
    public static final String RETURN_CODE_SIGNATURE_ERROR = "-4";// 签名错误
}
