package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A goods order.
 */
public class GoodsOrderBean implements Serializable {

    private static final long serialVersionUID = -4500721979003398073L;

    private Long id;
    private GoodsBean commodity;
    private int quantity;
    private long total_amount;
    private long total_score;
    private String created_at;

    public Long getId() {
        return id;
    }

    public GoodsBean getCommodity() {
        return commodity;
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

    public String getCreated_at() {
        return created_at;
    }
}
