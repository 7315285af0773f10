/*
 * Drives ActivityGameBoard through whole games against HostTest's GameServer under Robolectric. It
 * covers loading matches from the server and then from the database cache, placing heroes by
 * tapping pool slots and rows, picking the winner, pressing Done and Proceed, and checking the
 * score dialog and saved streaks. It also checks what happens when the activity is left midway.
 * Each board is opened by startBoard, which waits until the board view exists or the activity
 * finishes, and closed by closeBoard; controller and activity always refer to the latest board.
 */
package com.calvirel.mindgame.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvirel.mindgame.DBHelper;
import com.calvirel.mindgame.HostTest;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.model.HeroContainer;
import com.calvirel.mindgame.model.Player;
import com.calvirel.mindgame.ui.dialogs.DialogScore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityGameBoardTest extends HostTest {

    private ActivityController<ActivityGameBoard> controller;
    private ActivityGameBoard activity;

    @Test
    public void matchesComeFromTheServerThenFromTheCacheUntilNoneIsLeft() throws Exception {
        Set<List<String>> shown = new HashSet<>();
        shown.add(rowTexts(startBoard()));
        // The first board finds the cache empty, so it asks for up to 30 matches from id 0, and
        // the last cached id then becomes 2400000333.
        assertEquals(Arrays.asList("/get_matches?start_id=0&limit=30&version=2"), server.requests);
        assertEquals(2400000333L, SharedPrefsManager.getLastCachedMatchId(app));
        closeBoard();
        shown.add(rowTexts(startBoard()));
        closeBoard();
        shown.add(rowTexts(startBoard()));
        closeBoard();
        // The second and third boards come from the cache, so the server has still seen only one
        // request.
        assertEquals(1, server.requests.size());
        // Each of the three served matches was shown once, its players in slot order.
        assertEquals(servedRowTexts(), shown);

        // With the three cached matches used up, the fourth board asks for matches after the last
        // cached id; none come back, so the activity toasts and finishes.
        startBoard();
        assertEquals("/get_matches?start_id=2400000333&limit=30&version=2",
                server.requests.get(1));
        assertEquals(app.getString(R.string.no_more_matches), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServerThatFailsShowsNetworkErrorAndCloses() throws Exception {
        // Stopping the server first makes the request fail, and startBoard's wait ends when the
        // activity finishes after the retries run out.
        server.stop();
        startBoard();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWaitsForAFullBoardAndMistakesAreCounted() throws Exception {
        GameBoardView board = startBoard();
        TextView done = doneView();
        List<View> rows = rows(board);
        ViewGroup pool = board.findViewById(R.id.rl_heroes);
        for (View row : rows) {
            placeRealHero(pool, row);
        }
        // Every row holds its hero but no side is picked yet, so Done stays off.
        assertFalse(done.isEnabled());
        board.findViewById(R.id.btn_radiant_victory).performClick();
        assertTrue(done.isEnabled());
        // A hero taken back to the pool turns Done off until it is placed again.
        rows.get(9).performClick();
        pool.getChildAt(0).performClick();
        assertFalse(done.isEnabled());
        placeRealHero(pool, rows.get(9));
        assertTrue(done.isEnabled());

        // The right heroes alone give no mistakes, so the two sides' totals are 0 and 1: picking
        // the wrong winner counts as one mistake.
        int radiantMistakes = board.getMistakesScore().mistakes;
        board.findViewById(R.id.btn_dire_victory).performClick();
        int direMistakes = board.getMistakesScore().mistakes;
        assertEquals(Arrays.asList(0, 1), Arrays.asList(Math.min(radiantMistakes, direMistakes),
                Math.max(radiantMistakes, direMistakes)));
        // Swapping a radiant and a dire player's heroes misplaces both.
        rows.get(0).performClick();
        rows.get(7).performClick();
        assertEquals(direMistakes + 2, board.getMistakesScore().mistakes);
    }

    @Test
    public void theScoreDialogSavesTheStreakAndClosesTheBoard() throws Exception {
        // A saved streak of 4 and a clean board give 5, which becomes both the streak and the
        // highest.
        SharedPrefsManager.setScore(app, 4);
        DialogScore dialog = playAndProceed(false);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_mistakes).getVisibility());
        assertEquals("5", text(dialog, R.id.tv_score));
        assertTrue(text(dialog, R.id.tv_seconds).matches("\\d+ seconds"));
        dialog.getView().findViewById(R.id.btn_close).performClick();
        assertEquals(5, SharedPrefsManager.getScore(app));
        assertEquals(5, SharedPrefsManager.getHighestScore(app));
        assertTrue(activity.isFinishing());
        // Each game needs its own board, so the finished one is destroyed before the next opens.
        closeBoard();

        // Two swapped heroes make two mistakes, which reset the streak to 0 while the highest
        // stays 5.
        dialog = playAndProceed(true);
        assertEquals("2 mistakes", text(dialog, R.id.tv_mistakes));
        assertEquals("0", text(dialog, R.id.tv_score));
        dialog.getView().findViewById(R.id.btn_close).performClick();
        assertEquals(0, SharedPrefsManager.getScore(app));
        assertEquals(5, SharedPrefsManager.getHighestScore(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheLoadingScreenMidwayKeepsTheCacheAndDoesNotCrash() throws Exception {
        // The loader's background tasks run only when the test runs them.
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        // Left while the empty cache is looked up: nothing is fetched.
        openBoard();
        // waitFor idles the main looper until the loader has queued a task. runAll runs that task,
        // and the board is closed before the looper delivers its result.
        waitFor(tasks::hasQueuedTasks);
        tasks.runAll();
        closeBoard();
        shadowOf(getMainLooper()).idle();
        assertTrue(server.requests.isEmpty());

        // Left while the fetched matches are stored: all three stay cached for the next game.
        openBoard();
        // Queued tasks are run only until the first request reaches the server, and the wait ends
        // once a further task, the store of the fetched matches, is queued.
        waitFor(() -> {
            if (server.requests.isEmpty()) {
                tasks.runAll();
            }
            return !server.requests.isEmpty() && tasks.hasQueuedTasks();
        });
        closeBoard();
        // The store task runs after the activity is destroyed; idling and a second runAll then let
        // any follow-up work finish before the cache is checked.
        tasks.runAll();
        shadowOf(getMainLooper()).idle();
        tasks.runAll();
        // All three served matches sit in the matches table, and the last cached id matches the
        // first test's.
        assertEquals(2400000333L, SharedPrefsManager.getLastCachedMatchId(app));
        assertEquals(3, DatabaseUtils.queryNumEntries(
                DBHelper.getInstance(app).getReadableDatabase(), "matches"));
    }

    @Test
    public void leavingTheBoardBeforeProceedStopsTheReveal() throws Exception {
        // Done is pressed and the board left at once: two seconds on, Proceed never comes.
        TextView done = playAndPressDone(false);
        closeBoard();
        // Sleeping past the two-second reveal and then idling runs any delayed message that is
        // still posted.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.done), done.getText().toString());
    }

    /**
     * Plays as playAndPressDone does, then presses Proceed once it comes.
     */
    private DialogScore playAndProceed(boolean twoSwapped) throws Exception {
        TextView done = playAndPressDone(twoSwapped);
        // The text is compared with the literal Proceed, which ties this wait to the English
        // string.
        waitFor(() -> done.isEnabled() && done.getText().toString().equals("Proceed"));
        done.performClick();
        // Both the fragment and its view must exist before the caller reads its text views.
        waitFor(() -> scoreDialog() != null && scoreDialog().getView() != null);
        return scoreDialog();
    }

    /**
     * Places every hero on its player, with two swapped when asked, picks the winning side, then
     * presses Done.
     */
    private TextView playAndPressDone(boolean twoSwapped) throws Exception {
        GameBoardView board = startBoard();
        List<View> rows = rows(board);
        for (View row : rows) {
            placeRealHero((ViewGroup) board.findViewById(R.id.rl_heroes), row);
        }
        if (twoSwapped) {
            // Swapping the heroes of rows 1 and 2 misplaces both, so the expected count below is
            // 2.
            rows.get(1).performClick();
            rows.get(2).performClick();
        }
        board.findViewById(R.id.btn_radiant_victory).performClick();
        // The right winner adds no mistake, so if radiant leaves more than the expected count, the
        // winner is switched to dire.
        if (board.getMistakesScore().mistakes != (twoSwapped ? 2 : 0)) {
            board.findViewById(R.id.btn_dire_victory).performClick();
        }
        TextView done = doneView();
        done.performClick();
        return done;
    }

    private GameBoardView startBoard() throws Exception {
        openBoard();
        // The board may never appear, as when the request fails or no match is left; finishing
        // ends the wait too, and board() then returns null.
        waitFor(() -> activity.isFinishing() || board() != null);
        return board();
    }

    private void openBoard() {
        controller = Robolectric.buildActivity(ActivityGameBoard.class).setup();
        activity = controller.get();
    }

    private void closeBoard() {
        // Runs the activity through pause, stop and destroy, as leaving the screen would.
        controller.pause().stop().destroy();
    }

    private GameBoardView board() {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentGameBoard.class.getName());
        // The support library wraps a fragment's view in a frame of its own.
        return fragment == null || fragment.getView() == null ? null
                : (GameBoardView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private DialogScore scoreDialog() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogScore) {
                return (DialogScore) fragment;
            }
        }
        return null;
    }

    private TextView doneView() {
        // The Done item is item 1 of the options menu, and its action view wraps the TextView as
        // its first child.
        ViewGroup actionView = (ViewGroup) shadowOf(activity).getOptionsMenu().getItem(1)
                .getActionView();
        return (TextView) actionView.getChildAt(0);
    }

    /**
     * Radiant rows come first and dire rows after, so indexes count across both lists in that
     * order.
     */
    private static List<View> rows(GameBoardView board) {
        List<View> rows = new ArrayList<>();
        for (int team : new int[]{R.id.ll_radiant, R.id.ll_dire}) {
            ViewGroup list = board.findViewById(team);
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Taps the pool slot holding the row's real hero, then the row.
     */
    private static void placeRealHero(ViewGroup pool, View row) {
        // A pool slot's tag holds a HeroContainer and a row's tag holds its Player; if the real
        // hero is not in the pool, the row is left as it is.
        for (int i = 0; i < pool.getChildCount(); i++) {
            if (((HeroContainer) pool.getChildAt(i).getTag()).heroId
                    == ((Player) row.getTag()).realHeroId) {
                pool.getChildAt(i).performClick();
                row.performClick();
                return;
            }
        }
    }

    private static String text(DialogScore dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(GameBoardView board) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(board)) {
            // Builds level, kills / deaths / assists and last hits / denies, in the same form
            // servedRowTexts builds from the JSON.
            texts.add(((TextView) row.findViewById(R.id.tv_level)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_kda)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_last_hits)).getText());
        }
        return texts;
    }

    private static Set<List<String>> servedRowTexts() {
        Set<List<String>> matches = new HashSet<>();
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ActivityGameBoardTest.class.getResourceAsStream("/game_server.json")))
                .getAsJsonObject();
        for (JsonElement match : data.getAsJsonArray("matches")) {
            List<JsonObject> players = new ArrayList<>();
            match.getAsJsonObject().getAsJsonArray("players")
                    .forEach(player -> players.add(player.getAsJsonObject()));
            // Sorted by player_slot, since the board lists players in slot order.
            Collections.sort(players, (a, b) -> a.get("player_slot").getAsInt()
                    - b.get("player_slot").getAsInt());
            List<String> texts = new ArrayList<>();
            for (JsonObject p : players) {
                // A JsonElement prints a number as written in the JSON, so 25 gives "25" and the
                // text matches the board's.
                texts.add(p.get("level") + " | " + p.get("kills") + " / " + p.get("deaths")
                        + " / " + p.get("assists") + " | " + p.get("last_hits") + " / "
                        + p.get("denies"));
            }
            matches.add(texts);
        }
        return matches;
    }
}
