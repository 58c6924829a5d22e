package com.evratix.thinksnsplus.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evratix.thinksnsplus.R
import java.math.BigDecimal

object ShopUtils {

    /**
     * A price in fen as money text, e.g. 1250 → "¥12.50".
     */
    @JvmStatic
    fun convertPriceToStr(context: Context, price: Long): String =
            context.getString(R.string.money_format, BigDecimal(price).movePointLeft(2).toPlainString())

    /**
     * What an order costs: its money (fen) in priceColroResid and its score, named payScore, in
     * goldIconResid, joined by "+"; the money alone when there is no score, the score alone when
     * there is no money.
     */
    @JvmStatic
    fun convertDisplayPriceWithColorForOrder(context: Context?, normalPrice: Long, goldPrice: Long, payScore: String,
                                             goldIconResid: Int, priceColroResid: Int): CharSequence {
        val text = SpannableStringBuilder()
        if (context == null) {
            return text
        }
        // Money shows when positive, or when there is no score either: both zero give "¥0.00"
        // alone.
        if (normalPrice > 0 || goldPrice == 0L) {
            append(text, convertPriceToStr(context, normalPrice), ContextCompat.getColor(context, priceColroResid))
        }
        if (goldPrice > 0) {
            // The " + " only goes between two parts.
            if (text.isNotEmpty()) {
                text.append(" + ")
            }
            append(text, context.getString(R.string.kown_price_score, goldPrice, payScore), ContextCompat.getColor(context, goldIconResid))
        }
        return text
    }

    private fun append(text: SpannableStringBuilder, part: String, color: Int) {
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text appended after this part.
        text.append(part, ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
