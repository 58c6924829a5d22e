// Stand-in for the WeChat open SDK's PayReq: a payment request for the prepaid order the server made.
package com.tencent.mm.opensdk.modelpay;

/**
 * Only prepayId here; the SDK's PayReq also carries appId, partnerId, nonceStr, timeStamp,
 * packageValue and sign.
 */
public class PayReq {

    public String prepayId;
}
