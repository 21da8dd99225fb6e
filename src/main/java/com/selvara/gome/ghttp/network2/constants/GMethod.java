package com.selvara.gome.ghttp.network2.constants;

/**
 * The HTTP methods OkHttpTask can send.
 */
public enum GMethod {
    POST, GET, PUT, DELETE, HEAD, PATCH
}
