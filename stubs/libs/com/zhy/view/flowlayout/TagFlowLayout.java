// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, com.hyman:flowlayout-lib 1.1.2),
// not served here: a FlowLayout of the adapter's tags, each in a checkable TagView (checked when the
// adapter's setSelected says so). A click on a tag toggles its check and calls the OnTagClickListener
// with the tag's own view, its position and this layout.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            Object item = tagAdapter.getItem(i);
            View tag = tagAdapter.getView(this, i, item);
            final TagView container = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            LayoutParams lp = tag.getLayoutParams();
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tag);
            container.setChecked(tagAdapter.setSelected(i, item));
            // The listener receives the inner tag view. The real TagFlowLayout passes the TagView
            // container and leaves the inner tag unclickable.
            View.OnClickListener click = v -> {
                container.toggle();
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container.getTagView(), position, this);
                }
            };
            container.setOnClickListener(click);
            tag.setOnClickListener(click);
            addView(container);
        }
    }
}
