package com.evratix.thinksnsplus.data.source.remote;

/**
 * 钱包
 */
public interface WalletClient {

}
