package com.evratix.thinksnsplus.utils

import android.content.Context
import com.evratix.thinksnsplus.R
import java.math.BigDecimal

object ShopUtils {

    /**
     * A price in fen as money text, e.g. 1250 → "¥12.50".
     */
    @JvmStatic
    fun convertPriceToStr(context: Context, price: Long): String =
            context.getString(R.string.money_format, BigDecimal(price).movePointLeft(2).toPlainString())
}
