/*
 * Asks the player to rate the app. The rate button opens this app's store page through a market
 * URI and closes the dialog, and cancel only closes it.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirel.mindgame.R;

public class DialogRateUs extends DialogFragment {

    public static DialogRateUs createInstance() {
        return new DialogRateUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_rate_us, container, false);
        ButterKnife.inject(this, layout);
        getDialog().setTitle(R.string.rate);
        return layout;
    }

    /**
     * Opens this app's page in the store.
     */
    @OnClick(R.id.btn_rate)
    public void onRateClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getActivity().getPackageName())));
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(View v) {
        dismiss();
    }
}
