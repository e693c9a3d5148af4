/*
 * Connects AddCommentActivity's fields to views in its inflated layout and routes clicks on nm_btn
 * and bottom_btn to the activity's onClick. The constructor does all the lookups. unbind reverses
 * the work by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.pelsaren.dfyc.ui.comment.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.pelsaren.dfyc.R;

public class AddCommentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private AddCommentActivity target;

    /**
     * Keeps the two clickable views so unbind can detach their listeners.
     */
    private View nmBtnView;
    private View bottomBtnView;

    public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong class throws, and the quoted field description
        // appears in the error message.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
        target.typeCb = Utils.findRequiredViewAsType(source, R.id.type_cb, "field 'typeCb'", CheckBox.class);
        target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextView.class);
        // Looks up the view once, then uses it both for the field cast and for the click listener.
        View view = Utils.findRequiredView(source, R.id.nm_btn, "field 'nmBtn' and method 'onClick'");
        target.nmBtn = Utils.castView(view, R.id.nm_btn, "field 'nmBtn'", LinearLayout.class);
        nmBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on bottom_btn cannot
        // start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
        bottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCommentActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.simpleRatingBar = null;
        target.commentEdit = null;
        target.typeCb = null;
        target.txtView = null;
        target.nmBtn = null;
        target.bottomBtn = null;
        target.rootView = null;
        target.recycler = null;

        // Clearing the listeners stops the views from holding references back to the activity.
        nmBtnView.setOnClickListener(null);
        nmBtnView = null;
        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
