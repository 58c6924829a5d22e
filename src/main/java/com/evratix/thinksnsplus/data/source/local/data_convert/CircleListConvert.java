package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import java.util.List;

/**
 * Stores a list of CircleListBean in a TEXT column as Gson JSON. A null list is stored as NULL.
 */
public class CircleListConvert extends BaseGsonConvert<List<CircleListBean>> {
}
