/*
 * Holds three parallel series for a chart: clicks, shows and days. Each getter returns a fresh
 * empty list when its field is null, so callers can iterate without null checks.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class AdvertMasterChartModel {
    private List<Integer> clicks;
    private List<Integer> shows;
    private List<String> days;

    /**
     * Items added to the empty list returned for a null field are not kept in the model; call
     * setClicks to store data.
     */
    public List<Integer> getClicks() {
        return clicks == null ? new ArrayList<Integer>() : clicks;
    }

    public void setClicks(List<Integer> clicks) {
        this.clicks = clicks;
    }

    public List<Integer> getShows() {
        return shows == null ? new ArrayList<Integer>() : shows;
    }

    public void setShows(List<Integer> shows) {
        this.shows = shows;
    }

    public List<String> getDays() {
        return days == null ? new ArrayList<String>() : days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}
