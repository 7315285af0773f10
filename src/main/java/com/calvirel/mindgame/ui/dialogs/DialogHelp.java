/*
 * Steps through a four-page tutorial, each page showing one image with optional text, and a button
 * that advances until the last page, where it closes the dialog. page indexes IMAGES and TEXTS
 * together, so both arrays must keep the same length and order.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calvirel.mindgame.R;

public class DialogHelp extends DialogFragment {

    private static final int[] IMAGES = {R.drawable.tutorial_1, R.drawable.tutorial_2,
            R.drawable.tutorial_3, R.drawable.tutorial_4};
    /**
     * 0 for a page that shows its image alone.
     */
    private static final int[] TEXTS = {R.string.tutorial_1, 0, R.string.tutorial_3,
            R.string.tutorial_4};

    @InjectView(R.id.iv_image)
    ImageView iv_image;
    @InjectView(R.id.tv_text)
    TextView tv_text;
    @InjectView(R.id.btn_next)
    Button btn_next;
    /**
     * Starts at 0 and is raised only by onNextClick, never past IMAGES.length - 1.
     */
    private int page;

    public static DialogHelp createInstance() {
        return new DialogHelp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_help, container, false);
        ButterKnife.inject(this, layout);
        getDialog().setTitle(R.string.help);
        showPage();
        return layout;
    }

    /**
     * Goes to the next page; on the last page the button reads close and closes the dialog.
     */
    @OnClick(R.id.btn_next)
    public void onNextClick(View v) {
        if (page == IMAGES.length - 1) {
            dismiss();
        } else {
            page++;
            showPage();
        }
    }

    /**
     * With four pages, pages 0 to 2 label the button next and page 3 labels it close. Page 1 hides
     * the text because its TEXTS entry is 0.
     */
    private void showPage() {
        iv_image.setImageResource(IMAGES[page]);
        if (TEXTS[page] == 0) {
            tv_text.setVisibility(View.GONE);
        } else {
            // The text view is made visible again explicitly, since an earlier page with no text
            // would otherwise leave it gone.
            tv_text.setVisibility(View.VISIBLE);
            tv_text.setText(TEXTS[page]);
        }
        btn_next.setText(page == IMAGES.length - 1 ? R.string.close : R.string.next);
    }
}
