package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.Letter;

/**
 * Stores a Letter in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class LetterConvert extends BaseGsonConvert<Letter> {
}
