/*
 * Shows the outcome of one finished board: the mistakes, the seconds taken and the resulting
 * streak. The results arrive as a serialized argument. onCreateView computes the new streak from
 * the saved one, and onCloseClick writes it back, raises the highest streak when it is beaten,
 * closes the dialog and reports RESULT_OK to the target fragment.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.model.GameResults;

public class DialogScore extends DialogFragment {

    private static final String ARGS_RESULTS = "results";

    @InjectView(R.id.tv_mistakes)
    TextView tv_mistakes;
    @InjectView(R.id.tv_seconds)
    TextView tv_seconds;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    /**
     * Set in onCreateView and read in onCloseClick, so the value shown is the value saved.
     */
    private int streak;

    /**
     * The target fragment gets RESULT_OK with requestCode once the dialog is closed. It can't be
     * cancelled, so the streak is saved once per board.
     */
    public static DialogScore createInstance(GameResults results, Fragment target, int requestCode) {
        DialogScore dialog = new DialogScore();
        Bundle args = new Bundle();
        // Passing results through arguments lets a recreated fragment read them again.
        args.putSerializable(ARGS_RESULTS, results);
        dialog.setArguments(args);
        dialog.setTargetFragment(target, requestCode);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_score, container, false);
        ButterKnife.inject(this, layout);
        getDialog().setTitle(R.string.score);
        GameResults results = (GameResults) getArguments().getSerializable(ARGS_RESULTS);
        // A board without mistakes grows the streak, any mistake resets it.
        streak = results.mistakes == 0 ? SharedPrefsManager.getScore(getActivity()) + 1 : 0;
        // 0 mistakes hides the line, 1 and 2 have their own strings, and from 3 upward the count
        // is formatted in, so 5 goes into more_than_2_mistakes.
        if (results.mistakes == 0) {
            tv_mistakes.setVisibility(View.GONE);
        } else if (results.mistakes == 1) {
            tv_mistakes.setText(R.string.one_mistake);
        } else if (results.mistakes == 2) {
            tv_mistakes.setText(R.string.two_mistakes);
        } else {
            tv_mistakes.setText(getString(R.string.more_than_2_mistakes, results.mistakes));
        }
        tv_seconds.setText(getString(R.string.seconds, results.seconds));
        tv_score.setText(Integer.toString(streak));
        return layout;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick(View v) {
        // A saved streak of 4 and a clean board give 5, which is saved as the streak and, being
        // above a highest of 4, as the new highest. A board with mistakes saves 0 and leaves the
        // highest as it is.
        SharedPrefsManager.setScore(getActivity(), streak);
        if (streak > SharedPrefsManager.getHighestScore(getActivity())) {
            SharedPrefsManager.setHighestScore(getActivity(), streak);
        }
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }
}
