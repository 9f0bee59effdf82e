/*
 * Checks the logged-in user's verification value before an action is allowed, reading it again
 * from UserLoginBiz on each call. It uses the same value-to-step mapping as UserCertificationUtils
 * but shows every prompt through PopWindowUtilKt. For an unfinished step a prompt is displayed
 * whose confirm callback opens the matching screen, and the method returns false.
 * certificationStatus requires value "5"; certificationStatusFace only requires the first two
 * steps and passes through empty or unmapped values. The singleton keeps no fields besides itself,
 * so both checks are independent.
 */
package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.content.Intent;

import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.MineDrivingLicenseAuditActivity;
import com.bt.smart.truck_broker.module.mine.MineIdCardCertificationActivity;
import com.bt.smart.truck_broker.module.mine.SignPlatformActivity;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;

public class UserCertificationUtilsKt {
    /**
     * Holds the single shared instance once getInstance has created it; it is null before the
     * first call.
     */
    public static UserCertificationUtilsKt instance;

    private UserCertificationUtilsKt() {
    }

    /**
     * Creates the instance on first use; the second null test inside the lock keeps two threads
     * that passed the first test from both constructing it.
     */
    public static  UserCertificationUtilsKt getInstance() {
        if (instance == null) {
            synchronized (UserCertificationUtilsKt.class) {
                if (instance == null) {
                    instance = new UserCertificationUtilsKt();
                }
            }
        }
        return instance;
    }


    /**
     * 判断用户认证状态
     */
    public  boolean certificationStatus(final Context context) {//（0 未认证 1已实名 2人脸认证 3协议签署 4车辆认证 5行驶证认证）
        // An empty stored value bypasses the mapping and the method returns false at its end, with
        // no prompt shown.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified())) {

            int status = -1;
            // "4" shares step 3. Unlisted values keep status at -1, so no popup is shown and the
            // result is false.
            switch (UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified()) {
                case "0":
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                case "2":
                    status = 2;
                    break;
                case "3":
                case "4":
                    status = 3;
                    break;
                case "5":
                    status = 4;
                    break;
            }
            // Each unfinished step shows one prompt and blocks. Example: stored "2" gives step 2,
            // the agreement prompt whose callback opens SignPlatformActivity, and false; stored
            // "5" gives step 4, the one case that returns true.
            switch (status) {
                case 0:
                    PopWindowUtilKt.getInstance()
                            .showPopupWindowCertification(context, "您还未实名认证，请认证后进行该操作", "去认证", new PopWindowUtilKt.OnCountersignListener() {
                                @Override
                                public void countersign() {
                                    Intent intent = new Intent(context, MineIdCardCertificationActivity.class);
                                    context.startActivity(intent);
                                }
                            });
                    // Unlike the other steps this one breaks, but the path ends at return false
                    // anyway, so the result for step 0 is the same.
                    break;
                case 1:
                    PopWindowUtilKt.getInstance().showPopupWindowCertification(context, "您还未完成人脸认证，请认证后进行该操作", "去认证", new PopWindowUtilKt.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            // Started only when the prompt invokes countersign, from the context
                            // captured when the check ran.
                            Intent intent = new Intent(context, FaceVerifyDemoActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 2:
                    PopWindowUtilKt.getInstance().showPopupWindowCertification(context, "您还未签署平台协议，请签署后进行该操作", "去签署", new PopWindowUtilKt.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            Intent intent = new Intent(context, SignPlatformActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 3:
                    PopWindowUtilKt.getInstance().showPopupWindowCertification(context, "您还未完成驾驶证与行驶证认证，请完成认证后进行该操作", "去认证", new PopWindowUtilKt.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            //车辆认证
                            Intent intent = new Intent(context, MineDrivingLicenseAuditActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 4:
                    return true;
            }
        }
        return false;
    }
/**
 * 判断用户是否实名认证状态
 */
    public  boolean certificationStatusFace(final Context context) {//（0 未认证 1已实名 2人脸认证 3协议签署 4车辆认证 5行驶证认证）
        // For this check an empty stored value is not a block: both switches are skipped and the
        // final return true lets the action proceed.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified())) {

            int status = -1;
            // Maps just "0", "1" and "5"; values "2", "3" and "4" leave status at -1, so no case
            // below matches and the method returns true without a prompt.
            switch (UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified()) {
                case "0":
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                case "5":
                    status = 2;
                    break;

            }
            // Steps 0 and 1 prompt for ID card and face verification and return false; step 2
            // returns true.
            switch (status) {
                case 0:
                    PopWindowUtilKt.getInstance()
                            .showPopupWindowCertification(context, "您还未实名认证，请认证后进行该操作", "去认证", new PopWindowUtilKt.OnCountersignListener() {
                                @Override
                                public void countersign() {
                                    Intent intent = new Intent(context, MineIdCardCertificationActivity.class);
                                    context.startActivity(intent);
                                }
                            });
                    return false;
                case 1:
                    PopWindowUtilKt.getInstance().showPopupWindowCertification(context, "您还未进行人脸认证，请认证后进行该操作", "去认证", new PopWindowUtilKt.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            Intent intent = new Intent(context, FaceVerifyDemoActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 2:
                    return true;
            }
        }
        return true;
    }

}
