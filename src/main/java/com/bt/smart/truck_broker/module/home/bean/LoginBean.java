/*
 * Holds a signed-in user's session and profile as strings: tokens, ids, contact and identity data,
 * status flags, vehicle details, amount limits and location. It also carries nested identity info
 * and several lists. Most accessors read or write a field directly, but some getters change state.
 * Three list getters create a new ArrayList when StringUtils.isListEmpty reports the list empty,
 * and two clear getters always replace a list. Three string getters overwrite a value that
 * StringUtils.isEmpty reports empty with an empty string. Gson's SerializedName annotation maps a
 * JSON key to a differently named field in the nested IdinfoBean.
 */
package com.bt.smart.truck_broker.module.home.bean;

import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginBean {

    /**
     * The tokens and their type and expiry are plain strings with no format checks, and nothing in
     * this bean refreshes or validates them.
     */
    private String access_token;
    private String refresh_token;
    private String companyId;
    private String phone;
    private String userType;
    private String token_type;
    /**
     * expires_in is stored as a string, so any expiry arithmetic has to parse it first.
     */
    private String expires_in;
    private String userId;
    private String name;
    private String idCard;
    private String avatar;
    private String realNameVerified;    //实名验证
    private String companyStatus;
    private String walletStatus;
    private String carLengthTypeInfo;
    private String carPlateNo;
    private String cargoType;
    /**
     * findConditionData is a single string, separate from the typed lists below, and no code in
     * this class parses it into FindConditionDataBaseBean.
     */
    private String findConditionData;
    private String carType;
    private String carLength;
    private String addressInfo;
    private String addressInfoCode;
    /**
     * The four amount limits share their names with MineAmountControlBean's fields. They are plain
     * strings with no range check and no check that the lower limit stays below the upper one.
     */
    private String freightAmountUpperLimit;
    private String freightAmountLowerLimit;
    private String depositAmountLowerLimit;
    private String marginAmountLowerLimit;
    //货主相关
    private String ispaypass;       //是否设置支付密码
    private String paystatus;       //支付审核状态
    private String token;
    private boolean isMoneyHidden;  //货币是否隐藏，false不隐藏显示;true隐藏显示
    private int orderno;    //发布订单数

    //司机相关
    private String longitude;   //经度
    private String latitude;    //纬度

    private String isMapUpload;         //地图是否存在数据，没有置空
    private String broadcastStatus;     //语言播报

    private List<PointListBean> pointList;      //运单轨迹
    private List<FindGoodsListBean> listFindGoodsData;      //首页找货数据
    private List<FindGoodsListBean> taskListFindGoodsData;  //首页找货同城数据
    private List<MainCarTypesBean> carTypes;    //车型数据
    private List<MainLoadingTypesBean> loadingTypes;    //车辆装载类型
    private List<MainCarLengthsBean> carLengths;        //车辆长度类型

    /**
     * Returns 0 when no count was ever set, because orderno is a primitive int and not a nullable
     * Integer.
     */
    public int getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public String getIspaypass() {
        return ispaypass;
    }

    public void setIspaypass(String ispaypass) {
        this.ispaypass = ispaypass;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns false until setMoneyHidden(true) is called, since a boolean field defaults to false.
     */
    public boolean getIsMoneyHidden() {
        return isMoneyHidden;
    }

    public void setMoneyHidden(boolean moneyHidden) {
        isMoneyHidden = moneyHidden;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    /**
     * This field is declared between the accessors rather than with the other fields. Like them,
     * it stays null unless assigned.
     */
    private IdinfoBean idinfo;

    public IdinfoBean getIdinfo() {
        return idinfo;
    }

    public void setIdinfo(IdinfoBean idinfo) {
        this.idinfo = idinfo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * When StringUtils.isListEmpty reports the stored list empty, a new ArrayList is stored and
     * returned, so callers can add points to the result. The returned list can be a different
     * object from one returned earlier while the list was empty.
     */
    public List<PointListBean> getPointList() {
        if (StringUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        return pointList;
    }

    /**
     * Always discards the current points by storing a new empty ArrayList and returning it. A
     * reference obtained before this call then no longer reflects the bean's list.
     */
    public List<PointListBean> getClearPointList() {
        pointList = new ArrayList<>();
        return pointList;
    }

    /**
     * Stores the given list by reference. A later getPointList or addPointList call replaces it if
     * isListEmpty reports it empty.
     */
    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Makes sure a list exists in the same way getPointList does and then appends, so points can
     * be added without first calling a getter.
     */
    public void addPointList(PointListBean pointListBean) {
        if (StringUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        pointList.add(pointListBean);
    }

    /**
     * Uses the same lazy creation as getPointList: a list reported empty is swapped for a new
     * ArrayList before it is returned.
     */
    public List<FindGoodsListBean> getListFindGoodsData() {
        if (StringUtils.isListEmpty(listFindGoodsData)) {
            listFindGoodsData = new ArrayList<>();
        }
        return listFindGoodsData;
    }

    public void setListFindGoodsData(List<FindGoodsListBean> listFindGoodsData) {
        this.listFindGoodsData = listFindGoodsData;
    }

    /**
     * Applies the same lazy creation rule as getListFindGoodsData to the second goods list.
     */
    public List<FindGoodsListBean> getTaskListFindGoodsData() {
        if (StringUtils.isListEmpty(taskListFindGoodsData)) {
            taskListFindGoodsData = new ArrayList<>();
        }
        return taskListFindGoodsData;
    }

    /**
     * Resets the second goods list to a new empty ArrayList every time and returns it, so earlier
     * contents are dropped from the bean.
     */
    public List<FindGoodsListBean> getClearTaskListFindGoodsList() {
        taskListFindGoodsData = new ArrayList<>();
        return taskListFindGoodsData;
    }

    /**
     * The parameter name differs from the field, but the value is stored directly in
     * taskListFindGoodsData.
     */
    public void setTaskListFindGoodsData(List<FindGoodsListBean> taskListFindGoodsList) {
        this.taskListFindGoodsData = taskListFindGoodsList;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    /**
     * When StringUtils.isEmpty reports the id empty, the field itself is overwritten with an empty
     * string before returning, so this getter writes state as a side effect.
     */
    public String getUserId() {
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealNameVerified() {
        return realNameVerified;
    }

    public void setRealNameVerified(String realNameVerified) {
        this.realNameVerified = realNameVerified;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    /**
     * Applies the same empty-to-empty-string normalisation as getUserId and stores the result back
     * into walletStatus.
     */
    public String getWalletStatus() {
        if (StringUtils.isEmpty(walletStatus)) {
            walletStatus = "";
        }
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public String getCarLengthTypeInfo() {
        return carLengthTypeInfo;
    }

    public void setCarLengthTypeInfo(String carLengthTypeInfo) {
        this.carLengthTypeInfo = carLengthTypeInfo;
    }

    /**
     * Unlike the point and goods lists, the car type, car length and loading type lists have no
     * lazy creation, so these getters can return null.
     */
    public List<MainCarTypesBean> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<MainCarTypesBean> carTypes) {
        this.carTypes = carTypes;
    }

    public List<MainCarLengthsBean> getCarLengths() {
        return carLengths;
    }

    public void setCarLengths(List<MainCarLengthsBean> carLengths) {
        this.carLengths = carLengths;
    }

    public List<MainLoadingTypesBean> getLoadingTypes() {
        return loadingTypes;
    }

    public void setLoadingTypes(List<MainLoadingTypesBean> loadingTypes) {
        this.loadingTypes = loadingTypes;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getFindConditionData() {
        return findConditionData;
    }

    public void setFindConditionData(String findConditionData) {
        this.findConditionData = findConditionData;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getAddressInfoCode() {
        return addressInfoCode;
    }

    public void setAddressInfoCode(String addressInfoCode) {
        this.addressInfoCode = addressInfoCode;
    }

    public String getFreightAmountUpperLimit() {
        return freightAmountUpperLimit;
    }

    public void setFreightAmountUpperLimit(String freightAmountUpperLimit) {
        this.freightAmountUpperLimit = freightAmountUpperLimit;
    }

    public String getFreightAmountLowerLimit() {
        return freightAmountLowerLimit;
    }

    public void setFreightAmountLowerLimit(String freightAmountLowerLimit) {
        this.freightAmountLowerLimit = freightAmountLowerLimit;
    }

    public String getDepositAmountLowerLimit() {
        return depositAmountLowerLimit;
    }

    public void setDepositAmountLowerLimit(String depositAmountLowerLimit) {
        this.depositAmountLowerLimit = depositAmountLowerLimit;
    }

    public String getMarginAmountLowerLimit() {
        return marginAmountLowerLimit;
    }

    public void setMarginAmountLowerLimit(String marginAmountLowerLimit) {
        this.marginAmountLowerLimit = marginAmountLowerLimit;
    }

    /**
     * Normalised like getUserId: a value reported empty is stored back as an empty string before
     * it is returned.
     */
    public String getIsMapUpload() {
        if (StringUtils.isEmpty(isMapUpload)) {
            isMapUpload = "";
        }
        return isMapUpload;
    }

    public void setIsMapUpload(String isMapUpload) {
        this.isMapUpload = isMapUpload;
    }

    public String getBroadcastStatus() {
        return broadcastStatus;
    }

    public void setBroadcastStatus(String broadcastStatus) {
        this.broadcastStatus = broadcastStatus;
    }

    /**
     * A nested record of strings, held in LoginBean's idinfo field, with direct accessors and no
     * defaults.
     */
    public static class IdinfoBean {

        private String fname;
        private String fidno;
        private String idfront;
        private String idback;
        /**
         * SerializedName makes Gson read and write the JSON key paystatus into paystatusX. The
         * Java name can change without changing the key, while editing the annotation changes
         * which key is mapped.
         */
        @SerializedName("paystatus")
        private String paystatusX;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFidno() {
            return fidno;
        }

        public void setFidno(String fidno) {
            this.fidno = fidno;
        }

        public String getIdfront() {
            return idfront;
        }

        public void setIdfront(String idfront) {
            this.idfront = idfront;
        }

        public String getIdback() {
            return idback;
        }

        public void setIdback(String idback) {
            this.idback = idback;
        }

        public String getPaystatusX() {
            return paystatusX;
        }

        public void setPaystatusX(String paystatusX) {
            this.paystatusX = paystatusX;
        }
    }
}
