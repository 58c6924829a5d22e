package com.evratix.thinksnsplus.data.beans;

/**
 * An advert shown in a list (none are served in this slice).
 */
public class RealAdvertListBean {
}
