package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * An advert of an advert space: its picture (an address, or inline base64 data) and the link a tap
 * follows.
 */
public class RealAdvertListBean {

    private String title;
    private AdvertFormat advertFormat;

    public String getTitle() {
        return title;
    }

    public AdvertFormat getAdvertFormat() {
        return advertFormat;
    }

    /**
     * Opens the advert's link.
     */
    public static void handleAdervtClick(Context context, String link, String title) {
        // A null or empty link makes the tap do nothing and start no activity.
        if (link != null && !link.isEmpty()) {
            // ACTION_VIEW lets the system choose the handler; startActivity throws
            // ActivityNotFoundException when none can open the link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra(Intent.EXTRA_TITLE, title));
        }
    }

    public static class AdvertFormat {
        private Image image;

        public Image getImage() {
            return image;
        }
    }

    public static class Image {
        private String image;
        private String link;
        /**
         * Inline base64 data, the alternative to the image address.
         */
        private String base64Image;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getBase64Image() {
            return base64Image;
        }
    }
}
