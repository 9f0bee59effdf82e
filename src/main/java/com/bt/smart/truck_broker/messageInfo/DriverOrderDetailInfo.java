/*
 * Models an order-detail result as nested data holders. The outer class carries a status envelope
 * (message, size, respCode, ok) and one DataBean. DataBean holds the order's values plus two lists
 * of contact-point beans. Every method only reads or writes one field, so nothing is validated,
 * copied or derived. A caller reaches a contact through getData() and then getOrderFhcontactlist()
 * or getOrderShcontactlist(), and must null-check each step. Fields typed Object need a type check
 * before use, and int fields read 0 whenever nothing was set.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.io.Serializable;
import java.util.List;

public class DriverOrderDetailInfo {

    private String message;
    /**
     * size is a plain int that defaults to 0. Nothing in this class ties it to the length of
     * either contact list inside data.
     */
    private int size;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * data starts null and getData() returns it unchanged, so callers must check it before reading
     * any order field.
     */
    private DataBean data;
    /**
     * respCode is a String, so it must be compared with equals; == would compare references.
     */
    private String respCode;
    /**
     * ok is a primitive boolean that defaults to false, so an instance on which setOk was never
     * called reads as not ok.
     */
    private boolean ok;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Each getter returns the stored field itself. A List obtained here is the same object this
     * bean holds, and edits to it change this bean.
     */
    public static class DataBean {
        private String id;
        private String fstatus;
        private String cartype;
        /**
         * goodscode and the other Object-typed fields have no declared type. A reader must test
         * the value with instanceof before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object goodscode;
        private String goodsname;
        private String fmainid;
        /**
         * 重量
         */
        private int fweight;
        /**
         * fweight1 is a separate int next to fweight. Both default to 0, so a real 0 cannot be
         * told apart from a value that was never set.
         */
        private int fweight1;
        /**
         * ffee, hbz_ffee, sjffee and dbz_ffee are independent ints. No method here sums, compares
         * or derives one from another.
         */
        private int ffee;
        private Object isappoint;
        private String orderno;
        private Object isbox;
        private Object boxno;
        /**
         * foilcard is an int, whereas isbox and isappoint are Objects, so each of these values
         * needs a different kind of check.
         */
        private int foilcard;
        private Object floadpics;
        private Object floadtime;
        private Object frecepics;
        private Object frecetime;
        private Object frece;
        private Object ftype;
        /**
         * faddtime, zhtime and xhtime are kept as raw Strings. No parsing happens in this class,
         * so any format check belongs to the caller.
         */
        private String faddtime;
        /**
         * fnote and require_fnote are distinct Strings, and neither getter combines them or falls
         * back to the other.
         */
        private String fnote;
        private String require_fnote;
        private String zx_type;
        /**
         * 行驶距离
         */
        private int distance;
        private String pdf;
        /**
         * dstatus is an int, while fstatus and order_status are Strings. Test dstatus with == and
         * the other two with equals; mixing the two styles gives wrong results for the Strings.
         */
        private int dstatus;
        /**
         * carlength is a String, so any numeric comparison must parse it first. Parsing empty or
         * non-numeric text throws NumberFormatException.
         */
        private String carlength;
        private Object fvolume;
        private Object fvolume1;
        private String iscf;
        private int hbz_ffee;
        private String fid;
        private String cfd;
        /**
         * cfd and mdd each have a companion code field (cfdcode, mddcode). Each value and its code
         * are set separately, and nothing here keeps them consistent.
         */
        private String zhtime;
        private String cfdcode;
        private String mdd;
        private String mddcode;
        private String xhtime;
        /**
         * driveroderid, driver_id and fid are separate String ids, and no method here links or
         * checks them against each other.
         */
        private String driveroderid;
        private String order_status;
        private int sjffee;
        private int dbz_ffee;
        private String driver_id;
        private String company_lxr;
        private String fmobile;
        /**
         * Both contact lists start null, not empty. Iterating over either one without a null check
         * throws NullPointerException.
         */
        private List<OrderFhcontactlistBean> orderFhcontactlist;
        private List<OrderShcontactlistBean> orderShcontactlist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public Object getGoodscode() {
            return goodscode;
        }

        public void setGoodscode(Object goodscode) {
            this.goodscode = goodscode;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getFmainid() {
            return fmainid;
        }

        public void setFmainid(String fmainid) {
            this.fmainid = fmainid;
        }

        public int getFweight() {
            return fweight;
        }

        public void setFweight(int fweight) {
            this.fweight = fweight;
        }

        public int getFweight1() {
            return fweight1;
        }

        public void setFweight1(int fweight1) {
            this.fweight1 = fweight1;
        }

        public int getFfee() {
            return ffee;
        }

        public void setFfee(int ffee) {
            this.ffee = ffee;
        }

        public Object getIsappoint() {
            return isappoint;
        }

        public void setIsappoint(Object isappoint) {
            this.isappoint = isappoint;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public Object getIsbox() {
            return isbox;
        }

        public void setIsbox(Object isbox) {
            this.isbox = isbox;
        }

        public Object getBoxno() {
            return boxno;
        }

        public void setBoxno(Object boxno) {
            this.boxno = boxno;
        }

        public int getFoilcard() {
            return foilcard;
        }

        public void setFoilcard(int foilcard) {
            this.foilcard = foilcard;
        }

        public Object getFloadpics() {
            return floadpics;
        }

        public void setFloadpics(Object floadpics) {
            this.floadpics = floadpics;
        }

        public Object getFloadtime() {
            return floadtime;
        }

        public void setFloadtime(Object floadtime) {
            this.floadtime = floadtime;
        }

        public Object getFrecepics() {
            return frecepics;
        }

        public void setFrecepics(Object frecepics) {
            this.frecepics = frecepics;
        }

        public Object getFrecetime() {
            return frecetime;
        }

        public void setFrecetime(Object frecetime) {
            this.frecetime = frecetime;
        }

        public Object getFrece() {
            return frece;
        }

        public void setFrece(Object frece) {
            this.frece = frece;
        }

        public Object getFtype() {
            return ftype;
        }

        public void setFtype(Object ftype) {
            this.ftype = ftype;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public void setFaddtime(String faddtime) {
            this.faddtime = faddtime;
        }

        public String getFnote() {
            return fnote;
        }

        public void setFnote(String fnote) {
            this.fnote = fnote;
        }

        public String getRequire_fnote() {
            return require_fnote;
        }

        public void setRequire_fnote(String require_fnote) {
            this.require_fnote = require_fnote;
        }

        public String getZx_type() {
            return zx_type;
        }

        public void setZx_type(String zx_type) {
            this.zx_type = zx_type;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }

        public int getDstatus() {
            return dstatus;
        }

        public void setDstatus(int dstatus) {
            this.dstatus = dstatus;
        }

        public String getCarlength() {
            return carlength;
        }

        public void setCarlength(String carlength) {
            this.carlength = carlength;
        }

        public Object getFvolume() {
            return fvolume;
        }

        public void setFvolume(Object fvolume) {
            this.fvolume = fvolume;
        }

        public Object getFvolume1() {
            return fvolume1;
        }

        public void setFvolume1(Object fvolume1) {
            this.fvolume1 = fvolume1;
        }

        public String getIscf() {
            return iscf;
        }

        public void setIscf(String iscf) {
            this.iscf = iscf;
        }

        public int getHbz_ffee() {
            return hbz_ffee;
        }

        public void setHbz_ffee(int hbz_ffee) {
            this.hbz_ffee = hbz_ffee;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getCfd() {
            return cfd;
        }

        public void setCfd(String cfd) {
            this.cfd = cfd;
        }

        public String getZhtime() {
            return zhtime;
        }

        public void setZhtime(String zhtime) {
            this.zhtime = zhtime;
        }

        public String getCfdcode() {
            return cfdcode;
        }

        public void setCfdcode(String cfdcode) {
            this.cfdcode = cfdcode;
        }

        public String getMdd() {
            return mdd;
        }

        public void setMdd(String mdd) {
            this.mdd = mdd;
        }

        public String getMddcode() {
            return mddcode;
        }

        public void setMddcode(String mddcode) {
            this.mddcode = mddcode;
        }

        public String getXhtime() {
            return xhtime;
        }

        public void setXhtime(String xhtime) {
            this.xhtime = xhtime;
        }

        public String getDriveroderid() {
            return driveroderid;
        }

        public void setDriveroderid(String driveroderid) {
            this.driveroderid = driveroderid;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public int getSjffee() {
            return sjffee;
        }

        public void setSjffee(int sjffee) {
            this.sjffee = sjffee;
        }

        public int getDbz_ffee() {
            return dbz_ffee;
        }

        public void setDbz_ffee(int dbz_ffee) {
            this.dbz_ffee = dbz_ffee;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getCompany_lxr() {
            return company_lxr;
        }

        public void setCompany_lxr(String company_lxr) {
            this.company_lxr = company_lxr;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        /**
         * Returns the held list reference, which may be null. Adding to or removing from it
         * changes this DataBean directly.
         */
        public List<OrderFhcontactlistBean> getOrderFhcontactlist() {
            return orderFhcontactlist;
        }

        public void setOrderFhcontactlist(List<OrderFhcontactlistBean> orderFhcontactlist) {
            this.orderFhcontactlist = orderFhcontactlist;
        }

        public List<OrderShcontactlistBean> getOrderShcontactlist() {
            return orderShcontactlist;
        }

        public void setOrderShcontactlist(List<OrderShcontactlistBean> orderShcontactlist) {
            this.orderShcontactlist = orderShcontactlist;
        }

        /**
         * Implements Serializable, so an instance can go through Java object serialization. Its
         * String and int fields serialize directly, but xhtime is an Object and must hold a
         * serializable value, or writing throws NotSerializableException. The serial version id is
         * computed from the class shape, so adding or removing a field changes it, and earlier
         * serialized forms then fail to read back.
         */
        public static class OrderFhcontactlistBean implements Serializable {

            private String fldtime;
            /**
             * lng and lat are stored as Strings, so any code that needs numbers must parse them,
             * and parsing fails on null or empty values.
             */
            private String lng;
            private String lat;
            private String id;
            private String fareacode;
            private String fname;
            private String orderid;
            private String faddress;
            private String fmobile;
            private String fmobile1;
            private String fname1;
            /**
             * forder is an int that defaults to 0. Nothing in this bean sorts the list by it, so
             * the list keeps whatever order it was built in.
             */
            private int forder;
            /**
             * In this bean zhtime is a String and xhtime is an Object. OrderShcontactlistBean uses
             * the reverse types, so shared code cannot read these two fields the same way from
             * both lists.
             */
            private String zhtime;
            private Object xhtime;

            public String getFldtime() {
                return fldtime;
            }

            public void setFldtime(String fldtime) {
                this.fldtime = fldtime;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFaddress() {
                return faddress;
            }

            public void setFaddress(String faddress) {
                this.faddress = faddress;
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

            public String getFname1() {
                return fname1;
            }

            public void setFname1(String fname1) {
                this.fname1 = fname1;
            }

            public int getForder() {
                return forder;
            }

            public void setForder(int forder) {
                this.forder = forder;
            }

            public String getZhtime() {
                return zhtime;
            }

            public void setZhtime(String zhtime) {
                this.zhtime = zhtime;
            }

            public Object getXhtime() {
                return xhtime;
            }

            public void setXhtime(Object xhtime) {
                this.xhtime = xhtime;
            }
        }

        /**
         * Has the same field names as OrderFhcontactlistBean but does not implement Serializable,
         * so ObjectOutputStream throws NotSerializableException when asked to write an instance.
         */
        public static class OrderShcontactlistBean {

            private String fldtime;
            private String lng;
            private String lat;
            private String id;
            private String orderid;
            private String fareacode;
            private String fname;
            /**
             * 定位地址
             */
            private String faddress;
            private String fmobile;
            private String fmobile1;
            private String fname1;
            private int forder;
            /**
             * Here zhtime is the Object and xhtime the String, the reverse of
             * OrderFhcontactlistBean, so a cast that works on one list's zhtime fails on the
             * other's.
             */
            private Object zhtime;
            private String xhtime;

            public String getFldtime() {
                return fldtime;
            }

            public void setFldtime(String fldtime) {
                this.fldtime = fldtime;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFaddress() {
                return faddress;
            }

            public void setFaddress(String faddress) {
                this.faddress = faddress;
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

            public String getFname1() {
                return fname1;
            }

            public void setFname1(String fname1) {
                this.fname1 = fname1;
            }

            public int getForder() {
                return forder;
            }

            public void setForder(int forder) {
                this.forder = forder;
            }

            public Object getZhtime() {
                return zhtime;
            }

            public void setZhtime(Object zhtime) {
                this.zhtime = zhtime;
            }

            public String getXhtime() {
                return xhtime;
            }

            public void setXhtime(String xhtime) {
                this.xhtime = xhtime;
            }
        }
    }
}
