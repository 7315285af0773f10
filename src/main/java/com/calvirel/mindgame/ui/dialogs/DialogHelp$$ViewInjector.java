/*
 * Binds DialogHelp to its layout. inject finds the image, text and next-button views in source,
 * stores them on the target's fields, and sends the button's clicks to onNextClick. reset nulls
 * all three fields so the target no longer holds the views.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvirel.mindgame.R;

public class DialogHelp$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.calvirel.mindgame.ui.dialogs.DialogHelp target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
        target.tv_text = (TextView) view;
        // One lookup serves both the btn_next field and its click listener.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
        target.btn_next = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onNextClick(p0);
                    }
                });
    }

    public static void reset(com.calvirel.mindgame.ui.dialogs.DialogHelp target) {
        target.iv_image = null;
        target.tv_text = null;
        target.btn_next = null;
    }
}
