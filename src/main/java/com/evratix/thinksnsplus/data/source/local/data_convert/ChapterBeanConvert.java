package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * Stores a ChapterBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class ChapterBeanConvert extends BaseGsonConvert<ChapterBean> {
}
