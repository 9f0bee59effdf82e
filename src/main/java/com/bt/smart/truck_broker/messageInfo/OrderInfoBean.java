/*
 * Order record that can move between Android components as a Parcelable. writeToParcel flattens
 * all 72 fields in declaration order, the protected Parcel constructor reads them back in that
 * same order, and CREATOR links the two. The two contact lists, of types OrderFhcontactlistBean
 * and OrderShcontactlistBean, are parceled with writeTypedList and createTypedArrayList. The
 * single ExceptionDetailBean goes through writeParcelable and readParcelable. Most values are
 * strings; exce is an int and foilcard a double. Outside parceling, the class is a plain getter
 * and setter bean.
 */
package com.bt.smart.truck_broker.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A Parcelable type needs the public static CREATOR field below. Android's readParcelable finds it
 * by that name when rebuilding the object, so renaming or removing it breaks unparceling of this
 * class.
 */
public class OrderInfoBean implements Parcelable {
    private String assign_status;
    private String carlength;
    private String cartype;
    private String cfd;
    private String chargeNum;
    private String company_lxr;
    private String dbz_ffee;
    /**
     * distance and distance2 are two independent strings with separate parcel slots. Setting one
     * never touches the other.
     */
    private String distance;
    private String driverorderid;
    /**
     * An int parceled with writeInt and readInt. It reads 0 when never set, so it cannot represent
     * a missing value the way the string fields can with null.
     */
    private int exce;
    private String faddtime;
    /**
     * ffee, dbz_ffee, hbz_ffee, sjffee and xydj_ffee are all stored as strings. Any arithmetic on
     * them needs parsing first, and Double.parseDouble throws NumberFormatException on an empty or
     * malformed value.
     */
    private String ffee;
    private String fheadpic;
    private String fmobile;
    private String fname;
    /**
     * The only double in the class, parceled with writeDouble and readDouble. It reads 0.0 when
     * unset.
     */
    private double foilcard;
    private String fstatus;
    private String fvolume;
    private String fvolume1;
    private String fweight;
    private String fweight1;
    private String goodrate;
    private String goodsname;
    private String goodstype;
    private String id;
    private String interval;
    private String mdd;
    private String order_id;
    private String order_status;
    private String orderno;
    private String registerid;
    private String sjfname;
    /**
     * xhTime and xhtime, zhTime and zhtime, and use_cartype and usecartype are separate fields
     * with separate accessors and separate parcel slots. Setting one member of a pair leaves the
     * other as it was.
     */
    private String use_cartype;
    private String usecartype;
    private String xhTime;
    private String xh_faddress;
    private String xhtime;
    private String zhTime;
    private String zh_faddress;
    private String zhtime;
    private String zx_type;
    private String addr;
    private String confirm_day;
    private String distance2;
    private String driver_id;
    private String driverpdf;
    /**
     * Holds a nested Parcelable object that may be null. The parcel code carries a null through
     * and restores it as null.
     */
    private ExceptionDetailBean exceptionDetail;
    private String fagreementno;
    private String fid;
    private String flogisticno;
    private String fnote;
    private String fphoto;
    private String frecepics;
    private String hbz_ffee;
    private String hz_agreetime;
    private String minMargin;
    private String myAssignOrder;
    private String myself;
    /**
     * Both contact lists may be null. writeTypedList writes a null list as a count of -1, which
     * createTypedArrayList turns back into null rather than into an empty list.
     */
    private List<OrderFhcontactlistBean> orderFhcontactlist;
    private List<OrderShcontactlistBean> orderShcontactlist;
    private String orderdocs;
    private String orderpics;
    private String require_fnote;
    private String sj_agreetime;
    private String sjaddj;
    private String sjffee;
    private String sjfmobile;
    private String xie;
    private String xydj_ffee;
    private String yixie;
    private String yizhuang;
    private String zhuang;

    /**
     * Builds an empty bean to be filled through setters. Every reference field starts null, exce
     * starts at 0 and foilcard at 0.0.
     */
    public OrderInfoBean() {
    }

