// Stand-in for the Allinpay unified-pay SDK. Payment answers unpaid: createPayment carries out nothing and
// no payment result comes back.
package com.allinpay.unifypay.sdk;

import android.app.Activity;

import java.util.Map;

public class Allinpay {
    public static void debug() {
    }

    public static void createPayment(Activity activity, Map<String, String> params, boolean debug) {
    }
}
