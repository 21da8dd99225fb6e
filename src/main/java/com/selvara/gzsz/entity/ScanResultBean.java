package com.selvara.gzsz.entity;

/**
 * Both fields are Strings, so compare codes as text, e.g. "0".
 */
public class ScanResultBean {
    //业务类型（0-99 预留给系统；100- 自定义）
    //0 账单业务 账单号 123456
    //100 任意类型业务 用一串字符串，来标识码里面的含义
    public String business_type;
    //0 表示成功收到请求 1-鉴权失败 2-业务处理中 3-订单不存在 4-订单过期失效
    public String status;
}
