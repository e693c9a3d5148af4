/*
 * Adapts BaseCallback for callers that only have a Context: the constructor wraps the context in a
 * private BaseView, so BaseCallback's onStart, onFinish and onError drive this wrapper's dialog
 * and toasts.
 */
package com.zzh.exclusive.http.callback;

import android.content.Context;
import android.widget.Toast;

import com.zzh.exclusive.base.BaseView;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.WaitingDialog;

/**
 * A {@link BaseCallback} for screens without a view interface: it shows its own loading dialog
 * and messages on the given context.
 */
public abstract class LoadingCallback2<T> extends BaseCallback<T> {
    public LoadingCallback2(Context context) {
        // The loading flag is fixed at true, so every request made with this callback shows the
        // dialog from onStart until onFinish.
        super(new ContextView(context), true);
    }

    private static class ContextView implements BaseView {
        private final Context context;
        private WaitingDialog waitingDialog;

        ContextView(Context context) {
            this.context = context;
        }

        @Override
        public void showLoading(boolean show) {
            if (show) {
                if (waitingDialog == null) {
                    // Created on the first show and reused for later requests made through the
                    // same callback object.
                    waitingDialog = new WaitingDialog(context);
                }
                waitingDialog.show();
            } else if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }

        @Override
        public void showToast(CharSequence text) {
            if (!EmptyUtils.isEmpty(text)) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
