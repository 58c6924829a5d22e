package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * Stores a QATopicListBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class QATopicListBeanConvert extends BaseGsonConvert<QATopicListBean> {
}
