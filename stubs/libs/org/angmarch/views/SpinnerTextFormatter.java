// Stand-in for NiceSpinner 1.4.x's SpinnerTextFormatter (org.angmarch.views, JitPack
// com.github.arcadefire:nice-spinner), not served here.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
