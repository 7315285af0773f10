/*
 * Asks for a name and submits the saved highest streak to the leaderboard server through the
 * activity's spice manager. The name field is prefilled with the last name used. On success the
 * returned score id and the name go into preferences, the dialog closes, and its target fragment
 * is told RESULT_OK so it can reload. A failed send shows a toast and leaves the dialog open for
 * another try.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calvirel.mindgame.BaseActivity;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.network.SendScoreRequest;
import com.calvirel.mindgame.network.SendScoreResponse;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public class DialogEnterName extends DialogFragment {

    @InjectView(R.id.et_name)
    EditText et_name;

    /**
     * The target fragment gets RESULT_OK with its request code once the score is sent.
     */
    public static DialogEnterName createInstance() {
        return new DialogEnterName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_enter_name, container, false);
        // Injection must run before et_name is used on the next lines, because the field is null
        // until then.
        ButterKnife.inject(this, layout);
        getDialog().setTitle(R.string.your_name);
        et_name.setText(SharedPrefsManager.getScoreName(getActivity()));
        return layout;
    }

    /**
     * Sends the highest streak under the name, with the saved score id, so a later send updates
     * the same entry. An empty name sends nothing.
     */
    @OnClick(R.id.btn_send)
    public void onSendClick(View v) {
        // Trimming makes a name made only of spaces count as empty.
        final String name = et_name.getText().toString().trim();
        if (name.length() == 0) {
            return;
        }
        // The score id sent is whatever getScoreId returns; after the first success it is the id
        // returned by that send.
        SendScoreRequest request = new SendScoreRequest(name,
                SharedPrefsManager.getHighestScore(getActivity()),
                SharedPrefsManager.getScoreId(getActivity()));
        ((BaseActivity) getActivity()).getSpiceManager().execute(request,
                new RequestListener<SendScoreResponse>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // The reply can arrive after the dialog has been removed, and isAdded
                        // keeps getActivity and dismiss from running on a detached fragment.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), R.string.network_error,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRequestSuccess(SendScoreResponse response) {
                        if (isAdded()) {
                            SharedPrefsManager.setScoreId(getActivity(), response.scoreId);
                            // name was captured at click time, so edits typed while the request
                            // runs are not the ones saved.
                            SharedPrefsManager.setScoreName(getActivity(), name);
                            dismiss();
                            getTargetFragment().onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, null);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(View v) {
        dismiss();
    }
}
