package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A certification: personal ("user": name, id card, phone, school and major) or company ("org":
 * company name and address, its principal's name, id card and phone), a description, the nodes of
 * its pictures, and its review status.
 */
public class CertificationBean implements Serializable {

    /**
     * Values of type as sent. isCompany compares only with TYPE_COMPANY, so a null or unknown type
     * counts as personal.
     */
    public static final String TYPE_PERSONAL = "user";
    public static final String TYPE_COMPANY = "org";
    /**
     * An unset status reads 0, so it counts as pending until the server says otherwise.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_PASSED = 1;
    public static final int STATUS_REJECTED = 2;

    /**
     * Fixed so that stored or passed instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 5524651939101360497L;

    private String type;
    private int status;
    private String name;
    private String id_card;
    private String phone;
    private String school_and_major;
    private String company_name;
    private String company_address;
    private String company_principal;
    private String company_principal_id_card;
    private String company_principal_phone;
    private String desc;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    private List<String> files;

    public boolean isCompany() {
        // The constant comes first so that a null type gives false instead of throwing.
        return TYPE_COMPANY.equals(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchool_and_major() {
        return school_and_major;
    }

    public void setSchool_and_major(String school_and_major) {
        this.school_and_major = school_and_major;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_principal() {
        return company_principal;
    }

    public void setCompany_principal(String company_principal) {
        this.company_principal = company_principal;
    }

    public String getCompany_principal_id_card() {
        return company_principal_id_card;
    }

    public void setCompany_principal_id_card(String company_principal_id_card) {
        this.company_principal_id_card = company_principal_id_card;
    }

    public String getCompany_principal_phone() {
        return company_principal_phone;
    }

    public void setCompany_principal_phone(String company_principal_phone) {
        this.company_principal_phone = company_principal_phone;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
