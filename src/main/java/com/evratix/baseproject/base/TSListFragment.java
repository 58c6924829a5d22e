package com.evratix.baseproject.base;

/**
 * Base of the list screens. For now it only holds the paging defaults that the data layer reads.
 */
public abstract class TSListFragment {

    /**
     * Number of items asked for in one page.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 15;
    /**
     * The max id sent for the first page.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;
}
