/*
 * Robolectric tests of the leaderboard dialog opened from the main menu, backed by the server the
 * test base runs. They cover list order, sending the highest streak through the name dialog first
 * as a new entry and then as an update, a blank name, and a stopped server. The helpers click the
 * menu button, then poll until the fragment tagged with the dialog's class name exists and has a
 * view. openLeaderboard also waits for the list adapter, which marks that the scores arrived.
 * Expected rows assume the server's starting score list, and the second test's sends change that
 * list for its own later steps.
 */
package com.calvirel.mindgame.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvirel.mindgame.HostTest;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.ui.ActivityMainMenu;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogLeaderboardTest extends HostTest {

    private ActivityMainMenu activity;

    @Before
    public void startMenu() {
        // A new activity for each test; every helper reads dialogs from this activity's fragment
        // manager.
        activity = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
    }

    @Test
    public void theListShowsTheServedScoresHighestFirst() throws Exception {
        DialogFragment leaderboard = openLeaderboard();
        // Each row reads "name score", highest score first.
        assertEquals(Arrays.asList("Ivo 30", "Marta 12", "Lena 4"), rows(leaderboard));
        // With no highest streak saved in this test, the offer to send is expected GONE.
        assertEquals(View.GONE, leaderboard.getView().findViewById(R.id.tv_highest_streak)
                .getVisibility());
    }

    @Test
    public void sendingTheHighestStreakAddsAnEntryThenUpdatesIt() throws Exception {
        // Saved before opening, so the dialog's offer names 15.
        SharedPrefsManager.setHighestScore(activity, 15);
        DialogFragment leaderboard = openLeaderboard();
        assertEquals("Your highest streak is 15. Tap here to send it",
                highestStreak(leaderboard).getText().toString());
        send(leaderboard, "Zoe");
        // The id and name from the first send are saved locally, which lets a later send update
        // the same server entry.
        assertEquals(4, SharedPrefsManager.getScoreId(activity));
        assertEquals("Zoe", SharedPrefsManager.getScoreName(activity));
        // The place text changes after the send's round trip, so it is polled. A score of 15 ranks
        // second, between 30 and 12.
        waitFor(() -> highestStreak(leaderboard).getText().toString()
                .equals("You are at place 2"));
        assertEquals(Arrays.asList("Ivo 30", "Zoe 15", "Marta 12", "Lena 4"), rows(leaderboard));

        // A higher streak is offered again and sent under the same id.
        SharedPrefsManager.setHighestScore(activity, 40);
        // The old fragment has to leave the manager first, otherwise dialog() would find it again
        // instead of the reopened one.
        leaderboard.dismiss();
        waitFor(() -> shown(DialogLeaderboard.class) == null);
        DialogFragment reopened = openLeaderboard();
        // The stored id makes this an update, so the list keeps four rows and 40 moves to first
        // place.
        send(reopened, "Zoe");
        waitFor(() -> highestStreak(reopened).getText().toString().equals("You are at place 1"));
        assertEquals(4, SharedPrefsManager.getScoreId(activity));
        assertEquals(Arrays.asList("Zoe 40", "Ivo 30", "Marta 12", "Lena 4"), rows(reopened));
    }

    @Test
    public void anEmptyNameSendsNothingAndAFailingServerShowsNetworkError() throws Exception {
        SharedPrefsManager.setHighestScore(activity, 15);
        highestStreak(openLeaderboard()).performClick();
        DialogFragment enterName = dialog(DialogEnterName.class);
        ((TextView) enterName.getView().findViewById(R.id.et_name)).setText("   ");
        enterName.getView().findViewById(R.id.btn_send).performClick();
        // Success here is the absence of a request, so there is no condition to poll and a fixed
        // wait is used.
        Thread.sleep(500);
        // The server's log records path and query, and a send with no query appears as exactly
        // "/send_score".
        assertFalse(server.requests.contains("/send_score"));
        // A refused send leaves the name dialog open.
        assertNotNull(enterName.getDialog());

        // Once the server is stopped, the next load fails. Both dialogs are closed so the
        // leaderboard reopens and loads again.
        server.stop();
        enterName.dismiss();
        dialog(DialogLeaderboard.class).dismiss();
        waitFor(() -> shown(DialogLeaderboard.class) == null);
        // No adapter is expected after a failed load, so openLeaderboard would wait for one that
        // never comes.
        DialogFragment leaderboard = openLeaderboardWithoutWaiting();
        waitFor(() -> activity.getString(R.string.network_error)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Once the error shows, the progress view must be hidden rather than left spinning.
        assertEquals(View.GONE, leaderboard.getView().findViewById(R.id.v_progress)
                .getVisibility());
    }

    private DialogFragment openLeaderboard() throws Exception {
        DialogFragment leaderboard = openLeaderboardWithoutWaiting();
        // A set adapter signals that the scores have been received.
        waitFor(() -> ((ListView) leaderboard.getView().findViewById(R.id.lv_scores))
                .getAdapter() != null);
        return leaderboard;
    }

    private DialogFragment openLeaderboardWithoutWaiting() throws Exception {
        activity.findViewById(R.id.btn_leaderboard).performClick();
        return dialog(DialogLeaderboard.class);
    }

    /**
     * Taps the offer to send, types the name and sends it.
     */
    private void send(DialogFragment leaderboard, String name) throws Exception {
        highestStreak(leaderboard).performClick();
        DialogFragment enterName = dialog(DialogEnterName.class);
        ((TextView) enterName.getView().findViewById(R.id.et_name)).setText(name);
        enterName.getView().findViewById(R.id.btn_send).performClick();
        // A successful send is expected to close the name dialog. Waiting for that keeps later
        // steps from reading a stale dialog.
        waitFor(() -> enterName.getDialog() == null);
    }

    private DialogFragment dialog(Class<? extends DialogFragment> type) throws Exception {
        // The view stays null until the fragment has created it, so both conditions are needed.
        waitFor(() -> shown(type) != null && shown(type).getView() != null);
        return shown(type);
    }

    private DialogFragment shown(Class<? extends DialogFragment> type) {
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(type.getName());
    }

    private static TextView highestStreak(DialogFragment leaderboard) {
        return leaderboard.getView().findViewById(R.id.tv_highest_streak);
    }

    /**
     * Builds each position's row through the adapter with no recycled view, so it reads exactly
     * what the list would display.
     */
    private static List<String> rows(DialogFragment leaderboard) {
        ListView lv_scores = leaderboard.getView().findViewById(R.id.lv_scores);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv_scores.getAdapter().getCount(); i++) {
            View row = lv_scores.getAdapter().getView(i, null, lv_scores);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_score)).getText());
        }
        return rows;
    }
}
