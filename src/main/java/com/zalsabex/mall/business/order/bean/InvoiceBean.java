/*
 * Invoice details carried between components as a Parcelable. writeToParcel writes seven strings
 * in a fixed order, and the Parcel constructor reads them back in that same order. Adding or
 * reordering a field means changing both places together; otherwise values land in the wrong
 * fields.
 */
package com.zalsabex.mall.business.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceBean implements Parcelable {

    public String invoiceType;
    public String invoiceTitleType;
    public String name;
    public String invoiceContent;
    public String checkTakerTelephoneNo;
    public String checkTakerEmail;

    public String invoiceTaxNo;


    public InvoiceBean () {

    }

    /**
     * Called only from CREATOR; each read must mirror the write order in writeToParcel exactly.
     */
    protected InvoiceBean(Parcel in) {
        invoiceType = in.readString();
        invoiceTitleType = in.readString();
        name = in.readString();
        invoiceContent = in.readString();
        checkTakerTelephoneNo = in.readString();
        checkTakerEmail = in.readString();
        invoiceTaxNo = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
     * null slots.
     */
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel in) {
            return new InvoiceBean(in);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceType);
        dest.writeString(invoiceTitleType);
        dest.writeString(name);
        dest.writeString(invoiceContent);
        dest.writeString(checkTakerTelephoneNo);
        dest.writeString(checkTakerEmail);
        dest.writeString(invoiceTaxNo);
    }
}