    /**
     * Reads values strictly by position, so each read must match the type and slot of the
     * corresponding write in writeToParcel. For example, exce is the 10th value and is read with
     * readInt. If a new string were written before it but not read here, readInt would consume
     * that string's data and every later field would be misaligned.
     */
    protected OrderInfoBean(Parcel in) {
        assign_status = in.readString();
        carlength = in.readString();
        cartype = in.readString();
        cfd = in.readString();
        chargeNum = in.readString();
        company_lxr = in.readString();
        dbz_ffee = in.readString();
        distance = in.readString();
        driverorderid = in.readString();
        // Pairs with writeInt(exce) in writeToParcel. Changing the field's type requires changing
        // both calls together.
        exce = in.readInt();
        faddtime = in.readString();
        ffee = in.readString();
        fheadpic = in.readString();
        fmobile = in.readString();
        fname = in.readString();
        // foilcard is the 16th value and the only one read with readDouble, matching writeDouble
        // in writeToParcel.
        foilcard = in.readDouble();
        fstatus = in.readString();
        fvolume = in.readString();
        fvolume1 = in.readString();
        fweight = in.readString();
        fweight1 = in.readString();
        goodrate = in.readString();
        goodsname = in.readString();
        goodstype = in.readString();
        id = in.readString();
        interval = in.readString();
        mdd = in.readString();
        order_id = in.readString();
        order_status = in.readString();
        orderno = in.readString();
        registerid = in.readString();
        sjfname = in.readString();
        use_cartype = in.readString();
        usecartype = in.readString();
        xhTime = in.readString();
        xh_faddress = in.readString();
        xhtime = in.readString();
        zhTime = in.readString();
        zh_faddress = in.readString();
        zhtime = in.readString();
        zx_type = in.readString();
        addr = in.readString();
        confirm_day = in.readString();
        distance2 = in.readString();
        driver_id = in.readString();
        driverpdf = in.readString();
        // The nested class's class loader lets the Parcel resolve ExceptionDetailBean from the
        // class name that writeParcelable stored ahead of the content. A null written there comes
        // back as null.
        exceptionDetail = in.readParcelable(ExceptionDetailBean.class.getClassLoader());
        fagreementno = in.readString();
        fid = in.readString();
        flogisticno = in.readString();
        fnote = in.readString();
        fphoto = in.readString();
        frecepics = in.readString();
        hbz_ffee = in.readString();
        hz_agreetime = in.readString();
        minMargin = in.readString();
        myAssignOrder = in.readString();
        myself = in.readString();
        // Each element is rebuilt through the nested type's CREATOR, and the result is a new
        // ArrayList. The list read back is therefore a different object from the one that was
        // written, even though its contents match.
        orderFhcontactlist = in.createTypedArrayList(OrderFhcontactlistBean.CREATOR);
        orderShcontactlist = in.createTypedArrayList(OrderShcontactlistBean.CREATOR);
        orderdocs = in.readString();
        orderpics = in.readString();
        require_fnote = in.readString();
        sj_agreetime = in.readString();
        sjaddj = in.readString();
        sjffee = in.readString();
        sjfmobile = in.readString();
        xie = in.readString();
        xydj_ffee = in.readString();
        yixie = in.readString();
        yizhuang = in.readString();
        // zhuang is the 72nd and last value read. A new field must be added at the same position
        // both here and in writeToParcel, or every value after the change is read into the wrong
        // field.
        zhuang = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, which consumes all 72
     * values. newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };

    public String getAssign_status() {
        return assign_status;
    }

    public void setAssign_status(String assign_status) {
        this.assign_status = assign_status;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCfd() {
        return cfd;
    }

    public void setCfd(String cfd) {
        this.cfd = cfd;
    }

    public String getChargeNum() {
        return chargeNum;
    }

    public void setChargeNum(String chargeNum) {
        this.chargeNum = chargeNum;
    }

    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }

    public String getDbz_ffee() {
        return dbz_ffee;
    }

