// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served here.
// Wheels for year, month, day, hour, minute, second (those setType turns on), kept inside
// setRangDate's range; returnData() hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheels[i] = shown ? addWheel() : new NumberPicker(context);
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                // Every value carries its label whatever isCenterLabel says; with isCenterLabel
                // true the library shows the label once, beside the selected row only.
                wheels[i].setFormatter(value -> value + label);
            }
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        }
        setWheels(clamp(date));
        initCustomLayout();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The View argument is always null here, while the library passes the view that was
            // clicked to confirm the date.
            mPickerOptions.timeSelectListener.onTimeSelect(selectedDate(), null);
        }
    }

    private Date selectedDate() {
        return clamp(at(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(),
                wheels[4].getValue(), wheels[5].getValue()), wheels[2].getValue()).getTime();
    }

    private void updateRanges() {
        setWheels(clamp(at(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(),
                wheels[4].getValue(), wheels[5].getValue()), wheels[2].getValue()));
    }

    private Calendar clamp(Calendar c, int day) {
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    private void setWheels(Calendar c) {
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        setRange(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(wheels[1], firstYear ? start.get(Calendar.MONTH) + 1 : 1,
                lastYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setRange(wheels[2], firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, c.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, c.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, c.get(Calendar.SECOND));
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(value);
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }
}
