package com.bt.smart.truck_broker.utils;

/**
 * Phone number checks of the change-phone screen.
 */
public class CallPhoneUtils {

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return StringUtils.isMobile(phone);
    }
}
