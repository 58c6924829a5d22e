// Stand-in for the WeChat open SDK's WXAPIFactory: WeChat is not installed here, so its handle
// sends nothing and no payment is made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The context and appId are ignored, and every request fails.
        return req -> false;
    }
}
