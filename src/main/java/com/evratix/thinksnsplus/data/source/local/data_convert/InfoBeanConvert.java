package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;

/**
 * Stores a InfoBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class InfoBeanConvert extends BaseGsonConvert<InfoBean> {
}
