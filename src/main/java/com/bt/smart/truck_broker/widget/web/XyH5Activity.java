package com.bt.smart.truck_broker.widget.web;

/**
 * 兴业/助贷 H5: a partner's H5 page from the "url" extra (banners of type "4", the loan entry of
 * the profile tab). It shows and navigates like CommonWebLooksZsActivity.
 */
public class XyH5Activity extends CommonWebLooksZsActivity {
}
