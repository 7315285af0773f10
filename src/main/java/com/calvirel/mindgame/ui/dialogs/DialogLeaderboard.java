/*
 * Shows the server's leaderboard and the player's place in it. Opening the dialog starts a scores
 * request while the spinner runs. The reply fills the list, then sets the highest-streak line: the
 * player's rank when their saved entry holds the saved highest streak, or otherwise an offer to
 * send it. That offer opens DialogEnterName with this dialog as target, and a successful send
 * comes back through onActivityResult and loads the list again.
 */
package com.calvirel.mindgame.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calvirel.mindgame.BaseActivity;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.model.Score;
import com.calvirel.mindgame.network.GetScoresRequest;
import com.calvirel.mindgame.network.GetScoresResponse;
import com.calvirel.mindgame.ui.ProgressView;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;

public class DialogLeaderboard extends DialogFragment {

    /**
     * Request code that ties DialogEnterName's result to this dialog; onActivityResult ignores any
     * other code.
     */
    private static final int RC_ENTER_NAME = 555;

    @InjectView(R.id.tv_highest_streak)
    TextView tv_highest_streak;
    @InjectView(R.id.v_highest_streak_divider)
    View v_highest_streak_divider;
    @InjectView(R.id.lv_scores)
    ListView lv_scores;
    @InjectView(R.id.v_progress)
    ProgressView v_progress;

    public static DialogLeaderboard createInstance() {
        return new DialogLeaderboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_leaderboard, container, false);
        ButterKnife.inject(this, layout);
        getDialog().setTitle(R.string.leaderboard);
        // With no highest streak there is nothing to send or to find in the list.
        if (SharedPrefsManager.getHighestScore(getActivity()) == 0) {
            tv_highest_streak.setVisibility(View.GONE);
            v_highest_streak_divider.setVisibility(View.GONE);
        }
        loadScores();
        return layout;
    }

    private void loadScores() {
        // The spinner shows for every load, including the reload after a send, and each callback
        // stops it only while the fragment is still attached.
        v_progress.start();
        ((BaseActivity) getActivity()).getSpiceManager().execute(new GetScoresRequest(),
                new RequestListener<GetScoresResponse>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // Without isAdded the callback could reach getActivity, the toast or the
                        // views after the dialog is gone.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), R.string.network_error,
                                    Toast.LENGTH_SHORT).show();
                            v_progress.stop();
                        }
                    }

                    @Override
                    public void onRequestSuccess(GetScoresResponse response) {
                        if (isAdded()) {
                            v_progress.stop();
                            // A new adapter replaces any list from an earlier load.
                            lv_scores.setAdapter(new ScoresAdapter(getActivity(), response.scores));
                            showHighestStreak(response.scores);
                        }
                    }
                });
    }

    /**
     * Shows the place of the player's own entry when the list holds it with the highest streak,
     * otherwise offers to send the highest streak.
     */
    private void showHighestStreak(List<Score> scores) {
        int highestStreak = SharedPrefsManager.getHighestScore(getActivity());
        long scoreId = SharedPrefsManager.getScoreId(getActivity());
        // The first matching entry wins, and its index gives the place, so the top row is place 1.
        // The streak must match as well: if the server entry holds an older, lower streak, the
        // line offers to send again, and that send updates the entry under the same id.
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).scoreId == scoreId && scores.get(i).score == highestStreak) {
                tv_highest_streak.setText(getString(R.string.you_are_at_place, i + 1));
                // Clearing the listener stops a click from opening the name dialog once the rank
                // is shown, as after a reload that follows a send.
                tv_highest_streak.setOnClickListener(null);
                return;
            }
        }
        // For a highest streak of 12 the line is highest_streak_send formatted with 12.
        tv_highest_streak.setText(getString(R.string.highest_streak_send, highestStreak));
        tv_highest_streak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogEnterName dialogEnterName = DialogEnterName.createInstance();
                // With this dialog as target, DialogEnterName can call onActivityResult on it
                // directly after a send.
                dialogEnterName.setTargetFragment(DialogLeaderboard.this, RC_ENTER_NAME);
                dialogEnterName.show(getFragmentManager(), DialogEnterName.class.getName());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A sent score reloads the list, which now holds the player's entry.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_ENTER_NAME) {
            loadScores();
        }
    }

    private static class ScoresAdapter extends ArrayAdapter<Score> {

        /**
         * scores is the list from the response, handed to ArrayAdapter as its backing data.
         */
        private ScoresAdapter(Context context, List<Score> scores) {
            super(context, R.layout.item_leaderboard, scores);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row scrolled away comes back as convertView and is refilled; a new row is inflated
            // only when none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_leaderboard,
                        parent, false);
            }
            // The score is turned into text first, because setText with an int would look it up as
            // a string resource id.
            Score score = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(score.name);
            ((TextView) convertView.findViewById(R.id.tv_score)).setText(
                    Integer.toString(score.score));
            return convertView;
        }
    }
}
