/*
 * Runs one round on a GameBoardView for a match. A Timer thread counts seconds and posts each
 * update to a main-thread Handler that redraws the action-bar timer, and Done is enabled while the
 * board reports a complete state over the App bus. Pressing Done stops the timer, takes the
 * board's mistake count and starts a thread that plays the reveal by posting view steps to the
 * same Handler between sleeps. Proceed then shows DialogScore with the results, and RESULT_OK for
 * RC_RESULTS finishes the activity.
 */
package com.calvirel.mindgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvirel.mindgame.App;
import com.calvirel.mindgame.GameBoardStateChangedEvent;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.model.GameResults;
import com.calvirel.mindgame.model.Match;
import com.calvirel.mindgame.model.Player;
import com.calvirel.mindgame.ui.dialogs.DialogScore;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentGameBoard extends Fragment {

    private static final String ARGS_MATCH_DETAILS = "match_details";
    /**
     * Request code passed to DialogScore and checked in onActivityResult.
     */
    private static final int RC_RESULTS = 444;
    private TextView timerView;
    private TextView doneView;
    private Match match;
    private GameBoardView gameBoardView;
    private Handler handler;
    private Timer timer;
    private Thread revealThread;
    /**
     * Written only by the timer thread and read on the main thread; volatile makes each new count
     * visible to the UI and to Proceed.
     */
    private volatile int totalSeconds;
    /**
     * Runs once a second on the Timer's own thread, so it only bumps the count and hands the view
     * update to the Handler.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            totalSeconds++;
            handler.post(timerRunnable);
        }
    };
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks start in onCreate, before onCreateOptionsMenu has made the timer view, so
            // early updates are skipped.
            if (timerView != null) {
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                // Pads seconds to two digits: 65 seconds gives minutes 1, seconds 5 and "1:05",
                // while 600 gives "10:00".
                String separator = (seconds < 10) ? ":0" : ":";
                timerView.setText(minutes + separator + seconds);
            }
        }
    };

    public static FragmentGameBoard createInstance(Match match) {
        FragmentGameBoard fragment = new FragmentGameBoard();
        Bundle args = new Bundle();
        // Sorts the players by playerSlot in place, so the caller's Match is reordered too and the
        // board gets players in ascending slot order.
        Collections.sort(match.players, new Comparator<Player>() {
            @Override
            public int compare(Player lhs, Player rhs) {
                return lhs.playerSlot - rhs.playerSlot;
            }
        });
        // The Match travels as a Serializable argument and is read back in onCreate.
        args.putSerializable(ARGS_MATCH_DETAILS, match);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        startTimer();
        match = (Match) getArguments().getSerializable(ARGS_MATCH_DETAILS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameBoardView = new GameBoardView(getActivity(), match);
        return gameBoardView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        timerView = (TextView) layoutInflater.inflate(R.layout.item_menu, null);
        timerView.setBackgroundDrawable(null);
        doneView = (TextView) layoutInflater.inflate(R.layout.item_menu, null);
        // Done stays disabled until a complete board state arrives through
        // onGameBoardStateChangedEvent.
        doneView.setEnabled(false);
        doneView.setText(R.string.done);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the count first, and disables Done so a second tap cannot start another
                // reveal.
                stopTimer();
                doneView.setEnabled(false);
                onDone();
            }
        });
        FrameLayout fl = new FrameLayout(getActivity());
        // Converts 3dp to pixels for the right padding; on a display of density 2 this gives 6px,
        // truncated by the int cast.
        int rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        fl.setPadding(0, 0, rightPadding, 0);
        fl.addView(doneView);
        // Shown always, so both items stay in the action bar at all times.
        menu.add(0, 0, 0, R.string.timer).setActionView(timerView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 0, 1, R.string.done).setActionView(fl)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus registration lasts from onStart to onStop, so state events reach Done only while
        // the fragment is started.
        App.getBus().register(this);
    }

    @Override
    public void onStop() {
        App.getBus().unregister(this);
        super.onStop();
    }

    private void onDone() {
        // The mistake count is taken when Done is pressed, before the reveal begins; the seconds
        // are filled in later.
        final GameResults gameResults = gameBoardView.getMistakesScore();
        gameBoardView.blockClicks();
        // Background thread for the reveal: each view step is posted to the main-thread Handler
        // and the pauses are sleeps here, so the UI stays responsive. Timing is 2s after the teams
        // show, 12 winner blinks of 150ms, 500ms, then for each hero 8 blinks of 150ms, the real
        // hero and 500ms, about 21s for ten heroes.
        revealThread = new Thread(new Runnable() {
            public void run() {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            gameBoardView.showTeams();
                        }
                    });
                    Thread.sleep(2000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Proceed becomes available right after the teams show, while the
                            // winner and hero reveal are still running.
                            doneView.setSelected(true);
                            doneView.setText(R.string.proceed);
                            doneView.setEnabled(true);
                            doneView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the count when Proceed is tapped; the timer was
                                    // already stopped at Done.
                                    gameResults.seconds = totalSeconds;
                                    DialogScore dialogScore = DialogScore.createInstance(gameResults,
                                            FragmentGameBoard.this, RC_RESULTS);
                                    dialogScore.show(getFragmentManager(), null);
                                }
                            });
                        }
                    });
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            gameBoardView.showWinner();
                        }
                    });
                    for (int i = 0; i < 12; i++) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gameBoardView.blinkWinner();
                            }
                        });
                        Thread.sleep(150);
                    }
                    Thread.sleep(500);
                    for (int i = 0; i < 10; i++) {
                        // Copied into a final local so each posted runnable keeps its own hero
                        // index, 0 through 9.
                        final int index = i;
                        for (int j = 0; j < 8; j++) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gameBoardView.blinkHero(index);
                                }
                            });
                            Thread.sleep(150);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gameBoardView.showRealHero(index);
                            }
                        });
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy lands in one of the sleeps and ends the reveal
                    // here.
                    e.printStackTrace();
                }
            }
        });
        revealThread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for RC_RESULTS closes the game; any other result leaves the board open.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_RESULTS) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks and the reveal, and drops a pending tick update before the fragment goes
        // away.
        stopTimer();
        if (revealThread != null) {
            revealThread.interrupt();
        }
        super.onDestroy();
    }

    private void startTimer() {
        // Created on the main thread in onCreate, so posts run there. It must exist before the
        // timer's first tick, which comes at once with a delay of 0.
        handler = new Handler();
        timer = new Timer();
        // A fixed-rate schedule keeps the ticks one second apart on average, even if one runs
        // late.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void stopTimer() {
        // Cancelling the Timer also ends its thread.
        timer.cancel();
        // Removes a tick update still waiting in the queue.
        handler.removeCallbacks(timerRunnable);
    }

    @Subscribe
    public void onGameBoardStateChangedEvent(GameBoardStateChangedEvent event) {
        if (!event.complete) {
            doneView.setEnabled(false);
        } else {
            doneView.setEnabled(true);
        }
    }

}
