/*
 * Holds the older screens' server URLs as string constants, plus the token header name, the OCR
 * app id and three storage folder names. Each URL is a service path appended to ROOT. ROOT reads
 * the "truck.server" system property once, when the class is first initialised, and uses its
 * default if the property is unset. Every URL is then concatenated right after ROOT, so setting
 * the property later changes none of these strings.
 */
package com.bt.smart.truck_broker;

/**
 * URLs of the older screens, all on the server address setting (system property "truck.server",
 * the one ApiService.BASE_URL reads).
 */
public class NetConfig {

    public static final String ROOT = System.getProperty("truck.server", "http://127.0.0.1:18080/");

    /**
     * Header name of the older screens' token.
     */
    public static final String HEAD = "X-AUTH-TOKEN";

    /**
     * Read from "truck.ocr.appid" when NetConfig loads; ApiService.APPIDS reads the same property
     * when that interface loads. Each class keeps its own snapshot, so the two match only if the
     * property is set before either class is first touched.
     */
    public static final String appIds = System.getProperty("truck.ocr.appid", "YOUR_APP_ID_HERE");

    /**
     * Stored pictures are served under this path.
     */
    public static final String IMG_HEAD = ROOT + "files/";

    /**
     * Paths under api-user/driver, except getSign, which sits under api-ocr, and WX, which sits
     * under api-order.
     */
    public static final String LOGINURL = ROOT + "api-user/driver/login";
    public static final String REGISTERDRIVER = ROOT + "api-user/driver/register";
    public static final String CHECKMESSAGE = ROOT + "api-user/driver/check_message";
    public static final String CHECKMOBILE = ROOT + "api-user/driver/check_mobile";
    public static final String CODEVALID = ROOT + "api-user/driver/code_valid";
    public static final String VALIDATEPASS = ROOT + "api-user/driver/validate_pass";
    public static final String FIND_PASSWORD = ROOT + "api-user/driver/find_password";
    public static final String MODIFYPHONE = ROOT + "api-user/driver/modify_phone";
    public static final String DRIVER_INFO = ROOT + "api-user/driver/info";
    public static final String GETDRIVERMOBILE = ROOT + "api-user/driver/mobile";
    public static final String CHECK_JSZ = ROOT + "api-user/driver/check_jsz";
    public static final String FACE = ROOT + "api-user/driver/face";
    public static final String AUTH_FACE = ROOT + "api-user/driver/auth_face";
    public static final String PHOTO1 = ROOT + "api-user/driver/photo";
    public static final String getSign = ROOT + "api-ocr/faceVerify/sign";
    public static final String WX = ROOT + "api-order/pay/wx";

    /**
     * Dictionary paths, all under api-dict.
     */
    public static final String REGIONSELECT = ROOT + "api-dict/region/select";
    public static final String TYPE = ROOT + "api-dict/goods_type/list";
    public static final String TYPE_ID = ROOT + "api-dict/goods_type/children";
    public static final String NOTIFICTION_RULE = ROOT + "api-dict/notification_rule/list";
    public static final String NOTIFICTION_RULE_DETAIL = ROOT + "api-dict/notification_rule/detail";
    public static final String EXECUTESQL = ROOT + "api-dict/query/execute";

    /**
     * Bank card, ecard and wallet paths, all under api-user.
     */
    public static final String BANKCARD = ROOT + "api-user/bank_card/list";
    public static final String BCDEL = ROOT + "api-user/bank_card/delete";
    public static final String B_C_CHECK = ROOT + "api-user/bank_card/check";
    public static final String ECARD_ADD = ROOT + "api-user/ecard/add";
    public static final String ECARD_LIST = ROOT + "api-user/ecard/list";
    public static final String ECARD_UPATE = ROOT + "api-user/ecard/update";
    public static final String ECARD_DETELE = ROOT + "api-user/ecard/delete";
    public static final String TransactionDetails = ROOT + "api-user/wallet/transaction_details";

    /**
     * Contact paths under api-user/contact.
     */
    public static final String CONTACTCONTROLLER = ROOT + "api-user/contact/save";
    public static final String CONTACT_LIST = ROOT + "api-user/contact/list";

