package com.evratix.thinksnsplus.widget.popwindow;

import android.widget.PopupWindow;

/**
 * The wallet's withdraw popup; the exchange orders screen only dismisses one it may show.
 */
public class WalletWithdrawPopWindwow extends PopupWindow {
}
