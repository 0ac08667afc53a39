/*
 * Holds a member recharge template: a start time, an end time and a list of rules, each pairing a
 * recharge amount with a practical amount. Getters turn null into "" or an empty list, and setters
 * store values as given.
 */
package com.eltatix.businesscircle.model.json;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值标准template JSON
 */

public class AddMemberJson {

    private String startTime;
    private String endTime;
    private List<RulesBean> rules;

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<RulesBean> getRules() {
        // When rules is null, each call returns a new list that is not stored. Items added to that
        // list are lost, so attach a list with setRules instead.
        return rules == null ? new ArrayList<RulesBean>() : rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    public static class RulesBean {

        private double rechargeAmount;
        private double practicalAmount;

        public double getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(double rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public double getPracticalAmount() {
            return practicalAmount;
        }

        public void setPracticalAmount(double practicalAmount) {
            this.practicalAmount = practicalAmount;
        }
    }
}
