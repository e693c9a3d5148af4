/*
 * Finds CityMainActivity's three bound views in the inflated root and stores them in its fields,
 * and nulls them again on unbind. A missing id makes findRequiredViewAsType throw, with the field
 * name from the description string in the message.
 */
package com.pelsaren.dfyc.ui.choose_city;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class CityMainActivity_ViewBinding implements Unbinder {
  private CityMainActivity target;

  public CityMainActivity_ViewBinding(CityMainActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.cityListRv = Utils.findRequiredViewAsType(source, R.id.city_list_rv, "field 'cityListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityMainActivity target = this.target;
    // unbind works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.cityListRv = null;
  }
}
