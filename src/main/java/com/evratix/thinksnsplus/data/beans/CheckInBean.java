package com.evratix.thinksnsplus.data.beans;

/**
 * The signed-in user's check-in: whether done today, and the number of days in a row.
 */
public class CheckInBean {

    private boolean checked_in;
    /**
     * Not derived from checked_in; each value is set on its own.
     */
    private int checkin_count;

    public boolean isChecked_in() {
        return checked_in;
    }

    public void setChecked_in(boolean checked_in) {
        this.checked_in = checked_in;
    }

    public int getCheckin_count() {
        return checkin_count;
    }

    public void setCheckin_count(int checkin_count) {
        this.checkin_count = checkin_count;
    }
}
