package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * What is reported: its author, id, title, cover, text and kind.
 */
public class ReportResourceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Serializing this needs every field's value serializable, or NotSerializableException is
     * thrown.
     */
    private final UserInfoBean user;
    /**
     * Text, so numeric ids are passed as strings.
     */
    private final String id;
    private final String title;
    private final String cover;
    private final String content;
    private final ReportType type;

    public ReportResourceBean(UserInfoBean user, String id, String title, String cover, String content, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
