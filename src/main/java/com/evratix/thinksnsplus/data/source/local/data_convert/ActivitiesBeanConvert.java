package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

/**
 * Stores a ActivitiesBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class ActivitiesBeanConvert extends BaseGsonConvert<ActivitiesBean> {
}
