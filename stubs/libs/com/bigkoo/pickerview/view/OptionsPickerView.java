// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served here.
// Wheels of the items given to setPicker (an IPickerViewData item shows getPickerViewText()); with
// three levels the second and third wheels follow the one before them (linked). returnData()
// hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel, wheel2, wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel.setOnValueChangedListener((p, oldVal, newVal) -> fillLevel2());
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillLevel3());
        initCustomLayout();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheel, options1Items);
        fillLevel2();
    }

    private void fillLevel2() {
        if (options2Items != null) {
            fill(wheel2, options2Items.get(wheel.getValue()));
            fillLevel3();
        }
    }

    private void fillLevel3() {
        if (options3Items != null) {
            fill(wheel3, options3Items.get(wheel.getValue()).get(wheel2.getValue()));
        }
    }

    private static <T> void fill(NumberPicker picker, List<T> items) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.length - 1));
        picker.setDisplayedValues(texts.length == 0 ? null : texts);
        // Every refill starts at the first item, so turning the first wheel sends the linked
        // wheels back to index 0; the library keeps their position, trimmed to the new list's
        // length.
        picker.setValue(0);
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The View argument is always null here, while the library passes the view that was
            // clicked to confirm the choice.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(),
                    options2Items == null ? 0 : wheel2.getValue(), options3Items == null ? 0 : wheel3.getValue(), null);
        }
    }
}
