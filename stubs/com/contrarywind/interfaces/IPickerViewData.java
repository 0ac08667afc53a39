// Stand-in for Android-PickerView 4.x (com.contrarywind), which no registry here serves:
// an option that names the text the options picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
