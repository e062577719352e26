/*
 * Plain snapshot of the stored visit count, the last visit time in epoch milliseconds and two
 * rating flags; getLastVisitDate wraps that time in a new Date.
 */
package com.telmelor.wearflashlight;

import java.util.Date;

public class LastVisit {
    public int numberOfVisits;
    public long lastVisitDate;
    public boolean isRatingAllowed;
    public boolean isRatingDone;

    public LastVisit(int numberOfVisits, long lastVisitDate, boolean isRatingAllowed, boolean isRatingDone) {
        this.numberOfVisits = numberOfVisits;
        this.lastVisitDate = lastVisitDate;
        this.isRatingAllowed = isRatingAllowed;
        this.isRatingDone = isRatingDone;
    }

    public Date getLastVisitDate() {
        return new Date(lastVisitDate);
    }
}
