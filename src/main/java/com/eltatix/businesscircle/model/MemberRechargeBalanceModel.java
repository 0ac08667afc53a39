/*
 * A Serializable pair of doubles, recharge and give. The only constructor sets both together, and
 * the setters can change either one afterwards. There is no no-arg constructor.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class MemberRechargeBalanceModel implements Serializable {

    private double recharge;
    private double give;

    public MemberRechargeBalanceModel(double recharge, double give) {
        this.recharge = recharge;
        this.give = give;
    }

    public double getRecharge() {
        return recharge;
    }

    public void setRecharge(double recharge) {
        this.recharge = recharge;
    }

    public double getGive() {
        return give;
    }

    public void setGive(double give) {
        this.give = give;
    }
}
