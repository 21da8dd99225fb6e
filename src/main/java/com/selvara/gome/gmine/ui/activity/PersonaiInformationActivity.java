/*
 * Shows and edits the signed-in user's profile, starting from the profile cached under "user_info"
 * in PreferenceUtil. initData fills the views and keeps uid and token, and every server update
 * needs both. Birthday and gender are picked in dialogs and sent through requestUpdateUserInfo,
 * whose success callback refreshes the matching text. Head and cover images go through the image
 * selector and come back in onActivityResult. They are then uploaded as base64 by
 * requesUpdataUserImg. Nickname and signature are edited in separate screens, and only the text
 * they return is shown here.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.BitmapAndBase64;
import com.selvara.gome.gcommon.util.DateUtil;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserImgRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserUpdateRequest;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonaiInformationActivity extends BaseCommonActivity {
    private TitleBar titleBar;
    private RelativeLayout dateNextView;
    private RelativeLayout sexNextView;
    private List<String> sexList;
    private TextView dateTv, sexTv, userIdTv;
    private RoundImageView headImg;
    private ImageView coverImage;
    /**
     * Request codes tell onActivityResult which screen is returning. The head and cover codes have
     * the same numbers as the file_type strings "1001" and "1002" sent on upload.
     */
    private final int REQUEST_HEAD_CODE = 1001;
    private final int REQUEST_COVER_CODE = 1002;
    private final int REQUEST_NICK_NAME_CODE = 1003;
    private final int REQUEST_SIGN_CODE = 1004;
    /**
     * Set when a birthday is picked, so it holds the last birthday request. The gender picker
     * builds its own local request instead.
     */
    private UserUpdateRequest userUpdateRequest;
    private TextView signTv, nickNameTv;
    /**
     * Copied from the cached profile in initData and attached to every update and upload. If
     * either is empty, requestUpdateUserInfo sends nothing and shows an error toast.
     */
    private String uid, token;
    private RelativeLayout signLayout, nickNameLayout;

    @Override
    protected void initData() {
        // initData writes to views found in initView, so it depends on initView having run first.
        // If no cached profile exists, it returns here and uid and token stay null.
        UserProfileBean userProfileBean = (UserProfileBean) PreferenceUtil.get("user_info");
        if (!MethodUtils.isNotEmpty(userProfileBean)) return;
        if (!TextUtils.isEmpty(userProfileBean.token)) {
            token = userProfileBean.token;
        }
        if (!TextUtils.isEmpty(userProfileBean.signature)) {
            signTv.setText(userProfileBean.signature);
        }
        if (!TextUtils.isEmpty(userProfileBean.nick_name)) {
            nickNameTv.setText(userProfileBean.getNick_name());
        }
        if (!TextUtils.isEmpty(userProfileBean.birth_day)) {
            dateTv.setText(userProfileBean.birth_day);
        }
        if (!TextUtils.isEmpty(userProfileBean.gender)) {
            // Gender "0" is shown as 女 and "1" as 男. Any other value leaves the text as the layout
            // set it, unlike the update callback, which shows 保密.
            if (userProfileBean.gender.equals("0")) {
                sexTv.setText("女");
            } else if (userProfileBean.gender.equals("1")) {
                sexTv.setText("男");
            }
        }
        if (!TextUtils.isEmpty(userProfileBean.avatar)) {
            GlideUtil.loadImageLoading(this, userProfileBean.avatar, headImg, R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
        }
        if (!TextUtils.isEmpty(userProfileBean.cover)) {
            GlideUtil.loadImageLoading(this, userProfileBean.cover, coverImage, R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
        }
        if (!TextUtils.isEmpty(userProfileBean.uid)) {
            uid = userProfileBean.uid;
            userIdTv.setText(uid);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personai_information;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar_view);
        titleBar.setTitle("个人信息");
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        titleBar.setLeftLayoutClickListener(v -> finish());

        dateNextView = findViewById(R.id.personi_information_date_lay);
        dateNextView.setOnClickListener(v -> {
            // The click is dropped when MethodUtils.isFastClick() returns false, so a quick second
            // tap does not open a second picker.
            if (!MethodUtils.isFastClick()) return;
            dateSelector();
        });

        userIdTv = findViewById(R.id.personi_information_user_id);
        sexNextView = findViewById(R.id.personi_information_sex_lay);
        sexNextView.setOnClickListener(v -> {
            sexSelector();
        });

        dateTv = findViewById(R.id.personi_information_date);
        sexTv = findViewById(R.id.personi_information_sex);
        headImg = findViewById(R.id.personi_information_user_head);
        // Head and cover both open the same selector. Only the type string differs, and it decides
        // which request code is used.
        findViewById(R.id.item_user_header).setOnClickListener(v -> {
            initISNav("head");
        });
        coverImage = findViewById(R.id.personi_information_user_cover);
        coverImage.setOnClickListener(v -> {
            initISNav("cover");
        });
        signLayout = findViewById(R.id.personi_information_user_sign_layout);
        nickNameLayout = findViewById(R.id.personai_information_nickname_layout);
        signLayout.setOnClickListener(v -> {
            if (!MethodUtils.isFastClick()) return;
            Intent signIntent = new Intent(PersonaiInformationActivity.this, UpdateSignActivity.class)
                    .putExtra("signature", signTv.getText().toString().trim());
            startActivityForResult(signIntent, REQUEST_SIGN_CODE);
        });

        nickNameLayout.setOnClickListener(v -> {
            if (!MethodUtils.isFastClick()) return;
            Intent signIntent = new Intent(PersonaiInformationActivity.this, UpdateNickNameActivity.class)
                    .putExtra("nickName", nickNameTv.getText().toString().trim());
            startActivityForResult(signIntent, REQUEST_NICK_NAME_CODE);
        });
        // These views are looked up after the click listeners are set. This is fine, because the
        // listeners read them only when clicked.
        signTv = findViewById(R.id.personi_information_user_sign);
        nickNameTv = findViewById(R.id.personi_information_user_nickname);
    }

    /**
     * 生日选择
     */
    private void dateSelector() {
        TimePickerView pvTime = new TimePickerBuilder(PersonaiInformationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date timeNow = new Date(System.currentTimeMillis());
                // A birthday later than the current moment is rejected with a toast, and nothing
                // is sent.
                if (date.getTime() > timeNow.getTime()) {
                    showToast(PersonaiInformationActivity.this, "生日不能大于当前时间");
                    return;
                }
                userUpdateRequest = new UserUpdateRequest();
                // Only birth_day is filled in. uid and token are added later in
                // requestUpdateUserInfo.
                userUpdateRequest.birth_day = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_DAY);
                requestUpdateUserInfo(userUpdateRequest, "day");
            }
        }).build();
        pvTime.show();
    }

    /**
     * 性别选择
     */
    private void sexSelector() {
        // The list order fixes the meaning of the picked index. Index 0 (女) is sent as gender 0
        // and index 1 (男) as gender 1, which matches how gender strings are shown in initData and
        // in the update callback.
        sexList = new ArrayList<>();
        sexList.add("女");
        sexList.add("男");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonaiInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
                userUpdateRequest.gender = options1;
                requestUpdateUserInfo(userUpdateRequest, "sex");
            }
        }).build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * 请求更新用户信息
     */
    private void requestUpdateUserInfo(UserUpdateRequest userUpdateRequest, final String type) {
        // Fills in uid and token and sends the request. The type string ("sex" or "day") decides
        // which text view the server's returned profile updates.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            userUpdateRequest.uid = uid;
            userUpdateRequest.token = token;
            GMineRequest.requestUpdateUserInfo(this, userUpdateRequest, new GJsonCallBack<UserProfileBean>(this) {
                @Override
                public void onSuccess(String message, UserProfileBean userProfileBean) {
                    // On success the view shows the value the server returned, not the picked one.
                    // For example, picking 男 sends gender 1, and if the response carries gender
                    // "1", sexTv shows 男.
                    if (type.equals("sex")) {
                        if (userProfileBean.gender.equals("0")) {
                            sexTv.setText("女");
                        } else if (userProfileBean.gender.equals("1")) {
                            sexTv.setText("男");
                        } else {
                            sexTv.setText("保密");
                        }
                    } else if (type.equals("day")) {
                        dateTv.setText(userProfileBean.birth_day);
                    }
                    // Posts the same EventMessage that an image upload posts after success.
                    EventBusUtil.post(new EventMessage<>(1118481, "登陆成功"));
                }

                @Override
                public void onFailure(String code, String msg, String data, Exception e) {

                }
            });
        } else {
            showToast(PersonaiInformationActivity.this, "数据错误");
        }
    }

    private void initISNav(String type) {
        // The selector is given a Glide-backed loader every time, before it is opened.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // One image at a time, with the camera allowed. The image is cropped to a 1:1 ratio with a
        // 200 by 200 output, so head and cover get the same square crop.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.icon_return)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();
        if (type.equals("head")) {
            ISNav.getInstance().toListActivity(this, config, REQUEST_HEAD_CODE);
        } else if (type.equals("cover")) {
            ISNav.getInstance().toListActivity(this, config, REQUEST_COVER_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A branch runs only when the request code matches and the result is RESULT_OK. A
        // cancelled screen is ignored.
        if (requestCode == REQUEST_HEAD_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The selector returns its paths under "result". Each path is uploaded on its own, and
            // with maxNum(1) that normally means one upload.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                requesUpdataUserImg(path, "1001");
            }
        } else if (requestCode == REQUEST_COVER_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                requesUpdataUserImg(path, "1002");
            }
        } else if (requestCode == REQUEST_NICK_NAME_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            String nickName = data.getStringExtra("nick_name");
            // Only the label is updated. The nickname and signature screens return the value under
            // "nick_name" and "signature", and this screen sends no request of its own for them.
            nickNameTv.setText(nickName);
        } else if (requestCode == REQUEST_SIGN_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            String signature = data.getStringExtra("signature");
            signTv.setText(signature);
        }

    }

    //请求用户上传头像和封面
    private void requesUpdataUserImg(String path, final String file_type) {
        // An empty path is skipped, so no request is made for it.
        if (MethodUtils.isEmpty(path)) {
            return;
        }
        UserImgRequest userImgRequest = new UserImgRequest();
        userImgRequest.file_type = file_type;//1001 上传头像，1002上传封面
        userImgRequest.file_end = "jpeg";
        // The file is decoded to a Bitmap and base64-encoded, then prefixed as a JPEG data URI,
        // which matches file_end "jpeg".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String imgBase64 = BitmapAndBase64.bitmapToBase64(bitmap);
        String imgBase64Path = "data:image/jpeg;base64," + imgBase64;
        userImgRequest.file = imgBase64Path;
        userImgRequest.uid = uid;
        userImgRequest.token = token;
        GMineRequest.requestUpdateUserImg(PersonaiInformationActivity.this, userImgRequest, new GLoadingCallBack<String>(this, true) {
            @Override
            public void onSuccess(String message, String o) {
                try {
                    // The new image URL is read from the response's "avatar" field for both
                    // uploads. file_type "1001" updates the head view, and any other value updates
                    // the cover view.
                    String url = new JSONObject(o).optString("avatar");
                    if (file_type.equals("1001")) {
                        GlideUtil.loadImageLoading(PersonaiInformationActivity.this, url, headImg, R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
                    } else {
                        GlideUtil.loadImageLoading(PersonaiInformationActivity.this, url, coverImage, R.mipmap.icon_default_header_login, R.mipmap.icon_default_header_login);
                    }
                    EventBusUtil.post(new EventMessage<>(1118481, "登陆成功"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    MethodUtils.e("头像上传失败=" + e.toString());
                }
            }

            @Override
            public void onFailure(String code, String msg, String data, Exception e) {
                MethodUtils.e("头像上传失败=" + code + msg + data);
            }
        });
    }

}
