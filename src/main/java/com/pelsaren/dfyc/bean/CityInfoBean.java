/*
 * City record that a picker can list through IPickerViewData and that Java serialization can write
 * whole.
 */
package com.pelsaren.dfyc.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class CityInfoBean implements IPickerViewData, Serializable {

    public String id;
    public String name;
    //经度
    public String lng;
    //纬度
    public String lat;
    public String status;
    public String province;

    /**
     * The picker text is the name field as is; a null name returns null.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
