/*
 * Adds nothing to BaseJsObject. It only passes the hosting Activity to the base constructor.
 */
package com.bt.smart.truck_broker.module.splash.js;

import android.app.Activity;

public class WebPageNavigationJsObject extends BaseJsObject {
    
    public WebPageNavigationJsObject(Activity context) {
        super(context);
    }

}
