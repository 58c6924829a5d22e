// Stand-in for the WeChat open SDK's IWXAPI: the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    /**
     * Hands the request to WeChat; false when it could not be sent.
     */
    boolean sendReq(PayReq req);
}
