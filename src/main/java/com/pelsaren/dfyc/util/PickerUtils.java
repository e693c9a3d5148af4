/*
 * Builds a non-dialog OptionsPickerView from a custom layout and wires that layout's own finish
 * and cancel buttons to it. Callers fill the returned picker with setPicker and call show; the
 * listener fires only when finish is tapped.
 */
package com.pelsaren.dfyc.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelsaren.dfyc.R;

/**
 * The options picker the screens show: the pickerview_custom_options panel with its title, a
 * finish button that hands the choice to the listener and a cancel button.
 */
public class PickerUtils {

    public static OptionsPickerView optionsPicker(Context context, String title, OnOptionsSelectListener listener) {
        // A one-element array lets the layout callback refer to the picker before build has
        // returned; the buttons read it only on a tap, which comes after the assignment.
        OptionsPickerView[] pickerView = new OptionsPickerView[1];
        pickerView[0] = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    LinearLayout finishBtn = (LinearLayout) v.findViewById(R.id.finish_btn);
                    LinearLayout cancelBtn = (LinearLayout) v.findViewById(R.id.cancel_btn);
                    TextView titleTxt = (TextView) v.findViewById(R.id.title_txt);
                    titleTxt.setText(title);
                    finishBtn.setOnClickListener(v1 -> {
                        // returnData passes the current wheel positions to the listener given to
                        // the builder.
                        pickerView[0].returnData();
                        pickerView[0].dismiss();
                    });
                    cancelBtn.setOnClickListener(v12 -> {
                        pickerView[0].dismiss();
                    });
                })
                .isCenterLabel(false)
                .isDialog(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.divider_color))
                .build();
        return pickerView[0];
    }
}
