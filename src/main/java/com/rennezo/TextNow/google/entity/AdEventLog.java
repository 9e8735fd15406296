/*
 * Flat record for one ad event. The reporter fills it through the setters, then Gson serialises it
 * using these field names as the JSON keys. Any field left unset is null, and Gson omits null
 * fields by default. The report test reads the data back as ad_source, ad_position, ad_type,
 * ad_code, ad_status, userid, device_id, site_id and soft_id.
 */
package com.rennezo.TextNow.google.entity;

/**
 * One ad event as AdEventReporter sends it; Gson writes the fields under these names.
 */
public class AdEventLog {

    public String ad_source;
    public String ad_position;
    public String ad_type;
    public String ad_code;
    /**
     * The report test expects "1" for a show and "2" for a click.
     */
    public String ad_status;
    public String error_code;
    /**
     * For a click, the event name the caller passes, such as "open" in the test.
     */
    public String event;
    public String package_name;
    public String userid;
    public String device_id;
    public String app_version;
    public String site_id;
    public String soft_id;

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }
}
