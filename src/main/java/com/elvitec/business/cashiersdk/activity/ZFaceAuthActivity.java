/*
 * Runs a face-recognition step that needs camera and external-storage permissions, then uploads a
 * face image for verification. Tapping the next button checks which of the three permissions are
 * missing. If any are missing, the system dialog is shown, and onRequestPermissionsResult then
 * decides whether to ask again or go on. A result for request code 100 with an OK code carries the
 * image as a string extra. toRequestFaceAuth sends that image with the user and merchant ids held
 * in the static fields of ZConstants. A non-null server reply sets RESULT_OK and closes the
 * screen.
 */
package com.elvitec.business.cashiersdk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.request.FaceAuthRequest;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ZFaceAuthActivity extends GBaseCommonActivity {

    /**
     * The three permissions are asked for as one set, so grantResults comes back in this same
     * order.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The value 100 is also the request code that onActivityResult checks, so the permission
     * callback and the activity result share one number even though they arrive through different
     * callbacks.
     */
    private final int mREquestCode = 100;
    /**
     * This scratch list is rebuilt on each call to requirePermissions; only its size decides the
     * branch.
     */
    List<String> mPermissionList = new ArrayList<>();


    @Override
    protected void initView() {
        titleBar.setTitle("人脸识别");
        titleBar.setRootBackgroundResource(R.color.z_color_fefefe);

    }

    @Override
    protected void initData() {
        // Each tap runs the permission check again; trackViewOnClick then records the click for
        // analytics.
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                requirePermissions();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void requirePermissions() {
        // Cleared first so that a repeat call after a denial does not count entries left from the
        // earlier check.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            // The full array is requested, not just the missing entries: with camera granted and
            // storage missing, the dialog still receives all three and reports camera as granted.
            ActivityCompat.requestPermissions(this, permissions, mREquestCode);
        } else {
            toFaceAuthPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case mREquestCode:
                // -1 is PackageManager.PERMISSION_DENIED. A single denial asks again for the whole
                // set unless a denied permission may no longer be asked for; the flow goes on only
                // when every permission is granted.
                boolean hasPermissionDismiss = false;//有权限没有通过
                // canAskAgain turns false when any denied permission returns false from
                // shouldShowRequestPermissionRationale, for example after the user picked "don't
                // ask again"; the method then ends without a new prompt and without moving on.
                boolean canAskAgain = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == -1) {
                        hasPermissionDismiss = true;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            canAskAgain = false;
                        }
                    }
                }
                //如果有权限没有被允许
                if (hasPermissionDismiss) {
                    if (canAskAgain) {
                        // Each denial that may still be asked about shows the dialog again, until
                        // every permission is granted or one is blocked.
                        requirePermissions();
                    }
                } else {
                    //跳转到开启摄像头的页面
                    toFaceAuthPage();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_face_auth;
    }

    private void toFaceAuthPage() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; any other code is ignored.
        if (requestCode == 100) {
            switch (resultCode) {
                //核身成功
                case -1:
                    if (data != null) {
                        String base_pic = data.getStringExtra("base_pic");
                        if (!TextUtils.isEmpty(base_pic)) {
                            toRequestFaceAuth(base_pic);
                        }
                    }
                    break;
                // 0 equals RESULT_CANCELED and is ignored without a message; any other result code
                // shows the error toast.
                case 0:

                    break;
                default:
                    GMethodUtils.myToast(mContext, "人脸内部错误");
            }
        }
    }

    /**
     * 上传人脸的图片
     *
     * @param image_info
     */
    private void toRequestFaceAuth(String image_info) {
        // The ids come from static fields in ZConstants that other screens set, such as the bank
        // list screen; empty ids are sent as they are.
        FaceAuthRequest faceAuthRequest = new FaceAuthRequest();
        faceAuthRequest.image_info = image_info;
        faceAuthRequest.image_type = "jpg";
        faceAuthRequest.user_id = ZConstants.currentUserId;
        faceAuthRequest.merchant_number = ZConstants.merchantNum;

        GcommonRequest.requestFaceAuth(mContext, faceAuthRequest, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String tag, String s) {
                // Only a non-null body counts as success; a null body leaves the screen open with
                // no message.
                if (s != null) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(String tag, String t_code, String t_msg, Exception exception) {
                // Falls back to a default text when the server message is empty.
                String mess = TextUtils.isEmpty(t_msg) ? "认证失败" : t_msg;
                GMethodUtils.myToast(mContext, mess);
            }
        });
    }


}
