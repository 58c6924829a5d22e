package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

/**
 * Stores a KownledgeBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class KnowledgeBeanConvert extends BaseGsonConvert<KownledgeBean> {
}
