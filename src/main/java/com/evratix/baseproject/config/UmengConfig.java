package com.evratix.baseproject.config;

/**
 * Share settings.
 */
public class UmengConfig {

    /**
     * The WeChat mini-program's pages a share opens.
     */
    public static class TSMiniprogramShareUtils {

        public static final String WEIXIN_MINI_PAGES_VIDEO = "pages/video/detail";

        public static String getMiniprogramPath(String page, Long id) {
            // For example, WEIXIN_MINI_PAGES_VIDEO with id 12 gives "pages/video/detail?id=12"; a
            // null id gives "id=null".
            return page + "?id=" + id;
        }

        /**
         * The scene a mini-program code carries: the id of what it opens.
         */
        public static String getMiniprogramSence(Long id) {
            // For example, id 12 gives "id=12".
            return "id=" + id;
        }
    }
}