    /**
     * Order paths under api-order: most use driver_order, DRIVER_ORDER and DRIVER_ZHAOHUO end in
     * _old, ORDER_CONTACT_CALL and pcImportOrdereport use consignor_order_contact, and the last
     * four use exception.
     */
    public static final String DRIVER = ROOT + "api-order/driver_order/sign";
    public static final String DRIVER_CONFIRM = ROOT + "api-order/driver_order/confirm_sign";
    public static final String DRIVER_ORDER = ROOT + "api-order/driver_order/list_old";
    public static final String DRIVER_ZHAOHUO = ROOT + "api-order/driver_order/find_goods_old";
    public static final String DRIVERORDERCONTROLLER = ROOT + "api-order/driver_order/save";
    public static final String DRIVERORDERCONTROLLER_ORDER = ROOT + "api-order/driver_order/page";
    public static final String ALL_ORDER_DETAIL = ROOT + "api-order/driver_order/all_detail";
    public static final String ORDER_TOTAL = ROOT + "api-order/driver_order/total";
    public static final String ORDER_CONFIRM = ROOT + "api-order/driver_order/confirm";
    public static final String ORDER_ADDRESS = ROOT + "api-order/driver_order/address";
    public static final String ORDER_BAOJIA_MODFITY = ROOT + "api-order/driver_order/modify_quote";
    public static final String ORDER_CONTACT_CALL = ROOT + "api-order/consignor_order_contact/call";
    public static final String ASSIGNDRIVERPRICE = ROOT + "api-order/driver_order/assign_price";
    public static final String GETYSAGREE = ROOT + "api-order/driver_order/transport_agreement";
    public static final String pcImportOrdereport = ROOT + "api-order/consignor_order_contact/report";
    public static final String UNDOEXCEORDER = ROOT + "api-order/exception/undo";
    public static final String EXCEPTION_GET = ROOT + "api-order/exception/get";
    public static final String EXCEPTION_LABEL = ROOT + "api-order/exception/label";
    public static final String EXCEPTION_SUBMIT = ROOT + "api-order/exception/submit";

    /**
     * Comment paths, each under api-order/comment.
     */
    public static final String COMMENTCONTROLLER = ROOT + "api-order/comment/save";
    public static final String COMMENTCONTROLLER_UPDATE = ROOT + "api-order/comment/update";
    public static final String COMMENT_DETAIL = ROOT + "api-order/comment/detail";
    public static final String COMMENT_RECEIVED_INFO = ROOT + "api-order/comment/received_info";
    public static final String COMMENT_RECEIVED_LIST = ROOT + "api-order/comment/received_list";
    public static final String GETEVALUATELIST = ROOT + "api-order/comment/list";

    /**
     * Trail paths under api-gps/order_trail.
     */
    public static final String ADDROUTE = ROOT + "api-gps/order_trail/add_route";
    public static final String ADDTRAILLIST = ROOT + "api-gps/order_trail/addTrailList";

    /**
     * Every driver_journey path here ends in _old; among the return_journey paths, only
     * list_overdue does not.
     */
    public static final String DRIVERJOURNEYCONTROLLER = ROOT + "api-journey/driver_journey/list_old";
    public static final String DRIVERJOURNEYCONTROLLER_DELETE = ROOT + "api-journey/driver_journey/delete_old";
    public static final String DRIVERJOURNEYCONTROLLER_SWITCH = ROOT + "api-journey/driver_journey/switch_old";
    public static final String DRIVERJOURNEYCONTROLLER_RETURN_LIST = ROOT + "api-journey/return_journey/list_old";
    public static final String DRIVERJOURNEYCONTROLLER_RETURN_LIST_OVERDUE = ROOT + "api-journey/return_journey/list_overdue";
    public static final String DRIVERJOURNEYCONTROLLER_RETURN_DELETE = ROOT + "api-journey/return_journey/delete_old";
    public static final String DRIVERJOURNEYCONTROLLER_RETURN_SWITCH = ROOT + "api-journey/return_journey/switch_old";
    public static final String JOURNEY_ADD = ROOT + "api-journey/driver_journey/add_old";
    public static final String JOURNEY_UPDATE = ROOT + "api-journey/driver_journey/update_old";
    public static final String JOURNEY_BACK_UPDATE = ROOT + "api-journey/return_journey/update_old";

    /**
     * Storage folders of the driver's licence pictures.
     */
    public static String OSS_JSZ_PATH() {
        // Returns a relative folder with no leading slash and a trailing "/", so a file name can
        // be appended directly: "driver/jsz/" + "a.jpg" gives "driver/jsz/a.jpg". Each call
        // returns the same literal.
        return "driver/jsz/";
    }

    /**
     * Same form as OSS_JSZ_PATH(): a fixed relative folder ending in "/".
     */
    public static String OSS_XSZ1_PATH() {
        return "driver/xsz1/";
    }

    /**
     * Same form again; only the last folder name differs from OSS_XSZ1_PATH().
     */
    public static String OSS_XSZ2_PATH() {
        return "driver/xsz2/";
    }
}
