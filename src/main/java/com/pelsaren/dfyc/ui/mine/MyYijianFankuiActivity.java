/*
 * Screen for sending feedback. Two toggle buttons choose the sender kind, two text fields take the
 * message and the contact, and the bottom button submits through FeedbackPresenter. A success
 * shows the server's message and closes the screen. An error only shows a toast, so the user can
 * correct the input and send again.
 */
package com.pelsaren.dfyc.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

public class MyYijianFankuiActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.student_btn)
    TextView studentBtn;
    @BindView(R.id.teacher_btn)
    TextView teacherBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;

    /**
     * Sent as leixing. It starts as the student button's label, so a submit without tapping either
     * toggle sends that value.
     */
    private String userType = "学生";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yjfk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("意见反馈");
        bottomBtn.setText("提交反馈");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * onClick casts presenter to FeedbackPresenter, so this must keep returning one.
     */
    @Override
    public BasePresenter createPresenter() {
        return createFeedbackPresenter();
    }

    public FeedbackPresenter createFeedbackPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
        // Closes the screen only after success; the error path leaves it open with the typed text.
        finish();
    }

    @OnClick({R.id.student_btn, R.id.teacher_btn, R.id.bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Highlights the pressed toggle, dims the other and stores the matching label; the
            // teacher case mirrors this one.
            case R.id.student_btn:
                studentBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                studentBtn.setBackgroundResource(R.drawable.tfl_item_bg1);
                teacherBtn.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                teacherBtn.setBackgroundResource(R.drawable.tfl_item_bg);
                userType = "学生";
                break;
            case R.id.teacher_btn:
                teacherBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                teacherBtn.setBackgroundResource(R.drawable.tfl_item_bg1);
                studentBtn.setTextColor(ContextCompat.getColor(context, R.color.text_black7));
                studentBtn.setBackgroundResource(R.drawable.tfl_item_bg);
                userType = "老师";
                break;
            case R.id.bottom_btn:
                // Both fields are trimmed for the empty check and again for sending, so
                // whitespace-only text counts as empty. The comment is checked before the phone
                // field, and only the first missing one is reported.
                if (EmptyUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    showToast("请输入您的意见内容");
                } else if (EmptyUtils.isEmpty(telEdit.getText().toString().trim())) {
                    showToast("请输入您联系方式");
                } else {
                    ((FeedbackPresenter) presenter).submitFeedback(userType, commentEdit.getText().toString().trim(), telEdit.getText().toString().trim(), "");
                }
                break;
        }
    }
}
