/*
 * Turns a raw response into typed callbacks. An outer code of 000 with sub code 000000 leads to
 * signature verification, extraction of the biz_params field and conversion into the type argument
 * T. Any other code combination ends in failure, with a code and message taken from the body or a
 * local fallback. The request hooks start and requestFinish map to onStart and onFinish, while
 * success and failure route to the abstract onSuccess and onFailure, so subclasses can intercept
 * them. T is read from the runtime class's direct generic superclass, so subclasses must give a
 * concrete type argument.
 */
package com.selvara.gome.ghttp.network2.callback;

import android.content.Context;
import android.text.TextUtils;

import com.selvara.gome.ghttp.network2.constants.Cons_http;
import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <P>
 * 描述：json解析回调，加密验签在这里处理，请求成功后结果处理在这里
 * </P>
 */
public abstract class GJsonCallBack<T> extends GBaseCallBack {
    private Context mContext;

    public GJsonCallBack(Context context) {
        mContext = context;
    }
    /**
     * 请求开始
     */
    @Override
    public void start() {
        onStart();
    }

    @Override
    public void response(String resultCode, String result) {
        prepareResponse(resultCode , result);
    }

    /**
     * 处理请求回来的数据
     */
    private void prepareResponse(String resultCode, String result){
        if (Cons_http.success_000.equals(resultCode)) {
            if (!TextUtils.isEmpty(result)) {
                if (Cons_http.success_000000.equals(GMethodUtils.getSubReturnCode(result))) {
                    //请求成功，校验签名
                    boolean isVerify = MacHash256Util.verifySign(result, true);
                    if (!isVerify) {
                        failure(Cons_http.RETURN_CODE_PARSER_ERROR, result, "验签错误", null);
                        return;
                    }

                    String biz_params_str = JsonUtils.getJsonVaule(result, Cons_http.PARAMS_BIZ_PARAMS);
                    // The unchecked cast does nothing at runtime because T is erased, so t simply
                    // starts as the raw string. It is replaced below when biz_params is non-empty.
                    T t = (T) biz_params_str;
                    if (!TextUtils.isEmpty(biz_params_str)) {
                        try {
                            Gson gson = new Gson();
                            // For an anonymous new GLoadingCallBack<User>(ctx){...}, the direct
                            // superclass is GLoadingCallBack<User>, so the type found is User. If
                            // no type can be found, the throw happens inside this try and ends as
                            // success with null.
                            Type typeToken = getSuperclassTypeParameter(getClass());
                            // A String type argument passes the raw biz_params text through
                            // unchanged instead of letting Gson parse it as JSON.
                            t = typeToken.equals(new TypeToken<String>() {
                            }.getType()) ? (T) biz_params_str : gson.fromJson(biz_params_str, typeToken);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                            GMethodUtils.e("Gson_err://" + exp.toString());
                            // Deserialization errors are still reported as success with code
                            // 000000 but a null result, so onSuccess must accept null.
                            success(Cons_http.success_000000, null);
                            return;
                        }
                        success(Cons_http.success_000000, t);
                    } else {
                        // An empty or missing biz_params also yields success with a null result.
                        success(Cons_http.success_000000, null);
                    }
                } else if (Cons_http.INVALID_900004.equals(GMethodUtils.getSubReturnCode(result))){
                    //httpCode==000,登录失效
                    senLoginInvalid();
                    String errorCode = GMethodUtils.getSubReturnCode(result);
                    if (!GMethodUtils.isEmpty(errorCode)) {
                        failure(errorCode, result, GMethodUtils.getErrText(result), null);
                    } else {
                        //解析错误
                        errorCode = Cons_http.RETURN_CODE_PARSER_ERROR;
                        failure(errorCode, result, "登录失效", null);
                    }
                } else {//httpCode==000，业务异常
                    String errorCode = GMethodUtils.getSubReturnCode(result);
                    if (!GMethodUtils.isEmpty(errorCode)) {
                        failure(errorCode, result, GMethodUtils.getErrText(result), null);
                    } else {
                        //解析错误
                        errorCode = Cons_http.RETURN_CODE_PARSER_ERROR;
                        failure(errorCode, result, "解析错误", null);
                    }
                }
            } else {//httpCode==000，result为null
                // Outer code 000 with an empty body is reported as -3 with a generic network
                // message.
                String errorCode = Cons_http.RETURN_CODE_PARSER_ERROR;
                failure(errorCode, result, "网络请求异常", null);
            }

        } else {//httpCode != 000
            // Outside 000, the error code comes from the outer return code rather than the sub
            // code. If the body yields none, -3 is used with the message 解析错误.
            String errorCode = GMethodUtils.getReturnCode(result);
            if (!GMethodUtils.isEmpty(errorCode)) {
                failure(errorCode, result, GMethodUtils.getErrText(result), null);
            } else {
                //解析错误
                errorCode = Cons_http.RETURN_CODE_PARSER_ERROR;
                failure(errorCode, result, "解析错误", null);
            }
        }
    }

    /**
     * Reads the first type argument of the given class's direct generic superclass and
     * canonicalizes it for Gson. If that superclass is not parameterized, for example a class
     * extending a non-generic subclass of this one, a RuntimeException is thrown.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        Type mType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        return mType;
    }

    public void success(String code, T t){
        onSuccess(code, t);
    }

    public void failure(String code, String result, String msg, Exception e){
        onFailure(code, result, msg, e);
    }

    /**
     * 请求开始
     */
    public void onStart(){}

    /**
     * 请求成功，结果
     */
    public abstract void onSuccess(String code, T t);

    /**
     * 请求失败
     */
    public abstract void onFailure(String code, String result, String msg, Exception e);


    /**
     * 请求结束
     */
    public void onFinish(){}


    /**
     * 请求失败，主要是网络不可用或者超时
     */
    @Override
    public void failure(String msg, Exception e) {
        // Transport-level failures carry code -2 and a null result body.
        failure(Cons_http.RETURN_CODE_NET_ERROR, null, msg, e);
    }

    /**
     * 请求结束
     */
    @Override
    public void requestFinish() {
        onFinish();
    }

    /**
     * Loads the event helper by name at runtime, creates it with its no-arg constructor and
     * invokes its no-arg senLoginInvalid. The listed reflective errors are only printed, so the
     * caller's failure callback still runs afterwards.
     */
    public void senLoginInvalid(){
        //通过反射调用EventBusUtil.senLoginInvalid()
        try {
            Class<?> clz = Class.forName("com.selvara.gome.gcommon.util.EventBusUtil");
            Object o = clz.newInstance();
            Method method = clz.getDeclaredMethod("senLoginInvalid");
            method.setAccessible(true);
            method.invoke(o);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
