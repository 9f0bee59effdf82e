/*
 * Decides whether the logged-in user may go on with an action by reading the stored verification
 * value from UserLoginBiz on every call. Each check maps the raw string to a step. For an
 * unfinished step it shows a prompt through PopWindowUtil whose confirm callback opens the screen
 * for that step, and it returns false. certificationStatus lets only value "5" through, while
 * certificationStatusFace asks only for the first two steps and lets unmapped or empty values
 * through. The lazily built singleton holds no state, so callers can use either check in any
 * order.
 */
package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.content.Intent;

import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.MineDrivingLicenseAuditActivity;
import com.bt.smart.truck_broker.module.mine.MineIdCardCertificationActivity;
import com.bt.smart.truck_broker.module.mine.SignPlatformActivity;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.tencent.FaceVerifyDemoActivity;

public class UserCertificationUtils {
    public static UserCertificationUtils instance;

    private UserCertificationUtils() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static  UserCertificationUtils getInstance() {
        if (instance == null) {
            synchronized (UserCertificationUtils.class) {
                if (instance == null) {
                    instance = new UserCertificationUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 判断用户认证状态
     */
    public  boolean certificationStatus(final Context context) {//（0 未认证 1已实名 2人脸认证 3协议签署 4车辆认证 5行驶证认证）
        // With an empty stored value both switches are skipped and the method ends at the final
        // return false without showing any prompt.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified())) {

            int status = -1;
            // Maps the raw stored value to a step index. "4" shares step 3; any unlisted value leaves
            // status at -1, so no popup is shown and the method falls through to return false.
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
            // Turns the step into a prompt. Example: stored "4" maps to step 3, so the licence
            // prompt whose callback opens MineDrivingLicenseAuditActivity appears and false is
            // returned; only "5", step 4, returns true and shows nothing.
            switch (status) {
                case 0:
                    PopWindowUtil.getInstance()
                            .showPopupWindowCertification(context, "您还未实名认证，请认证后进行该操作", "去认证", new PopWindowUtil.OnCountersignListener() {
                                @Override
                                public void countersign() {
                                    // The listener captures the context passed in, so the ID card
                                    // screen is started from that context when the prompt calls
                                    // countersign.
                                    Intent intent = new Intent(context, MineIdCardCertificationActivity.class);
                                    context.startActivity(intent);
                                }
                            });
                    // Breaks rather than returning, yet control still reaches the final return
                    // false, so step 0 blocks the action just as the other prompts do.
                    break;
                case 1:
                    PopWindowUtil.getInstance().showPopupWindowCertification(context, "您还未完成人脸认证，请认证后进行该操作", "去认证", new PopWindowUtil.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            Intent intent = new Intent(context, FaceVerifyDemoActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 2:
                    PopWindowUtil.getInstance().showPopupWindowCertification(context, "您还未签署平台协议，请签署后进行该操作", "去签署", new PopWindowUtil.OnCountersignListener() {
                        @Override
                        public void countersign() {
                            Intent intent = new Intent(context, SignPlatformActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    return false;
                case 3:
                    PopWindowUtil.getInstance().showPopupWindowCertification(context, "您还未完成驾驶证与行驶证认证，请完成认证后进行该操作", "去认证", new PopWindowUtil.OnCountersignListener() {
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
        // Here an empty stored value skips the check and the method ends at return true, so the
        // action goes ahead with no prompt.
        if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getRealNameVerified())) {

            int status = -1;
            // Only "0", "1" and "5" are mapped. Any other value, such as "2" or "3", keeps status
            // at -1, matches no case below and falls through to return true.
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
            // Step 0 asks for ID card verification and step 1 for face verification, each
            // returning false; step 2, from "5", returns true.
            switch (status) {
                case 0:
                    PopWindowUtil.getInstance()
                            .showPopupWindowCertification(context, "您还未实名认证，请认证后进行该操作", "去认证", new PopWindowUtil.OnCountersignListener() {
                                @Override
                                public void countersign() {
                                    Intent intent = new Intent(context, MineIdCardCertificationActivity.class);
                                    context.startActivity(intent);
                                }
                            });
                    return false;
                case 1:
                    PopWindowUtil.getInstance().showPopupWindowCertification(context, "您还未进行人脸认证，请认证后进行该操作", "去认证", new PopWindowUtil.OnCountersignListener() {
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
