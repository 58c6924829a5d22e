package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import java.util.List;

/**
 * Stores a list of FeedTypeBean in a TEXT column as Gson JSON. A null list is stored as NULL.
 */
public class FeedTypeListConvert extends BaseGsonConvert<List<FeedTypeBean>> {
}
