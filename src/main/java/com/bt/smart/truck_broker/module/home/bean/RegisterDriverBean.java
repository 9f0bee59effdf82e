/*
 * Holds one driver or carrier registration record as plain mutable fields, each with a getter and
 * setter, and no code here parses, checks or converts any value. Every field but checkface is a
 * String, dates, weights and counts included, so callers must do their own parsing. getId is the
 * one accessor with logic: it rewrites an empty id to "" in the field before returning it. Several
 * fields share a name up to letter case, and each keeps its own separate value.
 */
package com.bt.smart.truck_broker.module.home.bean;

import com.bt.smart.truck_broker.utils.StringUtils;

/**
 * Nothing ties fields together: setting one never updates another, so look-alike fields (fcardno
 * and idNumber, the license-photo pairs) must each be filled by whatever code populates this bean.
 */
public class RegisterDriverBean {
    /**
     * Differs from drivinglicense only in letter case; getDrivingLicense and getDrivinglicense are
     * separate accessors on separate fields, so a slip in case silently reads the other value.
     */
    private String drivingLicense;//	行驶证相片地址	是	string
    /**
     * Case-only twin of driverlicense: getDriverLicense and getDriverlicense return different
     * fields.
     */
    private String driverLicense;//	司机驾驶证相片地址	是	string
    /**
     * A string: an eighteen-digit number, possibly ending in X, fits no int.
     */
    private String fcardno;//	承运人身份证号
    /**
     * An int, so an unset value reads as 0, which means no face verification.
     */
    private int checkface;//	是否人脸认证：1-是，0-不
    private String fphoto;//	承运人头像	是	string
    private String record;//	备案视频	是	string
    private String sex;//	是	string
    private String fname;//	承运人姓名	是	string
    private String driverlicense;//	机动车驾驶证相片地址	否	string
    private String drivinglicense;//	机动车行驶证相片地址	否	string
    private String fmobile;//	承运人电话	是	string
    private String fowner;//		否	string
    /**
     * Limits and sizes (vehicleLimit, roadLimit, outsize) are free text here; no unit or range is
     * checked.
     */
    private String vehicleLimit;//	车重限制	否	string
    private String roadLimit;//	路桥限制	否	string
    private String addr;//	地址	否	string
    private String companyName;//	公司名称	否	string
    private String outsize;//	外廓尺寸	否	string
    private String zbweight;//	主被动性能参数	否	string
    private String vin;//	vin 码	是	String
    private String fcartype;//	车辆类型	否	String
    private String fcarlength;//	车长	否	string
    private String fcontract;//	车基本信息	否	string
    private String faccount;//	资金端账户	否	string
    private String faccountPu;//	资金端公钥	否	string
    private String faccountPr;//	资金端私钥	否	string
    /**
     * Creation time is kept as text and never parsed or formatted here, so any date arithmetic
     * needs an explicit parse by the caller.
     */
    private String faddtime;//	创建时间	是	string
    private String checkStatus;//		否	string
    private String model;//	准牵引质量	否	string
    /**
     * The certificate dates (vehend, vehregdate, drivingdate, vehstart, issue) are Strings too,
     * with no format enforced by this class.
     */
    private String vehend;//	运行证终止日期	否	string
    private String vehissue;//		否	string
    private String enginenum;//	发动机号	否	string
    private String vehregdate;//	运行证签发日期	否	string
    private String drivingdate;//	运行证登记日期	否	string
    private String person;//	车主1	否	string
    /**
     * Separate from id, faccountid and paccountid; the class does not relate them, and only id
     * gets the empty-to-"" rewrite in its getter.
     */
    private String fid;
    /**
     * Separate from ispaypass; the class keeps both and derives neither from the other.
     */
    private String paystatus;//	支付密码	否	string
    /**
     * A count held as a String, like totalweight and fcarlength; an unset value reads as null, not
     * 0.
     */
    private String loadnum;//	额定载客	否	string
    private String usetype;//	营运类型	否	string
    private String issue;//	运行证/检验签发日期	否	string
    private String fileno;//	档案号	否	string
    private String idno;//	识别代码	否	string
    private String vtype;//	燃料种类	否	string
    private String vehstart;//	运行证开始日期	否	string
    private String totalweight;//	总质量	否	string
    /**
     * A third license-photo field beside drivinglicense and drivingLicense, with its own
     * accessors.
     */
    private String drivinglicense1;//		否	string
    private String idcard1;//	车主身份证正面（或营业执照）	否	string
    private String idcard2;//	车主身份证反面（或身份证复印件 +委托书）	否	string
    private String checkReason;//		否	string
    private String faccountEncryption;//		否	string
    private String faccountid;//		否	string
    private String fcarno;//	车牌号	否	string
    private String fpoints;//		否	string
    /**
     * Read through getId, which may overwrite this field with "" on read.
     */
    private String id;//		否	string
    private String fpassword;//		否	string
    private String paccountid;//		否	string
    private String rodadlicense;//		否	string
    /**
     * Kept as a String, unlike the int checkface, so its 1/0 flag must be compared as text, and an
     * unset value reads as null rather than 0.
     */
    private String ispaypass;//	是否设置支付密码:1-是，0-否	否	string
    /**
     * Independent of fcardno even though both hold an identity number; setting one leaves the
     * other null unless the caller sets both.
     */
    private String idNumber;//身份证号

    private String companyStatus;//公司状态

    public void setRodadlicense(String rodadlicense) {
        this.rodadlicense = rodadlicense;
    }

    public String getRodadlicense() {
        return rodadlicense;
    }

    /**
     * The only getter with a side effect: when StringUtils.isEmpty judges id empty, the field
     * itself is overwritten with "" and then returned, so after this call the stored value is ""
     * rather than whatever empty value setId stored.
     */
    public String getId() {
        if (StringUtils.isEmpty(id))
            id = "";
        return id;
    }

    /**
     * Stores the value as given; any empty-value replacement happens later, in getId, not here.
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

    public String getFowner() {
        return fowner;
    }

    public void setFowner(String fowner) {
        this.fowner = fowner;
    }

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

    /**
     * Returns drivinglicense (lower-case l), not drivingLicense; compare getDrivingLicense further
     * down.
     */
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

    /**
     * Returns driverlicense, a different field from the one getDriverLicense returns.
     */
    public String getDriverlicense() {
        return driverlicense;
    }

    public void setDriverlicense(String driverlicense) {
        this.driverlicense = driverlicense;
    }

    /**
     * Returns only idNumber; it does not fall back to fcardno when idNumber is null.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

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

    /**
     * Accepts any int; nothing here limits it to the 1 and 0 the field comment lists.
     */
    public void setCheckface(int checkface) {
        this.checkface = checkface;
    }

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
     * Reads drivingLicense (capital L); getDrivinglicense above reads a different field.
     */
    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    /**
     * Reads driverLicense (capital L); getDriverlicense above reads a different field.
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

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }
}
