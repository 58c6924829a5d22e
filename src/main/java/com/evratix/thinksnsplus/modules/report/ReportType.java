package com.evratix.thinksnsplus.modules.report;

/**
 * The kinds of things that can be reported.
 */
public enum ReportType {
    /**
     * DYNAMIC is the only kind, so a switch over this type needs no other branch.
     */
    DYNAMIC
}
