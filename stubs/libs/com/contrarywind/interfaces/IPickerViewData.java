// Stand-in for WheelView 4.1.0 (com.contrarywind:wheelview), not served here: the item text
// interface an options picker shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
