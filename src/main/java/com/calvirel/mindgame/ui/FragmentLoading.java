/*
 * Loading screen that finds a match for the game board. Half a second after its view is made, it
 * asks DBHelper for a cached match on a background task and posts a GameLoadedEvent when one comes
 * back. When the cache has none, it requests up to LIMIT matches from the server starting at the
 * last cached id, stores them with InsertMatchesTask, saves the returned id and tries the database
 * again. A failed request or an empty reply shows a toast and finishes the activity.
 */
package com.calvirel.mindgame.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.calvirel.mindgame.App;
import com.calvirel.mindgame.BaseActivity;
import com.calvirel.mindgame.DBHelper;
import com.calvirel.mindgame.GameLoadedEvent;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.model.Match;
import com.calvirel.mindgame.network.GetMatchesRequest;
import com.calvirel.mindgame.network.GetMatchesResponse;

import java.util.Map;

public class FragmentLoading extends Fragment {

    /**
     * Number of matches asked for per server request, also shown in the loading text.
     */
    private static final int LIMIT = 30;

    @InjectView(R.id.tv_loading_progress)
    TextView tv_loading_progress;
    @InjectView(R.id.v_progress)
    ProgressView v_progress;
    /**
     * The application context, for the background tasks, which can outlast the fragment.
     */
    private Context context;

    public static FragmentLoading createInstance() {
        return new FragmentLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View layout = inflater.inflate(R.layout.fragment_loading, container, false);
        ButterKnife.inject(this, layout);
        context = getActivity().getApplicationContext();
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been removed during the 500ms delay; in that case no
                // lookup starts.
                if (isAdded()) {
                    new LoadMatchTask().execute();
                }
            }
        }, 500);
        v_progress.start();
        return layout;
    }

    private void getMatchesRequest() {
        tv_loading_progress.setText(getString(R.string.loading_from_server, LIMIT));
        // The id saved by the last InsertMatchesTask becomes start_id for this request.
        long lastCachedMatchId = SharedPrefsManager.getLastCachedMatchId(getActivity());
        GetMatchesRequest request = new GetMatchesRequest(lastCachedMatchId, LIMIT);
        ((BaseActivity) getActivity()).getSpiceManager().execute(request,
                new RequestListener<GetMatchesResponse>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        if (isAdded()) {
                            Toast.makeText(getActivity(), R.string.network_error,
                                    Toast.LENGTH_SHORT).show();
                            v_progress.stop();
                            // After the toast, a failed request ends the game screen.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onRequestSuccess(GetMatchesResponse response) {
                        if (isAdded()) {
                            Map<Long, String> matches = response.matches;
                            // An empty map means the server sent no matches, so the screen closes
                            // instead of cycling between an empty database and the server.
                            if (matches.size() == 0) {
                                Toast.makeText(getActivity(), R.string.no_more_matches,
                                        Toast.LENGTH_LONG).show();
                                getActivity().finish();
                            } else {
                                // The database write runs off the main thread, and its
                                // onPostExecute retries the lookup.
                                new InsertMatchesTask(matches).execute();
                            }
                        }
                    }
                });
    }

    private class LoadMatchTask extends AsyncTask<Void, Void, Void> {

        Match match;

        @Override
        protected Void doInBackground(Void... params) {
            DBHelper dbHelper = DBHelper.getInstance(context);
            match = dbHelper.getRandomMatchAndRemoveItFromDB();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // An empty cache falls through to the server, unless the fragment was detached
            // meanwhile.
            if (match == null) {
                if (isAdded()) {
                    getMatchesRequest();
                }
            } else {
                v_progress.stop();
                // ActivityGameBoard replaces this fragment with the board when it handles this
                // event.
                App.getBus().post(new GameLoadedEvent(match));
            }
        }
    }

    private class InsertMatchesTask extends AsyncTask<Void, Void, Void> {

        private Map<Long, String> matches;

        private InsertMatchesTask(Map<Long, String> matches) {
            this.matches = matches;
        }

        @Override
        protected Void doInBackground(Void... params) {
            DBHelper dbHelper = DBHelper.getInstance(context);
            // insertMatches returns the id that is saved as the next start_id.
            long lastMatchId = dbHelper.insertMatches(matches);
            SharedPrefsManager.setLastCachedMatchId(context, lastMatchId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Retries the database now that the new matches are stored, if the fragment is still
            // added; otherwise they stay cached for the next game.
            if (isAdded()) {
                new LoadMatchTask().execute();
            }
        }
    }
}