    public void setDbz_ffee(String dbz_ffee) {
        this.dbz_ffee = dbz_ffee;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDriverorderid() {
        return driverorderid;
    }

    public void setDriverorderid(String driverorderid) {
        this.driverorderid = driverorderid;
    }

    public int getExce() {
        return exce;
    }

    public void setExce(int exce) {
        this.exce = exce;
    }

    public String getFaddtime() {
        return faddtime;
    }

    public void setFaddtime(String faddtime) {
        this.faddtime = faddtime;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public double getFoilcard() {
        return foilcard;
    }

    public void setFoilcard(double foilcard) {
        this.foilcard = foilcard;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getFvolume() {
        return fvolume;
    }

    public void setFvolume(String fvolume) {
        this.fvolume = fvolume;
    }

    public String getFvolume1() {
        return fvolume1;
    }

    public void setFvolume1(String fvolume1) {
        this.fvolume1 = fvolume1;
    }

    public String getFweight() {
        return fweight;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public String getFweight1() {
        return fweight1;
    }

    public void setFweight1(String fweight1) {
        this.fweight1 = fweight1;
    }

    public String getGoodrate() {
        return goodrate;
    }

    public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getRegisterid() {
        return registerid;
    }

    public void setRegisterid(String registerid) {
        this.registerid = registerid;
    }

    public String getSjfname() {
        return sjfname;
    }

    public void setSjfname(String sjfname) {
        this.sjfname = sjfname;
    }

    public String getUse_cartype() {
        return use_cartype;
    }

    public void setUse_cartype(String use_cartype) {
        this.use_cartype = use_cartype;
    }

    public String getUsecartype() {
        return usecartype;
    }

    public void setUsecartype(String usecartype) {
        this.usecartype = usecartype;
    }

    public String getXhTime() {
        return xhTime;
    }

    public void setXhTime(String xhTime) {
        this.xhTime = xhTime;
    }

    public String getXh_faddress() {
        return xh_faddress;
    }

    public void setXh_faddress(String xh_faddress) {
        this.xh_faddress = xh_faddress;
    }

    public String getXhtime() {
        return xhtime;
    }

    public void setXhtime(String xhtime) {
        this.xhtime = xhtime;
    }

    public String getZhTime() {
        return zhTime;
    }

    public void setZhTime(String zhTime) {
        this.zhTime = zhTime;
    }

    public String getZh_faddress() {
        return zh_faddress;
    }

    public void setZh_faddress(String zh_faddress) {
        this.zh_faddress = zh_faddress;
    }

    public String getZhtime() {
        return zhtime;
    }

    public void setZhtime(String zhtime) {
        this.zhtime = zhtime;
    }

    public String getZx_type() {
        return zx_type;
    }

    public void setZx_type(String zx_type) {
        this.zx_type = zx_type;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getConfirm_day() {
        return confirm_day;
    }

    public void setConfirm_day(String confirm_day) {
        this.confirm_day = confirm_day;
    }

    public String getDistance2() {
        return distance2;
    }

    public void setDistance2(String distance2) {
        this.distance2 = distance2;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriverpdf() {
        return driverpdf;
    }

    public void setDriverpdf(String driverpdf) {
        this.driverpdf = driverpdf;
    }

    /**
     * Returns the live nested object. Edits made to it are visible through this bean and are
     * parceled with the order.
     */
    public ExceptionDetailBean getExceptionDetail() {
        return exceptionDetail;
    }

    public void setExceptionDetail(ExceptionDetailBean exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }

    public String getFagreementno() {
        return fagreementno;
    }

    public void setFagreementno(String fagreementno) {
        this.fagreementno = fagreementno;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFlogisticno() {
        return flogisticno;
    }

    public void setFlogisticno(String flogisticno) {
        this.flogisticno = flogisticno;
    }

    public String getFnote() {
        return fnote;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    public String getFrecepics() {
        return frecepics;
    }

    public void setFrecepics(String frecepics) {
        this.frecepics = frecepics;
    }

    public String getHbz_ffee() {
        return hbz_ffee;
    }

    public void setHbz_ffee(String hbz_ffee) {
        this.hbz_ffee = hbz_ffee;
    }

    public String getHz_agreetime() {
        return hz_agreetime;
    }

    public void setHz_agreetime(String hz_agreetime) {
        this.hz_agreetime = hz_agreetime;
    }

    public String getMinMargin() {
        return minMargin;
    }

    public void setMinMargin(String minMargin) {
        this.minMargin = minMargin;
    }

    public String getMyAssignOrder() {
        return myAssignOrder;
    }

    public void setMyAssignOrder(String myAssignOrder) {
        this.myAssignOrder = myAssignOrder;
    }

    public String getMyself() {
        return myself;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    /**
     * Returns the held list itself, not a copy. Entries a caller adds change what writeToParcel
     * writes later.
     */
    public List<OrderFhcontactlistBean> getOrderFhcontactlist() {
        return orderFhcontactlist;
    }

    public void setOrderFhcontactlist(List<OrderFhcontactlistBean> orderFhcontactlist) {
        this.orderFhcontactlist = orderFhcontactlist;
    }

    /**
     * Returns the live receiver-side list, or null if it was never set or was parceled as null.
     */
    public List<OrderShcontactlistBean> getOrderShcontactlist() {
        return orderShcontactlist;
    }

    public void setOrderShcontactlist(List<OrderShcontactlistBean> orderShcontactlist) {
        this.orderShcontactlist = orderShcontactlist;
    }

    public String getOrderdocs() {
        return orderdocs;
    }

    public void setOrderdocs(String orderdocs) {
        this.orderdocs = orderdocs;
    }

    public String getOrderpics() {
        return orderpics;
    }

    public void setOrderpics(String orderpics) {
        this.orderpics = orderpics;
    }

    public String getRequire_fnote() {
        return require_fnote;
    }

    public void setRequire_fnote(String require_fnote) {
        this.require_fnote = require_fnote;
    }

    public String getSj_agreetime() {
        return sj_agreetime;
    }

    public void setSj_agreetime(String sj_agreetime) {
        this.sj_agreetime = sj_agreetime;
    }

    public String getSjaddj() {
        return sjaddj;
    }

    public void setSjaddj(String sjaddj) {
        this.sjaddj = sjaddj;
    }

    public String getSjffee() {
        return sjffee;
    }

    public void setSjffee(String sjffee) {
        this.sjffee = sjffee;
    }

    public String getSjfmobile() {
        return sjfmobile;
    }

    public void setSjfmobile(String sjfmobile) {
        this.sjfmobile = sjfmobile;
    }

    public String getXie() {
        return xie;
    }

    public void setXie(String xie) {
        this.xie = xie;
    }

    public String getXydj_ffee() {
        return xydj_ffee;
    }

    public void setXydj_ffee(String xydj_ffee) {
        this.xydj_ffee = xydj_ffee;
    }

    public String getYixie() {
        return yixie;
    }

    public void setYixie(String yixie) {
        this.yixie = yixie;
    }

    public String getYizhuang() {
        return yizhuang;
    }

    public void setYizhuang(String yizhuang) {
        this.yizhuang = yizhuang;
    }

    public String getZhuang() {
        return zhuang;
    }

    public void setZhuang(String zhuang) {
        this.zhuang = zhuang;
    }

    /**
     * Returns 0 because no field holds a file descriptor. Every value is a string, a number, a
     * nested Parcelable or a list of nested Parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 72 values in declaration order, the exact order in which the Parcel constructor
     * reads them. flags is passed on only to writeParcelable for the nested exception detail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assign_status);
        dest.writeString(carlength);
        dest.writeString(cartype);
        dest.writeString(cfd);
        dest.writeString(chargeNum);
        dest.writeString(company_lxr);
        dest.writeString(dbz_ffee);
        dest.writeString(distance);
        dest.writeString(driverorderid);
        // Written as a raw int. exce must stay an int, or this call and the matching readInt must
        // change together.
        dest.writeInt(exce);
        dest.writeString(faddtime);
        dest.writeString(ffee);
        dest.writeString(fheadpic);
        dest.writeString(fmobile);
        dest.writeString(fname);
        // writeDouble fills the 16th slot. Swapping it for writeString, or moving it, would shift
        // every later read.
        dest.writeDouble(foilcard);
        dest.writeString(fstatus);
        dest.writeString(fvolume);
        dest.writeString(fvolume1);
        dest.writeString(fweight);
        dest.writeString(fweight1);
        dest.writeString(goodrate);
        dest.writeString(goodsname);
        dest.writeString(goodstype);
        dest.writeString(id);
        dest.writeString(interval);
        dest.writeString(mdd);
        dest.writeString(order_id);
        dest.writeString(order_status);
        dest.writeString(orderno);
        dest.writeString(registerid);
        dest.writeString(sjfname);
        dest.writeString(use_cartype);
        dest.writeString(usecartype);
        dest.writeString(xhTime);
        dest.writeString(xh_faddress);
        dest.writeString(xhtime);
        dest.writeString(zhTime);
        dest.writeString(zh_faddress);
        dest.writeString(zhtime);
        dest.writeString(zx_type);
        dest.writeString(addr);
        dest.writeString(confirm_day);
        dest.writeString(distance2);
        dest.writeString(driver_id);
        dest.writeString(driverpdf);
        // writeParcelable records the class name before the object's own content, which is why the
        // reader needs a class loader. A null writes only a null marker.
        dest.writeParcelable(exceptionDetail, flags);
        dest.writeString(fagreementno);
        dest.writeString(fid);
        dest.writeString(flogisticno);
        dest.writeString(fnote);
        dest.writeString(fphoto);
        dest.writeString(frecepics);
        dest.writeString(hbz_ffee);
        dest.writeString(hz_agreetime);
        dest.writeString(minMargin);
        dest.writeString(myAssignOrder);
        dest.writeString(myself);
        // Each list is written as its size followed by each element's own writeToParcel output. A
        // null list is written as -1 and read back as null.
        dest.writeTypedList(orderFhcontactlist);
        dest.writeTypedList(orderShcontactlist);
        dest.writeString(orderdocs);
        dest.writeString(orderpics);
        dest.writeString(require_fnote);
        dest.writeString(sj_agreetime);
        dest.writeString(sjaddj);
        dest.writeString(sjffee);
        dest.writeString(sjfmobile);
        dest.writeString(xie);
        dest.writeString(xydj_ffee);
        dest.writeString(yixie);
        dest.writeString(yizhuang);
        // The final write. Anything appended after it must also be read after zhuang in the
        // constructor.
        dest.writeString(zhuang);
    }

    /**
     * Contact entry made of ten strings, including a second name and mobile pair, fname1 and
     * fmobile1. Its parcel constructor reads the fields in the same order that writeToParcel
     * writes them.
     */
    public static class OrderFhcontactlistBean implements Parcelable {
        private String faddress;
        private String fldtime;
        /**
         * lat and lng are kept as strings, so any numeric use needs parsing first. Parsing an
         * empty or malformed value throws NumberFormatException.
         */
        private String lat;
        private String lng;
        private String zhtime;
        private String fldpics;
        private String fmobile;
        private String fmobile1;
        private String fname;
        private String fname1;

        public OrderFhcontactlistBean() {
        }

        /**
         * Reads ten strings in field order. OrderInfoBean's createTypedArrayList reaches this
         * constructor through CREATOR once for each list element.
         */
        protected OrderFhcontactlistBean(Parcel in) {
            faddress = in.readString();
            fldtime = in.readString();
            lat = in.readString();
            lng = in.readString();
            zhtime = in.readString();
            fldpics = in.readString();
            fmobile = in.readString();
            fmobile1 = in.readString();
            fname = in.readString();
            fname1 = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList in OrderInfoBean's parcel constructor.
         * createFromParcel builds one element per call.
         */
        public static final Creator<OrderFhcontactlistBean> CREATOR = new Creator<OrderFhcontactlistBean>() {
            @Override
            public OrderFhcontactlistBean createFromParcel(Parcel in) {
                return new OrderFhcontactlistBean(in);
            }

            @Override
            public OrderFhcontactlistBean[] newArray(int size) {
                return new OrderFhcontactlistBean[size];
            }
        };

        public String getFaddress() {
            return faddress;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }

        public String getFldtime() {
            return fldtime;
        }

        public void setFldtime(String fldtime) {
            this.fldtime = fldtime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getZhtime() {
            return zhtime;
        }

        public void setZhtime(String zhtime) {
            this.zhtime = zhtime;
        }

        public String getFldpics() {
            return fldpics;
        }

        public void setFldpics(String fldpics) {
            this.fldpics = fldpics;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFmobile1() {
            return fmobile1;
        }

        public void setFmobile1(String fmobile1) {
            this.fmobile1 = fmobile1;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFname1() {
            return fname1;
        }

        public void setFname1(String fname1) {
            this.fname1 = fname1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the protected constructor above. flags plays no part because
         * every value is a plain string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(faddress);
            dest.writeString(fldtime);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(zhtime);
            dest.writeString(fldpics);
            dest.writeString(fmobile);
            dest.writeString(fmobile1);
            dest.writeString(fname);
            dest.writeString(fname1);
        }
    }

    /**
     * Nine strings, with xhtime and frecepics where the other contact type has zhtime, fmobile1
     * and fname1. Because the field counts and orders differ, a parcel written by one of the two
     * types cannot be read by the other.
     */
    public static class OrderShcontactlistBean implements Parcelable {
        private String faddress;
        private String fldtime;
        private String lat;
        private String lng;
        private String xhtime;
        private String fldpics;
        private String fmobile;
        private String fname;
        private String frecepics;

        public OrderShcontactlistBean() {
        }

        /**
         * Nine reads in the same order as writeToParcel below. A mismatch would shift every
         * following string into the wrong field.
         */
        protected OrderShcontactlistBean(Parcel in) {
            faddress = in.readString();
            fldtime = in.readString();
            lat = in.readString();
            lng = in.readString();
            xhtime = in.readString();
            fldpics = in.readString();
            fmobile = in.readString();
            fname = in.readString();
            frecepics = in.readString();
        }

        /**
         * Passed to createTypedArrayList for the second contact list in OrderInfoBean's parcel
         * constructor.
         */
        public static final Creator<OrderShcontactlistBean> CREATOR = new Creator<OrderShcontactlistBean>() {
            @Override
            public OrderShcontactlistBean createFromParcel(Parcel in) {
                return new OrderShcontactlistBean(in);
            }

            @Override
            public OrderShcontactlistBean[] newArray(int size) {
                return new OrderShcontactlistBean[size];
            }
        };

        public String getFaddress() {
            return faddress;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }

        public String getFldtime() {
            return fldtime;
        }

        public void setFldtime(String fldtime) {
            this.fldtime = fldtime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getXhtime() {
            return xhtime;
        }

        public void setXhtime(String xhtime) {
            this.xhtime = xhtime;
        }

        public String getFldpics() {
            return fldpics;
        }

        public void setFldpics(String fldpics) {
            this.fldpics = fldpics;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFrecepics() {
            return frecepics;
        }

        public void setFrecepics(String frecepics) {
            this.frecepics = frecepics;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine strings in constructor order. A null string is written as a marker and
         * read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(faddress);
            dest.writeString(fldtime);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(xhtime);
            dest.writeString(fldpics);
            dest.writeString(fmobile);
            dest.writeString(fname);
            dest.writeString(frecepics);
        }
    }

    /**
     * Exception detail made of seven strings. fnoteX and idX are this class's own fields, separate
     * from the fnote and id fields of OrderInfoBean.
     */
    public static class ExceptionDetailBean implements Parcelable {
        private String exceno;
        private String fapplydate;
        private String fcode;
        private String fnoteX;
        private String idX;
        private String initiator;
        private String pics;

        public ExceptionDetailBean() {
        }

        /**
         * Reads in the order used by writeToParcel. readParcelable in OrderInfoBean calls it
         * through CREATOR once the stored class name resolves to this type.
         */
        protected ExceptionDetailBean(Parcel in) {
            exceno = in.readString();
            fapplydate = in.readString();
            fcode = in.readString();
            fnoteX = in.readString();
            idX = in.readString();
            initiator = in.readString();
            pics = in.readString();
        }

        /**
         * readParcelable finds this field by the name CREATOR through reflection, so it must stay
         * public, static and named exactly this.
         */
        public static final Creator<ExceptionDetailBean> CREATOR = new Creator<ExceptionDetailBean>() {
            @Override
            public ExceptionDetailBean createFromParcel(Parcel in) {
                return new ExceptionDetailBean(in);
            }

            @Override
            public ExceptionDetailBean[] newArray(int size) {
                return new ExceptionDetailBean[size];
            }
        };

        public String getExceno() {
            return exceno;
        }

        public void setExceno(String exceno) {
            this.exceno = exceno;
        }

        public String getFapplydate() {
            return fapplydate;
        }

        public void setFapplydate(String fapplydate) {
            this.fapplydate = fapplydate;
        }

        public String getFcode() {
            return fcode;
        }

        public void setFcode(String fcode) {
            this.fcode = fcode;
        }

        public String getFnoteX() {
            return fnoteX;
        }

        public void setFnoteX(String fnoteX) {
            this.fnoteX = fnoteX;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven strings in constructor order. The enclosing writeParcelable has already
         * written this class's name before calling this method.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(exceno);
            dest.writeString(fapplydate);
            dest.writeString(fcode);
            dest.writeString(fnoteX);
            dest.writeString(idX);
            dest.writeString(initiator);
            dest.writeString(pics);
        }
    }
}
