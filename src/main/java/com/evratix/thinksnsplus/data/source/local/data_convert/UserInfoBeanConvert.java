package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Stores a UserInfoBean in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class UserInfoBeanConvert extends BaseGsonConvert<UserInfoBean> {
}
