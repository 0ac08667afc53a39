/*
 * A fixed set of four types, each pairing an int id with a name, which createLogisticsTemp turns
 * into a Logisticstemp with the same id and name.
 */
package com.eltatix.businesscircle.model;

public enum LogisticsType {
    ALL(-1, "全部类型"), ONLINE(1, "线上购买"), OFFLINE(0, "线下消费"), DISCOUNT(4, "商家折扣");
    private final int id;
    private final String tempName;// 模板名称

    LogisticsType(int id, String tempName) {
        this.id = id;
        this.tempName = tempName;
    }

    public int getId() {
        return id;
    }

    public String getTempName() {
        return tempName;
    }

    /**
     * ALL's id -1 passes setId, which rejects only values below -1. A null type throws
     * NullPointerException.
     */
    public static Logisticstemp createLogisticsTemp(LogisticsType type) {

        Logisticstemp logisticstemp = new Logisticstemp();
        logisticstemp.setId(type.getId());
        logisticstemp.setTempName(type.getTempName());
        return logisticstemp;
    }
}
