package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.PaidNote;

/**
 * Stores a PaidNote in a TEXT column as Gson JSON. A null bean is stored as NULL.
 */
public class PaidNoteConverter extends BaseGsonConvert<PaidNote> {
}
