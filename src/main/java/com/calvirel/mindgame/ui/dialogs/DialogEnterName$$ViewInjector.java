/*
 * Binds DialogEnterName to its layout. inject looks up the name field and the send and cancel
 * buttons in source, stores the field on the target, and routes each button's clicks to the
 * matching target method. reset clears the stored field. Each description string names the use of
 * a view for findRequiredView's message when the id is not found.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class DialogEnterName$$ViewInjector {
    /**
     * target is final so the anonymous click listeners can call back into it.
     */
    public static void inject(ButterKnife.Finder finder, final com.calvirel.mindgame.ui.dialogs.DialogEnterName target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_send, "method 'onSendClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onSendClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onCancelClick(p0);
                    }
                });
    }

    public static void reset(com.calvirel.mindgame.ui.dialogs.DialogEnterName target) {
        target.et_name = null;
    }
}
