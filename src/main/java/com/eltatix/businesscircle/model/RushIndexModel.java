/*
 * Read-only summary with a contract flag, income total, pending income, two counts, and a list of
 * hot products reduced to id and title.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class RushIndexModel {
    private boolean effectContract;
    private double incomeTotal;
    private double beIncome;
    private int count;
    private int beRushCount;
    /**
     * With no setter, this stays null unless filled, so check for null before iterating.
     */
    private List<HotProductsBean> hotProducts;

    public boolean isEffectContract() {
        return effectContract;
    }

    public double getIncomeTotal() {
        return incomeTotal;
    }

    public double getBeIncome() {
        return beIncome;
    }

    public int getCount() {
        return count;
    }

    public int getBeRushCount() {
        return beRushCount;
    }

    public List<HotProductsBean> getHotProducts() {
        return hotProducts;
    }

    public static class HotProductsBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
