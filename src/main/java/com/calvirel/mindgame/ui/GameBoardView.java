/*
 * Shows a ten-player match as a guessing board. Each player's row shows stats and items, and the
 * ten real heroes are copied and shuffled into a pool; the user swaps heroes between pool slots
 * and rows and picks the winning side. Rows are tagged with Player objects, pool slots with
 * HeroContainer copies, and a swap exchanges heroId and heroIcon between those tags. Each swap or
 * victory click posts a GameBoardStateChangedEvent on the app bus, true once a winner is chosen
 * and the pool is empty. The public methods then reveal the answers, and getMistakesScore counts
 * errors against realHeroes.
 */
package com.calvirel.mindgame.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calvirel.mindgame.App;
import com.calvirel.mindgame.Constants;
import com.calvirel.mindgame.GameBoardStateChangedEvent;
import com.calvirel.mindgame.OnAnimatorEndListener;
import com.calvirel.mindgame.R;
import com.calvirel.mindgame.model.BackPackItem;
import com.calvirel.mindgame.model.GameResults;
import com.calvirel.mindgame.model.HeroContainer;
import com.calvirel.mindgame.model.Match;
import com.calvirel.mindgame.model.Player;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GameBoardView extends LinearLayout {

    @InjectView(R.id.ll_radiant)
    LinearLayout ll_radiant;
    @InjectView(R.id.sv_radiant)
    ScrollView sv_radiant;
    @InjectView(R.id.ll_dire)
    LinearLayout ll_dire;
    @InjectView(R.id.sv_dire)
    ScrollView sv_dire;
    @InjectView(R.id.rl_heroes)
    RelativeLayout rl_heroes;
    @InjectView(R.id.btn_radiant_victory)
    Button btn_radiant_victory;
    @InjectView(R.id.btn_dire_victory)
    Button btn_dire_victory;
    @InjectView(R.id.rl_teams)
    RelativeLayout rl_teams;
    @InjectView(R.id.tv_date)
    TextView tv_date;
    @InjectView(R.id.tv_radiant_name)
    TextView tv_radiant_name;
    @InjectView(R.id.tv_dire_name)
    TextView tv_dire_name;

    private Match match;
    /**
     * True hero for each player index: 0–4 are radiant, 5–9 are dire. It is looked up from
     * realHeroId, and swaps never change it, so it serves as the answer key.
     */
    private HeroContainer[] realHeroes;
    /**
     * Holds only the v_highlight overlays of the ten player rows. Pool slots are not added here.
     */
    private List<View> highlightViews = new ArrayList<>();
    /**
     * Holds the row or pool slot chosen by the first click. It is null while no pick is open, and
     * the next click swaps with it.
     */
    private View pickedItemView;
    private boolean winnerSelected;
    /**
     * Recomputed after every swap. It is true only when every pool slot in rl_heroes holds
     * Constants.NONE.
     */
    private boolean allHeroesPlaced;
    private ValueAnimator highlightAnimator;

    public GameBoardView(Context context, Match match) {
        super(context);
        this.match = match;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.background);
        inflate(getContext(), R.layout.view_game_board, this);
        ButterKnife.inject(this, this);

        initAnimator();

        // Spacing taken off the screen width before dividing by five. The first pool child's left
        // padding is counted ten times (both sides of five slots), plus the container's padding on
        // both edges. For example, 4 px and 8 px give 40 + 16 = 56.
        int totalPadding = rl_heroes.getChildAt(0).getPaddingLeft() * 10;
        totalPadding += rl_heroes.getPaddingLeft() * 2;
        int[] heroSlotSize = calculateHeroSlotsSize(totalPadding);

        realHeroes = new HeroContainer[10];
        HeroContainer[] shuffledHeroes = new HeroContainer[10];

        // Indices 0–4 fill the radiant rows and 5–9 the dire rows. So match.players needs ten
        // entries and each team layout needs five children.
        for (int i = 0; i < 10; i++) {
            if (i < 5) {
                applyDataToPlayerView((ViewGroup) ll_radiant.getChildAt(i), heroSlotSize,
                        match.players.get(i));
            } else {
                applyDataToPlayerView((ViewGroup) ll_dire.getChildAt(i - 5), heroSlotSize,
                        match.players.get(i));
            }
            realHeroes[i] = Constants.heroesTable.get(match.players.get(i).realHeroId);
            // Fresh copies go into the pool, so swapping pool icons never alters the realHeroes
            // answer key.
            shuffledHeroes[i] = new HeroContainer(realHeroes[i].heroIcon, realHeroes[i].heroId);
        }
        // Arrays.asList is backed by the array, so shuffling the list reorders shuffledHeroes
        // itself.
        Collections.shuffle(Arrays.asList(shuffledHeroes));

        // rl_heroes must have at least ten children, one per shuffled hero.
        for (int i = 0; i < shuffledHeroes.length; i++) {
            applyDataToHeroView((ViewGroup) rl_heroes.getChildAt(i), heroSlotSize,
                    shuffledHeroes[i]);
        }
    }

    private void initAnimator() {
        // Pulses the alpha of the non-picked highlights between 0 and 0.4, reversing every 500 ms.
        // It runs until end or cancel.
        highlightAnimator = ValueAnimator.ofFloat(0f, 0.4f);
        highlightAnimator.setRepeatMode(ValueAnimator.REVERSE);
        highlightAnimator.setDuration(500);
        highlightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (Float) valueAnimator.getAnimatedValue();
                setHighlightAlpha(val);
            }
        });
        // Both end() and cancel() reach onAnimationEnd, which resets every highlight to alpha 0.
        highlightAnimator.addListener(new OnAnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                setHighlightAlpha(0f);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pick left open keeps the infinite animator running, so it is cancelled with the board.
        highlightAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Skips the highlight inside the picked view, so its fixed green at 0.5 stays steady while the
     * others pulse.
     */
    private void setHighlightAlpha(float val) {
        for (View v : highlightViews) {
            if (v.getParent() != pickedItemView) {
                v.setAlpha(val);
            }
        }
    }

    /**
     * The Player tag is also read as the row's HeroContainer by the click listener and
     * refreshHeroIcon, so swaps move the player's shown heroId and icon in place.
     */
    private void applyDataToPlayerView(ViewGroup view, int[] iconSize, Player player) {
        view.setTag(player);
        view.setOnClickListener(onHeroContainerClickListener);
        ImageView iv_hero = (ImageView) view.findViewById(R.id.iv_hero);
        ImageView iv_item_0 = (ImageView) view.findViewById(R.id.iv_item_0);
        ImageView iv_item_1 = (ImageView) view.findViewById(R.id.iv_item_1);
        ImageView iv_item_2 = (ImageView) view.findViewById(R.id.iv_item_2);
        ImageView iv_item_3 = (ImageView) view.findViewById(R.id.iv_item_3);
        ImageView iv_item_4 = (ImageView) view.findViewById(R.id.iv_item_4);
        ImageView iv_item_5 = (ImageView) view.findViewById(R.id.iv_item_5);
        TextView tv_kda = (TextView) view.findViewById(R.id.tv_kda);
        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        TextView tv_last_hits = (TextView) view.findViewById(R.id.tv_last_hits);
        highlightViews.add(view.findViewById(R.id.v_highlight));

        // The layout params are changed in place, before the view is first laid out.
        iv_hero.getLayoutParams().width = iconSize[0];
        iv_hero.getLayoutParams().height = iconSize[1];
        refreshHeroIcon(view);
        iv_hero.setBackgroundResource(Constants.slotBordersTable.get(player.playerSlot));
        // An item id with no entry in itemsTable leaves that ImageView as the layout inflated it.
        BackPackItem backPackItem = Constants.itemsTable.get(player.item0);
        if (backPackItem != null) iv_item_0.setImageResource(Constants.itemsTable.get(player.item0).iconResId);
        backPackItem = Constants.itemsTable.get(player.item1);
        if (backPackItem != null) iv_item_1.setImageResource(Constants.itemsTable.get(player.item1).iconResId);
        backPackItem = Constants.itemsTable.get(player.item2);
        if (backPackItem != null) iv_item_2.setImageResource(Constants.itemsTable.get(player.item2).iconResId);
        backPackItem = Constants.itemsTable.get(player.item3);
        if (backPackItem != null) iv_item_3.setImageResource(Constants.itemsTable.get(player.item3).iconResId);
        backPackItem = Constants.itemsTable.get(player.item4);
        if (backPackItem != null) iv_item_4.setImageResource(Constants.itemsTable.get(player.item4).iconResId);
        backPackItem = Constants.itemsTable.get(player.item5);
        if (backPackItem != null) iv_item_5.setImageResource(Constants.itemsTable.get(player.item5).iconResId);

        tv_level.setText(Integer.toString(player.level));
        tv_kda.setText(player.kills + " / " + player.deaths + " / " + player.assists);
        tv_last_hits.setText(player.lastHits + " / " + player.denies);
    }

    /**
     * Keeps the dimen icon size unless a fifth of the screen width left after spacing is smaller.
     * In that case it shrinks the width to fit and keeps the aspect ratio. Example: a 100×80 icon
     * on a 480 px screen with 80 spacing has 80 available, so the result is 80×64.
     */
    private int[] calculateHeroSlotsSize(int totalSpacingWidth) {
        Resources res = getResources();
        float width = res.getDimension(R.dimen.hero_icon_width);
        float height = res.getDimension(R.dimen.hero_icon_height);
        float availableWidth = (res.getDisplayMetrics().widthPixels - totalSpacingWidth) / 5f;
        if (availableWidth < width) {
            float ratio = height / width;
            width = availableWidth;
            height = width * ratio;
        }
        return new int[]{(int) width, (int) height};
    }

    private void applyDataToHeroView(ViewGroup view, int[] iconSize, HeroContainer hero) {
        view.setTag(hero);
        view.setOnClickListener(onHeroContainerClickListener);
        ImageView iv_hero = (ImageView) view.findViewById(R.id.iv_hero);
        iv_hero.getLayoutParams().width = iconSize[0];
        iv_hero.getLayoutParams().height = iconSize[1];
        refreshHeroIcon(view);
    }

    // heroId Constants.NONE marks an empty slot
    private void refreshHeroIcon(View view) {
        HeroContainer hero = (HeroContainer) view.getTag();
        ImageView iv_hero = (ImageView) view.findViewById(R.id.iv_hero);
        if (hero.heroId != Constants.NONE) {
            iv_hero.setImageResource(hero.heroIcon);
        } else {
            iv_hero.setImageDrawable(null);
        }
    }

    /**
     * The first click on a non-empty slot opens a pick, turning its highlight green at 0.5 and
     * starting the pulse; clicking an empty slot with no pick open does nothing. Any second click,
     * even on the same view, resets the picked highlight to blue at 0 and swaps.
     */
    private View.OnClickListener onHeroContainerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HeroContainer item = (HeroContainer) view.getTag();
            if (pickedItemView == null) {
                if (item.heroId != Constants.NONE) {
                    pickedItemView = view;
                    View v_highlight = pickedItemView.findViewById(R.id.v_highlight);
                    v_highlight.setBackgroundResource(R.drawable.bg_highlight_green);
                    v_highlight.setAlpha(0.5f);
                    highlightAnimator.start();
                }
            } else {
                View v_highlight = pickedItemView.findViewById(R.id.v_highlight);
                v_highlight.setBackgroundResource(R.drawable.bg_highlight_blue);
                v_highlight.setAlpha(0f);
                // swapWithPickedItem clears pickedItemView, so calling end() after it lets the end
                // listener zero the just-picked row's highlight as well.
                swapWithPickedItem(view);
                highlightAnimator.end();
            }
        }
    };

    @OnClick({R.id.btn_radiant_victory, R.id.btn_dire_victory})
    public void onVictoryClick(View view) {
        // The posted state depends only on the two flags, so marking the chosen button after
        // checkState does not change the event.
        winnerSelected = true;
        checkState();
        btn_radiant_victory.setSelected(view == btn_radiant_victory);
        btn_dire_victory.setSelected(view == btn_dire_victory);
    }

    /**
     * Only heroId and heroIcon move; each tag object stays on its view. A swap works the same
     * between two pool slots, two rows, or a row and a slot.
     */
    private void swapWithPickedItem(View view) {
        HeroContainer pickedItem = (HeroContainer) pickedItemView.getTag();
        HeroContainer item = (HeroContainer) view.getTag();
        int tmp = item.heroId;
        item.heroId = pickedItem.heroId;
        pickedItem.heroId = tmp;
        tmp = item.heroIcon;
        item.heroIcon = pickedItem.heroIcon;
        pickedItem.heroIcon = tmp;
        refreshHeroIcon(view);
        refreshHeroIcon(pickedItemView);
        pickedItemView = null;
        // The whole pool is rescanned each time, because a placed hero can be swapped back and the
        // flag may turn false again.
        allHeroesPlaced = true;
        for (int i = 0; i < rl_heroes.getChildCount(); i++) {
            HeroContainer iteratingItem = (HeroContainer) rl_heroes.getChildAt(i).getTag();
            if (iteratingItem.heroId != Constants.NONE) {
                allHeroesPlaced = false;
                break;
            }
        }
        checkState();
    }

    /**
     * Turns off clicks on both victory buttons and the ten player rows.
     */
    public void blockClicks() {
        btn_radiant_victory.setClickable(false);
        btn_dire_victory.setClickable(false);
        for (int i = 0; i < 5; i++) {
            ll_dire.getChildAt(i).setClickable(false);
            ll_radiant.getChildAt(i).setClickable(false);
        }
    }

    /**
     * Swaps the hero pool for the team names and match date, fading them in from alpha 0 over 400
     * ms.
     */
    public void showTeams() {
        tv_radiant_name.setText(match.radiantName);
        tv_dire_name.setText(match.direName);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        // startTime is scaled from seconds to milliseconds for Date. The pattern uses the default
        // locale for the month name.
        tv_date.setText(sdf.format(new Date(match.startTime * 1000L)));
        rl_teams.setAlpha(0f);
        rl_heroes.setVisibility(INVISIBLE);
        rl_teams.setVisibility(VISIBLE);
        rl_teams.animate()
                .alpha(1f)
                .setDuration(400);
    }

    public void showWinner() {
        // With neither button selected, radiant counts as the pick. A wrong pick gets the wrong
        // background, and the real winner is then marked selected.
        View selected = btn_dire_victory.isSelected() ? btn_dire_victory : btn_radiant_victory;
        View real = match.radiantWin ? btn_radiant_victory : btn_dire_victory;
        if (selected != real) {
            selected.setBackgroundResource(R.drawable.bg_button_wrong);
        }
        real.setSelected(true);
    }

    public void blinkWinner() {
        View real = match.radiantWin ? btn_radiant_victory : btn_dire_victory;
        // Each call flips the selected state, so repeated calls make the real winner's button
        // blink.
        real.setSelected(!real.isSelected());
    }

    private void checkState() {
        App.getBus().post(new GameBoardStateChangedEvent(winnerSelected && allHeroesPlaced));
    }

    /**
     * Scrolls the row into view and colours its highlight green if the placed hero matches
     * realHeroes[index], red otherwise. Repeated calls toggle alpha between 0 and 0.6 so the row
     * blinks.
     */
    public void blinkHero(int index) {
        View view;
        ScrollView sv;
        if (index < 5) {
            view = ll_radiant.getChildAt(index);
            sv = sv_radiant;
        } else {
            view = ll_dire.getChildAt(index - 5);
            sv = sv_dire;
        }
        sv.smoothScrollTo(0, (int) view.getY());
        Player player = (Player) view.getTag();
        View v_highlight = view.findViewById(R.id.v_highlight);
        v_highlight.setBackgroundResource(
                player.heroId == realHeroes[index].heroId ? R.drawable.bg_highlight_green : R.drawable.bg_highlight_red
        );
        v_highlight.setAlpha(v_highlight.getAlpha() == 0.6f ? 0f : 0.6f);
    }

    /**
     * Sets the right or wrong indicator first, then replaces only the icon with the real hero. The
     * Player tag keeps the guessed heroId, so scoring afterwards still sees the guess.
     */
    public void showRealHero(int index) {
        View view;
        if (index < 5) {
            view = ll_radiant.getChildAt(index);
        } else {
            view = ll_dire.getChildAt(index - 5);
        }
        Player player = (Player) view.getTag();
        ImageView iv_indicator = (ImageView) view.findViewById(R.id.iv_indicator);
        iv_indicator.setVisibility(VISIBLE);
        iv_indicator.setImageResource(
                player.heroId == realHeroes[index].heroId ? R.drawable.indicator_right : R.drawable.indicator_wrong
        );
        ImageView iv_hero = (ImageView) view.findViewById(R.id.iv_hero);
        iv_hero.setImageResource(realHeroes[index].heroIcon);
    }

    /**
     * One mistake for a wrong or missing winner pick, plus one per row whose placed hero differs
     * from realHeroes, so the total runs 0–11. For example, the right winner with three misplaced
     * heroes scores 3.
     */
    public GameResults getMistakesScore() {
        GameResults gameResults = new GameResults();
        gameResults.mistakes = (btn_radiant_victory.isSelected() && match.radiantWin) || (btn_dire_victory.isSelected() && !match.radiantWin) ? 0 : 1;
        for (int i = 0; i < 10; i++) {
            Player player;
            if (i < 5) {
                player = (Player) ll_radiant.getChildAt(i).getTag();
            } else {
                player = (Player) ll_dire.getChildAt(i - 5).getTag();
            }
            gameResults.mistakes += player.heroId == realHeroes[i].heroId ? 0 : 1;
        }
        return gameResults;
    }
}
