/*
 * Robolectric tests of the main menu activity. They check that the system's launch intent resolves
 * to it and that it shows the saved streak. They also check that start opens the game board, that
 * the rate-us dialog appears on the fifth start only and opens the store page, and that help pages
 * through four tutorial pages and then closes. Each activity is driven through setup, which runs
 * create, start and resume. Dialogs are found by the fragment tag equal to their class name, so
 * null means the dialog is not showing.
 */
package com.calvirel.mindgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvirel.mindgame.HostTest;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.SharedPrefsManager;
import com.calvirel.mindgame.ui.dialogs.DialogHelp;
import com.calvirel.mindgame.ui.dialogs.DialogRateUs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityMainMenuTest extends HostTest {

    /**
     * Also the README's start: the launcher activity comes up as Android starts it.
     */
    @Test
    public void launcherShowsTheSavedStreakAndStartOpensTheBoard() throws Exception {
        // Saved before the activity is built, so the streak label set during setup reads 7.
        SharedPrefsManager.setScore(app, 7);
        // Resolved the way the system would, so the assertion checks the app's declared launcher
        // entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityMainMenu.class.getName(), launch.getComponent().getClassName());
        // Passing the launch intent gives the activity the same intent as a real launch.
        ActivityMainMenu activity = Robolectric.buildActivity(ActivityMainMenu.class, launch)
                .setup().get();
        TextView tv_streak = activity.findViewById(R.id.tv_streak);
        // Only writes to the test output; nothing depends on it.
        System.out.println("ActivityMainMenu is up: " + tv_streak.getText());
        assertEquals("Your streak is 7", tv_streak.getText().toString());

        // The click runs its listener at once. The shadow records the started intent instead of
        // launching it, and getNextStartedActivity returns that intent.
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(ActivityGameBoard.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsShowsOnTheFifthStartOnlyAndRateOpensTheStorePage() throws Exception {
        // Six starts: starts 1 to 4 and 6 must show no dialog. The sixth proves the dialog does
        // not repeat after the fifth. The start count has to survive between activities built in
        // this one test.
        for (int start = 1; start <= 6; start++) {
            ActivityMainMenu activity = Robolectric.buildActivity(ActivityMainMenu.class)
                    .setup().get();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(DialogRateUs.class.getName());
            if (start != 5) {
                assertNull(dialog);
                continue;
            }
            // Only reached on start 5, so the dialog is non-null here.
            dialog.getView().findViewById(R.id.btn_rate).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Store URI built from the app's package name.
            assertEquals("market://details?id=com.calvirel.mindgame", intent.getData().toString());
            // Rating must also close the dialog.
            waitFor(() -> dialog.getDialog() == null);
        }
    }

    @Test
    public void helpPagesThroughTheTutorialAndCloses() throws Exception {
        ActivityMainMenu activity = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
        activity.findViewById(R.id.btn_help).performClick();
        // The fragment commit may not be visible right after the click, so this polls until the
        // tag resolves.
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(DialogHelp.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogHelp.class.getName());
        TextView tv_text = dialog.getView().findViewById(R.id.tv_text);
        Button btn_next = dialog.getView().findViewById(R.id.btn_next);
        int[] images = {R.drawable.tutorial_1, R.drawable.tutorial_2, R.drawable.tutorial_3,
                R.drawable.tutorial_4};
        // A null entry means that page shows no text. Here, page index 1 expects the text view
        // hidden.
        String[] texts = {activity.getString(R.string.tutorial_1), null,
                activity.getString(R.string.tutorial_3), activity.getString(R.string.tutorial_4)};
        for (int page = 0; page < 4; page++) {
            ImageView iv_image = dialog.getView().findViewById(R.id.iv_image);
            // getCreatedFromResId gives the resource the displayed drawable was loaded from, so
            // each page must show its own tutorial image.
            assertEquals(images[page], shadowOf(iv_image.getDrawable()).getCreatedFromResId());
            // The text is hidden exactly when no text is expected. For example, index 1 requires
            // any visibility other than VISIBLE, and the other pages require VISIBLE.
            assertEquals(texts[page] == null, tv_text.getVisibility() != TextView.VISIBLE);
            if (texts[page] != null) {
                assertEquals(texts[page], tv_text.getText().toString());
            }
            assertEquals(page == 3 ? "Close" : "Next", btn_next.getText().toString());
            btn_next.performClick();
        }
        waitFor(() -> dialog.getDialog() == null);
    }
}
