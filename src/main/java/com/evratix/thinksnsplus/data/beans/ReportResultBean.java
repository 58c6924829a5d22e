package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The server's answer to a report.
 */
public class ReportResultBean implements Serializable {

    /**
     * Constant so saved results deserialize after compatible class changes.
     */
    private static final long serialVersionUID = 916470035627465143L;
}
