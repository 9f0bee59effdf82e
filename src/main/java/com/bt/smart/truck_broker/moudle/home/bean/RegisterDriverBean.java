/*
 * Holds one registration record as a flat set of mostly String fields, each with a plain getter
 * and setter. Apart from getId, no accessor checks, converts or defaults its value. Several fields
 * look alike but stay independent: drivinglicense and drivingLicense, driverlicense and
 * driverLicense, and idno, idNumber and fcardno are separate fields, so writing one leaves the
 * others untouched. LoginBean holds an instance of this class alongside its own ispaypass and
 * paystatus fields, which are not tied to the ones here.
 */
package com.bt.smart.truck_broker.moudle.home.bean;

import com.bt.smart.truck_broker.utils.StringUtils;

/**
 * Description： 注册信息
 */
public class RegisterDriverBean {

    /**
     * Values are kept as received, including numbers such as fcarlength, totalweight and zbweight,
     * so any arithmetic needs parsing by the caller.
     */
    private String vtype;
    private String fcartype;
    private String fcarlength;
    private String fcarno;
    private String vin;
    private String enginenum;
    private String vehregdate;
    private String person;
    private String loadnum;
    private String fileno;
    private String totalweight;
    private String zbweight;
    private String fmobile;
    private String fname;
    private String fcontract;
    private String fid;
    private String id;
    private String faccount;
    private String faccountid;
    /**
     * ispaypass and paystatus repeat fields of LoginBean; nothing copies between them, so the two
     * objects can hold different values.
     */
    private String ispaypass;
    private String fpassword;
    /**
     * The only int field here; it reads 0 when never set, the same as an explicit 0.
     */
    private int checkface;
    private String usetype;
    private String drivingdate;
    private String faddtime;
    /**
     * Java names are case-sensitive, so drivinglicense and the later drivingLicense are two fields
     * with their own accessors; the same holds for driverlicense and driverLicense.
     */
    private String drivinglicense;
    private String drivinglicense1;
    /**
     * idno, idNumber and fcardno are three separate strings; none is filled from another.
     */
    private String idno;
    private String driverlicense;
    private String idcard1;
    private String idcard2;
    private String paystatus;
    private String faccountEncryption;
    private String vehicleLimit;
    private String roadLimit;
    private String checkStatus;
    private String companyName;
    private String addr;
    private String paccountid;
    private String issue;
    private String fpoints;
    private String checkReason;
    private String drivingLicense;
    private String driverLicense;
    private String model;
    private String vehend;
    private String vehissue;
    private String outsize;
    /**
     * fcardno (the carrier's ID number, a string as it may end in X) and fcarno exist side by
     * side and are not linked.
     */
    private String fcardno;
    private String fphoto;
    private String record;
    private String sex;
    private String rodadlicense;//道路运输证
    private String companyStatus;
    private String idNumber;//身份证号码
    /**
     * faccountPr and faccountPu are stored and returned as given, like faccount, with no link
     * between the three.
     */
    private String faccountPr;
    private String faccountPu;

    public void setRodadlicense(String rodadlicense) {
        this.rodadlicense = rodadlicense;
    }

    public String getRodadlicense() {
        return rodadlicense;

    }

    /**
     * When StringUtils.isEmpty(id) is true, the getter overwrites the field itself with an empty
     * string. A read therefore changes state, and later reads see that empty string rather than
     * the earlier value.
     */
    public String getId() {
        if (StringUtils.isEmpty(id)){
            id = "";
        }
        return id;
    }

