/*
 * Carries three values for one check: a cash-flow amount, a turnover figure and a flag that says
 * whether the item can be taken. The class only stores these values and returns them.
 */
package com.eltatix.businesscircle.model;

/**
 * 收款工具  获取设备 判断是由 可以领取的数据类
 */

public class CollectionToolsGetDeviceModel {

    private double withdrawEquipmentCashFlow;//周转金数额
    private double turnover;//周转率
    private boolean isCanGet;//是否可以领取

    public double getWithdrawEquipmentCashFlow() {
        return withdrawEquipmentCashFlow;
    }

    public void setWithdrawEquipmentCashFlow(double withdrawEquipmentCashFlow) {
        this.withdrawEquipmentCashFlow = withdrawEquipmentCashFlow;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public boolean isCanGet() {
        return isCanGet;
    }

    /**
     * Writes the isCanGet field, although the method name drops the "is" prefix.
     */
    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }
}
