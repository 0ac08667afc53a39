/*
 * Represents one filter entry that can be selected, with an id, a display name and a selected
 * flag. It builds the full list of entries from two string-array resources. getAllType pairs names
 * and ids by index and marks an entry as selected when its id is in the comma-separated IDValue of
 * a CommissionScreen.
 */
package com.eltatix.businesscircle.model;

import android.content.Context;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommissionRevenuesDetailsSreenBean {

    private int id;
    private String nameValue;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameValue() {
        return nameValue == null ? "" : nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue == null ? "" : nameValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CommissionRevenuesDetailsSreenBean(int id, String nameValue, boolean isSelected) {
        this.id = id;
        this.nameValue = nameValue;
        this.isSelected = isSelected;
    }


    @Override
    public String toString() {
        return "CommissionRevenuesDetailsSreenBean{" +
                "id=" + id +
                ", nameValue='" + nameValue + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    //无限收益明细列表筛选类型数据
    public static List<CommissionRevenuesDetailsSreenBean> getAllType(Context context, CommissionScreen commissionScreen) {
        List<CommissionRevenuesDetailsSreenBean> list = new ArrayList<>();
        String[] beanNames = context.getResources().getStringArray(R.array.commission_bean_name);
        String[] beanIds = context.getResources().getStringArray(R.array.commission_bean_id);
        // Uses exact string matching. With IDValue "2,5", typeIds is ["2", "5"], so the entry
        // whose id string is "5" is selected and one with "6" is not. With a space, as in "2, 5",
        // "5" would not match.
        List<String> typeIds = Arrays.asList(commissionScreen.getIDValue().split(","));
        if (EmptyUtil.isEmpty(commissionScreen.getIDValue())) {
            // Reads beanIds at the same positions as beanNames, so the id array needs at least as
            // many entries, each one a valid integer, or this throws.
            for (int i = 0; i < beanNames.length; i++) {
                list.add(new CommissionRevenuesDetailsSreenBean(Integer.parseInt(beanIds[i]), beanNames[i], false));
            }
        } else {
            for (int i = 0; i < beanNames.length; i++) {
                list.add(new CommissionRevenuesDetailsSreenBean(Integer.parseInt(beanIds[i]), beanNames[i], typeIds.contains(beanIds[i])));
            }
        }
        return list;
    }

    public static List<CommissionRevenuesDetailsSreenBean> getAllPayType(Context context) {
        return new ArrayList<>();
    }

}
