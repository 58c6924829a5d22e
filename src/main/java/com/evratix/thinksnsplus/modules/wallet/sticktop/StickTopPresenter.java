package com.evratix.thinksnsplus.modules.wallet.sticktop;

/**
 * Paying to stick content to the top of its list. The state is the failure of the last attempt,
 * kept until a reset.
 */
public class StickTopPresenter {

    /**
     * Static, so all instances share one message; volatile makes a write visible to readers on
     * other threads.
     */
    private static volatile String sErrorMessage;

    public void handleError(Throwable throwable) {
        // toString gives at least the class name, so a handled error always leaves a message.
        sErrorMessage = throwable.getMessage() == null ? throwable.toString() : throwable.getMessage();
    }

    public static void resetStickTop() {
        sErrorMessage = null;
    }

    /**
     * Why the last stick-top failed, or null.
     */
    public static String getErrorMessage() {
        return sErrorMessage;
    }
}
