/*
 * Shared request codes, one failure result code and string keys, held as constants in a single
 * interface.
 */
package com.selvara.gzsz.constants;

public interface Constants {

    int REQUEST_CODE_SCAN = 1001;
    int REQUEST_CODE_FACE = 1002;
    int REQUEST_CODE_ADDRESS = 1005;//首页切换地址
    int REQUEST_CODE_C2B_PAY = 1004;
    String KEY_METHOD="back_command_name";
    String KEY_RESULT="result";


    int RESUST_CODE_FAIL=101;
    String KEY_URL="key_url";

}
