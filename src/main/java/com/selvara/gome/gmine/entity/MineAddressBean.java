/*
 * Describes one delivery address; it extends BaseRequestBizParams and is Parcelable so it can pass
 * between Android components. Each new instance takes uid and the latitude and longitude text from
 * GlobalConfig when it is constructed, so later changes there do not reach existing objects. The
 * address string holds area and detail separated by '*', and getSplitArea, getAreaS, getAreaDetail
 * and getAddressS split and rejoin it for display. writeToParcel and the Parcel constructor move
 * the same 17 values in the same order, and the two must stay in step.
 */
package com.selvara.gome.gmine.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.CharUtil;

public class MineAddressBean extends BaseRequestBizParams implements Parcelable {


    /**
     * address : 省*区*详细地址
     * gender : M
     * tag : 04
     * ac_code : 110105
     */
    private String uid = GlobalConfig.uid;
    private String address;
    private String contacts;
    private String phone;
    private String gender;
    private String tag;
    private String ac_code;
    /**
     * Starts at -1, which is neither of the documented values 1 (default) or 0 (not default), so
     * an untouched bean can be told apart from one set either way.
     */
    private int is_default = -1;
    private String created_time;
    private long modified_time;
    private int is_delete;
    private String name;

    public String token;

    public MineAddressBean() {
    }

    /**
     * Reads fields in the exact order and with the same types writeToParcel uses; adding, removing
     * or reordering a field on one side only shifts every later value. The uid and position
     * initializers run before this body and are then overwritten by the parcel values.
     */
    protected MineAddressBean(Parcel in) {
        pos_code = in.readString();
        id = in.readString();
        uid = in.readString();
        address = in.readString();
        phone = in.readString();
        name = in.readString();
        contacts = in.readString();
        gender = in.readString();
        tag = in.readString();
        ac_code = in.readString();
        is_default = in.readInt();
        created_time = in.readString();
        modified_time = in.readLong();
        is_delete = in.readInt();
        pos_lat = in.readString();
        pos_lon = in.readString();
        token = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild beans from a Parcel and to size arrays of them.
     */
    public static final Creator<MineAddressBean> CREATOR = new Creator<MineAddressBean>() {
        @Override
        public MineAddressBean createFromParcel(Parcel in) {
            return new MineAddressBean(in);
        }

        @Override
        public MineAddressBean[] newArray(int size) {
            return new MineAddressBean[size];
        }
    };

    public String getPos_code() {
        return pos_code;
    }

    public void setPos_code(String pos_code) {
        this.pos_code = pos_code;
    }

    private String pos_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;


    /**
     * 用户uid
     *
     * @return
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 详细地址(选择区域信息)
     * @return
     */
    public String getAddress() {
        return !TextUtils.isEmpty(address) ? address : "";
    }

    /**
     * Joins area and detail without the first separator: "A*B*C" gives "A" + "B*C" = "AB*C", and
     * "A" alone gives "A".
     */
    public String getAddressS() {
        return getAreaS() + getAreaDetail();
    }

    /**
     * Splits at the first '*' only, because of the limit 2: "A*B*C" gives ["A", "B*C"]. An empty
     * address returns an empty array, and an address with no '*' gives a one-element array.
     */
    public String[] getSplitArea() {
        if (getAddress().isEmpty()) {
            return new String[0];
        }
        String[] sArea = getAddress().split("\\*", 2);
        return sArea;
    }

    /**
     * With no '*' the whole address counts as the area, and getAreaDetail then gives "";
     * getSplitArea is recomputed on each call.
     */
    public String getAreaS() {
        return getSplitArea().length > 1 ? getSplitArea()[0] : getAddress();
    }

    public String getAreaDetail() {
        return getSplitArea().length > 1 ? getSplitArea()[1] : "";
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 联系人姓名
     *
     * @return
     */
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * 联系人手机号
     *
     * @return
     */
    public String getPhone() {
        return phone;
    }

    public String getPhoneS() {
        return CharUtil.getPhoneHint(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * tag为 00代表家庭 01代表办公室  03为学校/04为其他
     *
     * @return
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAc_code() {
        return ac_code;
    }

    public void setAc_code(String ac_code) {
        this.ac_code = ac_code;
    }

    /**
     * 是否默认地址
     * 1：默认地址，0：非默认地址，
     *
     * @return
     */
    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public long getModified_time() {
        return modified_time;
    }

    public void setModified_time(long modified_time) {
        this.modified_time = modified_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Built by concatenation, so the GlobalConfig coordinates become strings, read once when the
     * bean is created.
     */
    private String pos_lat = "" + GlobalConfig.la;
    private String pos_lon = "" + GlobalConfig.lo;

    public String getPos_lat() {
        return pos_lat;
    }

    public void setPos_lat(String pos_lat) {
        this.pos_lat = pos_lat;
    }

    public String getPos_lon() {
        return pos_lon;
    }

    public void setPos_lon(String pos_lon) {
        this.pos_lon = pos_lon;
    }

    public String getName() {
        return !TextUtils.isEmpty(name) ? name : "";
    }

    /**
     * Name, two spaces, then the phone text from CharUtil.getPhoneHint; a null name appears as ""
     * rather than "null".
     */
    public String getNamePhone() {
        return getName() + "  " + getPhoneS();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in the order the Parcel constructor reads them; the ints and the long must
     * keep writeInt and writeLong to match readInt and readLong.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pos_code);
        parcel.writeString(id);
        parcel.writeString(uid);
        parcel.writeString(address);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeString(contacts);
        parcel.writeString(gender);
        parcel.writeString(tag);
        parcel.writeString(ac_code);
        parcel.writeInt(is_default);
        parcel.writeString(created_time);
        parcel.writeLong(modified_time);
        parcel.writeInt(is_delete);
        parcel.writeString(pos_lat);
        parcel.writeString(pos_lon);
        parcel.writeString(token);
    }
}
