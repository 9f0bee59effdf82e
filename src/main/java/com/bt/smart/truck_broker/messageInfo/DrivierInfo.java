/*
 * Models a driver profile result: an envelope of message, ok, respCode and one DataBean. DataBean
 * groups account fields and three nested holders, Idinfo, Licenseinfo and CarInfo. Many fields,
 * data among them, have getters but no setters, so no method of these classes assigns them. They
 * stay null, false or 0 unless filled by means outside these methods. Callers go through getData()
 * and then getIdinfo(), getLicenseinfo() or getCarinfo(), and any of these may return null.
 */
package com.bt.smart.truck_broker.messageInfo;

public class DrivierInfo {

    private String message;
    private boolean ok;
    private String respCode;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * There is no matching setter, so getData() returns null unless data was assigned by means
     * other than this class's methods.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Only paystatus has a setter here. fname, fidno, idfront and idback can only be read, so they
     * stay null unless filled from outside the class's methods.
     */
    public static class Idinfo {

        /**
         * "idfront":"",
         * "idback":"",
         * "fidno":"",
         * "fname":""
         **/
        private String fname;
        private String fidno;
        private String idfront;
        private String paystatus;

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

        /**
         * idback is declared after its getter. Java lets a method body use a field declared later
         * in the class, so this order has no effect.
         */
        private String idback;

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }
    }

    /**
     * Exposes four String getters and has no setters or constructor arguments, so each getter on a
     * new instance returns null.
     */
    public static class Licenseinfo {

        private String driverlicense;
        private String drivinglicense;
        private String drivinglicense1;
        private String rodadlicense;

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
     * Each of the thirteen String fields has both a getter and a setter. Field declarations are
     * mixed in among the methods, which does not change behaviour.
     */
    public static class CarInfo {
        private String drivingdate;
        private String energy;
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

        private String fcartype;
        private String fowner;
        private String loadnum;
        private String model;
        /**
         * totalweight is held as a String, so any arithmetic needs parsing first, and parsing
         * fails on empty or non-numeric text.
         */
        private String totalweight;
        private String truckcolor;
        private String trucktype;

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

        private String vin;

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

        private String usetype;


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

        private String vehregdate;

        public String getDrivingdate() {
            return drivingdate;
        }

        public void setDrivingdate(String drivingdate) {
            this.drivingdate = drivingdate;
        }
    }

    /**
     * Only paystatus has a setter. Every other field, the nested holders included, can only be
     * read through this class.
     */
    public static class DataBean {

        /**
         * This paystatus is a separate field from Idinfo's paystatus, so setting one leaves the
         * other unchanged.
         */
        private String paystatus;

        private Idinfo idinfo;
        private String faccount;
        private String fheadpic;
        private String fcontract;
        private String fname;
        private String fmobile;
        private String check_status;
        private String fcarno;
        private String fcarlength;
        private String fcartype;
        private String fcardno;
        private Licenseinfo licenseinfo;
        /**
         * companyStatus is a primitive int, so it reads 0 when unset, unlike the String fields
         * here, which read null.
         */
        private int companyStatus;

        private String bankStatus;
        private String coupon;
        private String integral;
        private CarInfo carinfo;

        /**
         * May return null, so check it before reading any Idinfo field.
         */
        public Idinfo getIdinfo() {
            return idinfo;
        }

        public Licenseinfo getLicenseinfo() {
            return licenseinfo;
        }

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

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }
    }
}
