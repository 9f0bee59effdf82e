/*
 * Holds the driver profile that MineModel.requestMineInfoData returns, with three nested groups
 * for identity, licence and vehicle data. The top-level fields are Strings with getters and
 * setters, except companyStatus, which is an int. The nested Idinfo and Licenseinfo classes have
 * getters only, so nothing in this code writes their fields. They stay null unless they are set
 * reflectively, for example by a JSON mapper filling the object from a response. CarInfo has both
 * getters and setters.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

/**
 * 我的司机信息 bean
 */
public class MineBean {

    /**
     * Every String field defaults to null until its setter runs, so callers must null-check values
     * such as fname or fmobile before display.
     */
    private String faccount;
    private String fheadpic;
    private String fcontract;
    private String fname;
    private String fmobile;
    /**
     * check_status is kept as raw text, and no allowed values are enforced here, so any comparison
     * against a status code happens in the caller.
     */
    private String check_status;
    private String fcarno;
    private String fcarlength;
    private String fcartype;
    private String fcardno;
    /**
     * bankStatus, coupon and integral are also Strings. A reader that treats coupon or integral as
     * a number must parse them, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String bankStatus;
    private String coupon;
    private String integral;
    /**
     * This is a primitive int, unlike the other status fields, so an absent value reads as 0
     * rather than null and cannot be told apart from an explicit zero.
     */
    private int companyStatus;

    /**
     * Java lets this getter return idinfo even though the field is declared further down. The
     * getter returns null until setIdinfo or reflective filling supplies an object.
     */
    public Idinfo getIdinfo() {
        return idinfo;
    }

    public Licenseinfo getLicenseinfo() {
        return licenseinfo;
    }

    /**
     * The setters store the given instance by reference and the getters return that same instance,
     * so changes made through a returned object show up in this bean.
     */
    private Idinfo idinfo;
    private Licenseinfo licenseinfo;
    /**
     * carinfo has its own fcarno and fcartype, separate from the top-level fields of the same
     * names, and setting one pair never changes the other.
     */
    private CarInfo carinfo;

    public String getFaccount() {
        return faccount;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public String getFcontract() {
        return fcontract;
    }

    public String getFname() {
        return fname;
    }

    public String getFmobile() {
        return fmobile;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getFcarno() {
        return fcarno;
    }

    public String getFcarlength() {
        return fcarlength;
    }

    public String getFcartype() {
        return fcartype;
    }

    public String getFcardno() {
        return fcardno;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getIntegral() {
        return integral;
    }

    public CarInfo getCarinfo() {
        return carinfo;
    }

    public int getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(int companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCarinfo(CarInfo carinfo) {
        this.carinfo = carinfo;
    }

    public void setLicenseinfo(Licenseinfo licenseinfo) {
        this.licenseinfo = licenseinfo;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    public void setFcontract(String fcontract) {
        this.fcontract = fcontract;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public void setFcarlength(String fcarlength) {
        this.fcarlength = fcarlength;
    }

    public void setFcartype(String fcartype) {
        this.fcartype = fcartype;
    }

    public void setFaccount(String faccount) {
        this.faccount = faccount;
    }

    public void setFcardno(String fcardno) {
        this.fcardno = fcardno;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIdinfo(Idinfo idinfo) {
        this.idinfo = idinfo;
    }

    /**
     * drivinglicense and drivinglicense1 are two distinct fields. All four stay null unless
     * something outside this class fills them.
     */
    public static class Licenseinfo {

        private String driverlicense;
        private String rodadlicense;
        private String drivinglicense;
        private String drivinglicense1;

        public String getDriverlicense() {
            return driverlicense;
        }

        public String getDrivinglicense() {
            return drivinglicense;
        }

        public String getDrivinglicense1() {
            return drivinglicense1;
        }

        public String getRodadlicense() {
            return rodadlicense;
        }
    }

    /**
     * Each of its thirteen String fields has a getter and a setter. Dates such as vehregdate and
     * drivingdate are stored as raw Strings with no format check.
     */
    public static class CarInfo {

        private String vehregdate;
        /**
         * totalweight and loadnum are Strings, so any arithmetic on them needs parsing by the
         * caller first.
         */
        private String totalweight;
        private String vin;
        private String loadnum;
        private String model;
        private String fowner;
        private String drivingdate;
        private String energy;
        private String usetype;
        private String truckcolor;
        private String fcartype;
        private String trucktype;
        private String fcarno;

        public String getFcarno() {
            return fcarno;
        }

        public void setFcarno(String fcarno) {
            this.fcarno = fcarno;
        }

        public String getFcartype() {
            return fcartype;
        }

        public void setFcartype(String fcartype) {
            this.fcartype = fcartype;
        }

        public String getTruckcolor() {
            return truckcolor;
        }

        public void setTruckcolor(String truckcolor) {
            this.truckcolor = truckcolor;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getTrucktype() {
            return trucktype;
        }

        public void setTrucktype(String trucktype) {
            this.trucktype = trucktype;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getLoadnum() {
            return loadnum;
        }

        public void setLoadnum(String loadnum) {
            this.loadnum = loadnum;
        }

        public String getTotalweight() {
            return totalweight;
        }

        public void setTotalweight(String totalweight) {
            this.totalweight = totalweight;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getFowner() {
            return fowner;
        }

        public void setFowner(String fowner) {
            this.fowner = fowner;
        }

        public String getUsetype() {
            return usetype;
        }

        public void setUsetype(String usetype) {
            this.usetype = usetype;
        }

        public String getVehregdate() {
            return vehregdate;
        }

        public void setVehregdate(String vehregdate) {
            this.vehregdate = vehregdate;
        }

        public String getDrivingdate() {
            return drivingdate;
        }

        public void setDrivingdate(String drivingdate) {
            this.drivingdate = drivingdate;
        }

    }

    /**
     * Its fname is separate from MineBean's own fname, and nothing here keeps the two in step.
     */
    public static class Idinfo {

        private String fname;
        private String idback;
        private String fidno;
        private String idfront;

        public String getFname() {
            return fname;
        }

        public String getFidno() {
            return fidno;
        }

        public String getIdfront() {
            return idfront;
        }

        public String getIdback() {
            return idback;
        }
    }
}
