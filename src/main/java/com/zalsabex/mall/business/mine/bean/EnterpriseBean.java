/*
 * Holds a user's personal and enterprise verification state and company details, and travels
 * between screens as a Parcelable. The constructor reads the Parcel in exactly the order
 * writeToParcel writes it: six flags, then seven strings. Any new field must be added to both at
 * the same position.
 */
package com.zalsabex.mall.business.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseBean implements Parcelable {
    public boolean personCertificate;

    public boolean enterpriseAuthorize;

    public boolean enterpriseCertificate;

    public boolean enterpriseConfirm;

    public boolean personConfirm;

    public boolean personComplete;

    public String companyName;

    public String companyAddress;

    public String unifiedSocialCreditCode;

    public String legalName;

    public String legalIdNo;

    public String legalMobile;

    public String businessLicensePhoto;


    public EnterpriseBean() {
    }

    /**
     * Each flag was written as a single byte of 1 or 0, so any non-zero byte reads back as true.
     * The strings follow in the same order they were written, and a null written by writeString
     * reads back as null.
     */
    protected EnterpriseBean(Parcel in) {
        personCertificate = in.readByte() != 0;
        enterpriseAuthorize = in.readByte() != 0;
        enterpriseCertificate = in.readByte() != 0;
        enterpriseConfirm = in.readByte() != 0;
        personConfirm = in.readByte() != 0;
        personComplete = in.readByte() != 0;
        companyName = in.readString();
        companyAddress = in.readString();
        unifiedSocialCreditCode = in.readString();
        legalName = in.readString();
        legalIdNo = in.readString();
        legalMobile = in.readString();
        businessLicensePhoto = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean writer here, so each flag becomes one byte: true is 1 and false is
        // 0.
        dest.writeByte((byte) (personCertificate ? 1 : 0));
        dest.writeByte((byte) (enterpriseAuthorize ? 1 : 0));
        dest.writeByte((byte) (enterpriseCertificate ? 1 : 0));
        dest.writeByte((byte) (enterpriseConfirm ? 1 : 0));
        dest.writeByte((byte) (personConfirm ? 1 : 0));
        dest.writeByte((byte) (personComplete ? 1 : 0));
        dest.writeString(companyName);
        dest.writeString(companyAddress);
        dest.writeString(unifiedSocialCreditCode);
        dest.writeString(legalName);
        dest.writeString(legalIdNo);
        dest.writeString(legalMobile);
        dest.writeString(businessLicensePhoto);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild the object from a Parcel, and to size arrays of it when a list
     * of these is unparceled.
     */
    public static final Creator<EnterpriseBean> CREATOR = new Creator<EnterpriseBean>() {
        @Override
        public EnterpriseBean createFromParcel(Parcel in) {
            return new EnterpriseBean(in);
        }

        @Override
        public EnterpriseBean[] newArray(int size) {
            return new EnterpriseBean[size];
        }
    };
}
