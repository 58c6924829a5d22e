package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * Stores a GoodsBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class GoodsBeanConvert extends BaseGsonConvert<GoodsBean> {
}
