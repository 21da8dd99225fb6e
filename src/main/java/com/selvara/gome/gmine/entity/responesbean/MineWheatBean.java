/*
 * One ledger entry, kept Serializable so it can be passed whole between screens. Its direction
 * string and integer amount are turned into display text in two ways: a plain signed string, or a
 * styled span whose sign and color depend on the direction. The styled helpers all route through
 * getTbValue, which fills a SpannableBean and hands it to ViewUtil. Some getters return "" in
 * place of null or empty values.
 */
package com.selvara.gome.gmine.entity.responesbean;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;

public class MineWheatBean implements Serializable{

    private String trans_time;
    private String id;

    //标识财富币是收还是支出
    //收入/支出
    public String getForwardValue() {
        // The emptiness check also keeps a null forward out of the switch, which would throw
        // NullPointerException on a null String. Example: amount 20 gives "+20" for "收入", "-20"
        // for "支出", and "20" for any other or missing value.
        if (!TextUtils.isEmpty(forward)) {
            switch (forward) {
                case "收入":
                    return String.format("+%d", amount);
                case "支出":
                    return String.format("-%d", amount);
                default:
                    return String.format("%d", amount);
            }
        }
        return String.format("%d", amount);
    }

    /**
     * This is the styled version of the same choice: "收入" picks getIn, "支出" picks getOut, and a
     * null, empty or unknown forward picks getNormal.
     */
    public SpannableStringBuilder getForwardValue1() {
        if (!TextUtils.isEmpty(forward)) {
            switch (forward) {
                case "收入":
                    return getIn();
                case "支出":
                    return getOut();
                default:
                    return getNormal();
            }
        }
        return getNormal();
    }

    //收入样式
    public SpannableStringBuilder getIn() {
        // The amount is turned into text with amount + "", so 20 becomes "20" and the "+" is
        // placed in front as a separate first part.
        return getTbValue("+", amount + "", 16, 16, "#E8380D", "#E8380D", Typeface.NORMAL, Typeface.NORMAL);
    }

    //支出样式
    public SpannableStringBuilder getOut() {
        // Expense and no-sign entries share the same color strings, so the only visible difference
        // is the "-" prefix.
        return getTbValue("-", amount + "", 16, 16, "#999999", "#999999", Typeface.NORMAL, Typeface.NORMAL);
    }

    //无符号样式
    public SpannableStringBuilder getNormal() {
        // The first part is an empty string, so only the amount shows, with the same size and
        // color as an expense entry.
        return getTbValue("", amount + "", 16, 16, "#999999", "#999999", Typeface.NORMAL, Typeface.NORMAL);
    }

    /**
     * 设置两个字符不同的大小和样式
     */
    public SpannableStringBuilder getTbValue(String firstT, String secondT, float firstSize, float secondSize,
                                              String firstColor, String secondColor, int fTypeFace, int sTypeFace) {

        // The context comes from the application, not an Activity, so this works from a plain data
        // object that holds no view reference.
        SpannableBean spannableBean = new SpannableBean();
        spannableBean.context = AppUtil.getApp();
        spannableBean.firstT = firstT;
        spannableBean.secondT = secondT;

        spannableBean.fTypeFace = fTypeFace;
        spannableBean.sTypeFace = sTypeFace;
        spannableBean.firstSize = firstSize;
        spannableBean.secondSize = secondSize;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so callers
        // must pass well-formed color strings such as "#999999".
        spannableBean.firstColor = Color.parseColor(firstColor);
        spannableBean.secondColor = Color.parseColor(secondColor);

        // The two parts, each with its own size, color and typeface, are joined into one
        // SpannableStringBuilder by ViewUtil.
        return ViewUtil.getSPDoubleStyle(spannableBean);
    }

    private String forward;
    /**
     * The amount is held as an int, which is what the %d formats in getForwardValue require.
     */
    private int amount;
    private String uid;
    private Object creator;
    private Object modifier;
    private int version;
    private String biz_type;
    private String account_id;
    private int is_delete;
    private String created_time;
    private String modified_time;


    public String getTrans_time() {
        return trans_time;
    }

    public void setTrans_time(String trans_time) {
        this.trans_time = trans_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBiz_type() {
        // A null or empty biz_type comes back as "", so callers can bind it to text without a null
        // check.
        return !TextUtils.isEmpty(biz_type) ? biz_type : "";
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCreated_time() {
        // Like getBiz_type, this returns "" for a missing creation time.
        return !TextUtils.isEmpty(created_time) ? created_time : "";
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
