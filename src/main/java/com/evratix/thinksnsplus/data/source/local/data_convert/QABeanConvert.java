package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qa.QABean;

/**
 * Stores a QABean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class QABeanConvert extends BaseGsonConvert<QABean> {
}
