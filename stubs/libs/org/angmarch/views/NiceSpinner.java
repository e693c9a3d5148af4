// Stand-in for NiceSpinner 1.4.x (org.angmarch.views.NiceSpinner, JitPack
// com.github.arcadefire:nice-spinner), not served here: a TextView showing the selected item; a click
// opens a ListPopupWindow of the items and picking one selects it. The first item is selected when a
// list is attached. Without formatters an item shows as its toString().
package org.angmarch.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter;
    private SpinnerTextFormatter selectedTextFormatter;
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        this.spinnerTextFormatter = textFormatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        this.selectedTextFormatter = textFormatter;
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    public Object getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(index < items.size() ? format(selectedTextFormatter, items.get(index)) : "");
    }

    @SuppressWarnings("unchecked")
    private static CharSequence format(SpinnerTextFormatter formatter, Object item) {
        return formatter != null ? formatter.format(item) : new SpannableString(String.valueOf(item));
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        List<CharSequence> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(format(spinnerTextFormatter, item));
        }
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        // Every item is listed here, including the selected one. The real NiceSpinner leaves the
        // currently selected item out of its drop-down.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popupWindow.dismiss();
        });
        popupWindow.show();
    }
}
