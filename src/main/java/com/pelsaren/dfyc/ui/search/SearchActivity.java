/*
 * Search entry screen. It reads the search kind from the launching intent and, on a button tap,
 * opens SearchResultActivity with the trimmed query and that kind. Empty or whitespace-only input
 * shows a toast and starts nothing.
 */
package com.pelsaren.dfyc.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsaren.dfyc.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {


    @BindView(R.id.search_flowlayout)
    TagFlowLayout searchFlowlayout;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    private List<String> searchHistory;

    private String type ="";//1商品搜索，2课程搜索
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchHistory = new ArrayList<>();

        // Overwrites the "" default. It is null if the launcher set no "type" extra, and it is
        // forwarded to the results screen as-is.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        // The text is trimmed before the check, so input of only spaces counts as empty.
        if(EmptyUtils.isEmpty(searchEdit.getText().toString().trim())){
            showToast("请输入搜索内容");
        }else {

            // The query is sent as "name" and the kind as "type", the two extras
            // SearchResultActivity.initView reads.
            startActivity(new Intent(context, SearchResultActivity.class)
                    .putExtra("name",searchEdit.getText().toString().trim())
                    .putExtra("type",type));
        }
    }


}