    /**
     * Stores the value as given, so a later getId call still applies the empty-value rule.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFaccount() {
        return faccount;
    }

    public void setFaccount(String faccount) {
        this.faccount = faccount;
    }

    public String getFaccountPu() {
        return faccountPu;
    }

    public void setFaccountPu(String faccountPu) {
        this.faccountPu = faccountPu;
    }

    public String getFaccountPr() {
        return faccountPr;
    }

    public void setFaccountPr(String faccountPr) {
        this.faccountPr = faccountPr;
    }

    public String getFaddtime() {
        return faddtime;
    }

    public void setFaddtime(String faddtime) {
        this.faddtime = faddtime;
    }

    /**
     * Unlike getId, returns fid untouched, so it is null if never set.
     */
    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }


    public String getFcartype() {
        return fcartype;
    }

    public void setFcartype(String fcartype) {
        this.fcartype = fcartype;
    }

    public String getFcarlength() {
        return fcarlength;
    }

    public void setFcarlength(String fcarlength) {
        this.fcarlength = fcarlength;
    }

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public String getVehicleLimit() {
        return vehicleLimit;
    }

    public void setVehicleLimit(String vehicleLimit) {
        this.vehicleLimit = vehicleLimit;
    }

    public String getRoadLimit() {
        return roadLimit;
    }

    public void setRoadLimit(String roadLimit) {
        this.roadLimit = roadLimit;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPaccountid() {
        return paccountid;
    }

    public void setPaccountid(String paccountid) {
        this.paccountid = paccountid;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFcardno() {
        return fcardno;
    }

    public void setFcardno(String fcardno) {
        this.fcardno = fcardno;
    }

    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getFcontract() {
        return fcontract;
    }

    public void setFcontract(String fcontract) {
        this.fcontract = fcontract;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVehend() {
        return vehend;
    }

    public void setVehend(String vehend) {
        this.vehend = vehend;
    }

    public String getVehissue() {
        return vehissue;
    }

    public void setVehissue(String vehissue) {
        this.vehissue = vehissue;
    }

    public String getEnginenum() {
        return enginenum;
    }

    public void setEnginenum(String enginenum) {
        this.enginenum = enginenum;
    }

    /**
     * fowner is declared just below these accessors; where a field sits in the class does not
     * affect its getters, and it starts null like the others.
     */
    public String getFowner() {
        return fowner;
    }

    public void setFowner(String fowner) {
        this.fowner = fowner;
    }

    private String fowner;

    public String getVehregdate() {
        return vehregdate;
    }

    public void setVehregdate(String vehregdate) {
        this.vehregdate = vehregdate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDrivingdate() {
        return drivingdate;
    }

    public void setDrivingdate(String drivingdate) {
        this.drivingdate = drivingdate;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getLoadnum() {
        return loadnum;
    }

    public void setLoadnum(String loadnum) {
        this.loadnum = loadnum;
    }

    public String getUsetype() {
        return usetype;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }


    public String getFileno() {
        return fileno;
    }

    public void setFileno(String fileno) {
        this.fileno = fileno;
    }


    public String getFpoints() {
        return fpoints;
    }

    public void setFpoints(String fpoints) {
        this.fpoints = fpoints;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }


    /**
     * vehstart, declared below, pairs by name with vehend, but nothing links the two values.
     */
    public String getVehstart() {
        return vehstart;
    }

    public void setVehstart(String vehstart) {
        this.vehstart = vehstart;
    }

    public String getOutsize() {
        return outsize;
    }

    public void setOutsize(String outsize) {
        this.outsize = outsize;
    }

    private String vehstart;

    public String getTotalweight() {
        return totalweight;
    }

    public void setTotalweight(String totalweight) {
        this.totalweight = totalweight;
    }

    public String getZbweight() {
        return zbweight;
    }

    public void setZbweight(String zbweight) {
        this.zbweight = zbweight;
    }

    public String getDrivinglicense1() {
        return drivinglicense1;
    }

    public void setDrivinglicense1(String drivinglicense1) {
        this.drivinglicense1 = drivinglicense1;
    }

    public String getDrivinglicense() {
        return drivinglicense;
    }

    public void setDrivinglicense(String drivinglicense) {
        this.drivinglicense = drivinglicense;
    }

    public String getIdcard1() {
        return idcard1;
    }

    public void setIdcard1(String idcard1) {
        this.idcard1 = idcard1;
    }

    public String getIdcard2() {
        return idcard2;
    }

    public void setIdcard2(String idcard2) {
        this.idcard2 = idcard2;
    }

    public String getDriverlicense() {
        return driverlicense;
    }

    public void setDriverlicense(String driverlicense) {
        this.driverlicense = driverlicense;
    }


    /**
     * faccountEncryption is its own field; nothing here derives it from faccount.
     */
    public String getFaccountEncryption() {
        return faccountEncryption;
    }

    public void setFaccountEncryption(String faccountEncryption) {
        this.faccountEncryption = faccountEncryption;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }


    public String getFpassword() {
        return fpassword;
    }

    public void setFpassword(String fpassword) {
        this.fpassword = fpassword;
    }


    /**
     * Reads drivingLicense, not the drivinglicense returned by getDrivinglicense; calling the
     * wrong one gives the other field's value.
     */
    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    /**
     * Likewise separate from getDriverlicense.
     */
    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }


    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    /**
     * Its setter sits further down, after the companyStatus accessors; the pair still reads and
     * writes the one idNumber field.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    /**
     * faccountid is independent of faccount and paccountid; no method here checks that they agree.
     */
    public String getFaccountid() {
        return faccountid;
    }

    public void setFaccountid(String faccountid) {
        this.faccountid = faccountid;
    }

    public String getIspaypass() {
        return ispaypass;
    }

    public void setIspaypass(String ispaypass) {
        this.ispaypass = ispaypass;
    }

    public int getCheckface() {
        return checkface;
    }

    public void setCheckface(int checkface) {
        this.checkface = checkface;
    }
}
