/*
 * A selectable industry entry with a string id, a name and a checked flag; as an IPickerViewData
 * it gives a picker view its name as the shown text.
 */
package com.eltatix.businesscircle.model;

import com.contrarywind.interfaces.IPickerViewData;

public class IndustryModel implements IPickerViewData {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns name unchanged, so the picker text is null while name is unset.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
