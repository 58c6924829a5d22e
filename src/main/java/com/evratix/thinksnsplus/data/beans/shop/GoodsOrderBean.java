package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods order: one goods item bought by a user from its shopkeeper, or a parent order that
 * merges the orders of one purchase (sub_orders, grouped by shop).
 */
public class GoodsOrderBean implements Serializable, Parcelable {

    /**
     * Fixed; this bean is parcelled through Java serialization, so a change breaks that path too.
     */
    private static final long serialVersionUID = -4500721979003398073L;

    private Long id;
    /**
     * Boxed ids; check for null before unboxing.
     */
    private Long user_id;
    private UserInfoBean user;
    private Long shopkeeper_id;
    private UserInfoBean shopkeeper;
    private GoodsBean commodity;
    private String commodity_option;
    private int quantity;
    /**
     * Money (fen) and score of the goods, without freight.
     */
    private long total_amount;
    private long total_score;
    private long freight;
    /**
     * What the order is paid with: money (fen) and balance.
     */
    private long pay_amount;
    private long pay_balance;
    /**
     * 0 unpaid, 1 paid, 3 timed out, 4 cancelled.
     */
    private int pay_status;
    /**
     * 1 once the buyer confirmed receipt.
     */
    private int status;
    private boolean commented;
    /**
     * How many expresses the order has; 0 when none or absent.
     */
    private long expresses_count;
    private GoodsAddressBean address;
    private String user_remark;
    private String created_at;
    /**
     * When an unpaid order times out.
     */
    private String expired_at;
    /**
     * What the pay SDK is handed to pay the order again.
     */
    private String pay_info;
    /**
     * Null or empty for an order of one goods item; see getParentOrder.
     */
    private List<SubGoodsOrder> sub_orders;

    public Long getId() {
        return id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public Long getShopkeeper_id() {
        return shopkeeper_id;
    }

    public UserInfoBean getShopkeeper() {
        return shopkeeper;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public long getTotal_score() {
        return total_score;
    }

    public long getFreight() {
        return freight;
    }

    public long getPay_amount() {
        return pay_amount;
    }

    public long getPay_balance() {
        return pay_balance;
    }

    public int getPay_status() {
        return pay_status;
    }

    /**
     * Changes only this copy; no check keeps it to 0, 1, 3 or 4.
     */
    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getCommented() {
        return commented;
    }

    public long getExpresses_count() {
        return expresses_count;
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public void setAddress(GoodsAddressBean address) {
        this.address = address;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getPay_info() {
        return pay_info;
    }

    public List<SubGoodsOrder> getSub_orders() {
        return sub_orders;
    }

    /**
     * Whether this order merges the orders of several goods.
     */
    public boolean getParentOrder() {
        // Null and empty sub_orders both mean an order of one goods item.
        return sub_orders != null && !sub_orders.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelled through Java serialization: the users, commodity, address and whatever
        // sub_orders holds must stay serializable.
        dest.writeSerializable(this);
    }

    /**
     * Must mirror writeToParcel: it reads the serialized order back and casts it.
     */
    public static final Creator<GoodsOrderBean> CREATOR = new Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {return (GoodsOrderBean) source.readSerializable();}

        @Override
        public GoodsOrderBean[] newArray(int size) {return new GoodsOrderBean[size];}
    };
}
