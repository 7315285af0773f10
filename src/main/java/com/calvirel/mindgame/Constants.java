/*
 * Holds the app-wide lookup tables that turn integer ids into drawable resource references, plus a
 * base address string and a sentinel number. The static block fills two private HashMaps, one of
 * HeroContainer objects and one of BackPackItem objects, and a public map of slot border
 * drawables. The first two maps are reached from outside only through EmptyItemMap wrappers, whose
 * get returns a fixed placeholder instead of null for a missing key. The wrappers are built in
 * field initializers, which run before the static block, but they keep a reference to the same map
 * objects, so every entry put later is visible through them. All tables are filled once, when the
 * class is first initialized, and nothing in this class adds or removes entries after that.
 */
package com.calvirel.mindgame;

import com.calvirel.mindgame.model.BackPackItem;
import com.calvirel.mindgame.model.HeroContainer;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * Kept as a compile-time constant, so Java inlines its value into any class that reads it.
     * Changing it means recompiling those classes too, or they keep the old value.
     */
    public static final String BASE_URL = "https://game-api.example/";
    /**
     * Sentinel passed as both constructor arguments of the two placeholder objects built below. It
     * is also a compile-time constant and is inlined into reading classes. It differs from every
     * key put in the static block, all of which are positive, so a placeholder's numbers never
     * match a real entry's key.
     */
    public static final int NONE = -123456;
    /**
     * Backing store for heroesTable. It is private, so other classes reach these entries only
     * through the wrapper's fallback lookup. Its keys are the same integers passed as the second
     * HeroContainer argument in the static block.
     */
    private static Map<Integer, HeroContainer> heroes = new HashMap<>();
    /**
     * Backing store for itemsTable, filled in the static block with keys that match the first
     * BackPackItem argument. Several keys map to entries that share one drawable, such as the many
     * recipe entries.
     */
    private static Map<Integer, BackPackItem> items = new HashMap<>();
    /**
     * Built during field initialization while heroes is still empty. It stores the map reference,
     * not a copy, so the puts in the static block below show up through it. Example:
     * heroesTable.get(24) finds no entry, since 24 is never put, and returns the placeholder built
     * from NONE, NONE.
     */
    public static EmptyItemMap<Integer, HeroContainer> heroesTable =
            new EmptyItemMap<>(heroes, new HeroContainer(NONE, NONE));
    /**
     * Same pattern for items: the wrapper shares the items map. Any id the static block skips, for
     * example 82, returns the BackPackItem placeholder built from NONE, NONE rather than null.
     */
    public static EmptyItemMap<Integer, BackPackItem> itemsTable =
            new EmptyItemMap<>(items, new BackPackItem(NONE, NONE));
    /**
     * Unlike the two tables above, this is a plain HashMap with no fallback. A get on a key that
     * was never put, such as 5, returns null, and callers have to handle that themselves.
     */
    public static Map<Integer, Integer> slotBordersTable = new HashMap<>();

    static {
        // Hero entries pass a drawable reference first and the key second. The item entries
        // further down use the opposite order, so copying a line between the two blocks needs the
        // arguments swapped.
        heroes.put(1, new HeroContainer(R.drawable.antimage_full, 1));
        heroes.put(2, new HeroContainer(R.drawable.axe_full, 2));
        heroes.put(3, new HeroContainer(R.drawable.bane_full, 3));
        heroes.put(4, new HeroContainer(R.drawable.bloodseeker_full, 4));
        heroes.put(5, new HeroContainer(R.drawable.crystal_maiden_full, 5));
        heroes.put(6, new HeroContainer(R.drawable.drow_ranger_full, 6));
        heroes.put(7, new HeroContainer(R.drawable.earthshaker_full, 7));
        heroes.put(8, new HeroContainer(R.drawable.juggernaut_full, 8));
        heroes.put(9, new HeroContainer(R.drawable.mirana_full, 9));
        heroes.put(10, new HeroContainer(R.drawable.morphling_full, 10));
        heroes.put(11, new HeroContainer(R.drawable.nevermore_full, 11));
        heroes.put(12, new HeroContainer(R.drawable.phantom_lancer_full, 12));
        heroes.put(13, new HeroContainer(R.drawable.puck_full, 13));
        heroes.put(14, new HeroContainer(R.drawable.pudge_full, 14));
        heroes.put(15, new HeroContainer(R.drawable.razor_full, 15));
        heroes.put(16, new HeroContainer(R.drawable.sand_king_full, 16));
        heroes.put(17, new HeroContainer(R.drawable.storm_spirit_full, 17));
        heroes.put(18, new HeroContainer(R.drawable.sven_full, 18));
        heroes.put(19, new HeroContainer(R.drawable.tiny_full, 19));
        heroes.put(20, new HeroContainer(R.drawable.vengefulspirit_full, 20));
        heroes.put(21, new HeroContainer(R.drawable.windrunner_full, 21));
        heroes.put(22, new HeroContainer(R.drawable.zuus_full, 22));
        heroes.put(23, new HeroContainer(R.drawable.kunkka_full, 23));
        // Key 24 is skipped, because the numbering goes from 23 straight to 25. As a result,
        // heroesTable.get(24) yields the placeholder.
        heroes.put(25, new HeroContainer(R.drawable.lina_full, 25));
        heroes.put(26, new HeroContainer(R.drawable.lion_full, 26));
        heroes.put(27, new HeroContainer(R.drawable.shadow_shaman_full, 27));
        heroes.put(28, new HeroContainer(R.drawable.slardar_full, 28));
        heroes.put(29, new HeroContainer(R.drawable.tidehunter_full, 29));
        heroes.put(30, new HeroContainer(R.drawable.witch_doctor_full, 30));
        heroes.put(31, new HeroContainer(R.drawable.lich_full, 31));
        heroes.put(32, new HeroContainer(R.drawable.riki_full, 32));
        heroes.put(33, new HeroContainer(R.drawable.enigma_full, 33));
        heroes.put(34, new HeroContainer(R.drawable.tinker_full, 34));
        heroes.put(35, new HeroContainer(R.drawable.sniper_full, 35));
        heroes.put(36, new HeroContainer(R.drawable.necrolyte_full, 36));
        heroes.put(37, new HeroContainer(R.drawable.warlock_full, 37));
        heroes.put(38, new HeroContainer(R.drawable.beastmaster_full, 38));
        heroes.put(39, new HeroContainer(R.drawable.queenofpain_full, 39));
        heroes.put(40, new HeroContainer(R.drawable.venomancer_full, 40));
        heroes.put(41, new HeroContainer(R.drawable.faceless_void_full, 41));
        heroes.put(42, new HeroContainer(R.drawable.skeleton_king_full, 42));
        heroes.put(43, new HeroContainer(R.drawable.death_prophet_full, 43));
        heroes.put(44, new HeroContainer(R.drawable.phantom_assassin_full, 44));
        heroes.put(45, new HeroContainer(R.drawable.pugna_full, 45));
        heroes.put(46, new HeroContainer(R.drawable.templar_assassin_full, 46));
        heroes.put(47, new HeroContainer(R.drawable.viper_full, 47));
        heroes.put(48, new HeroContainer(R.drawable.luna_full, 48));
        heroes.put(49, new HeroContainer(R.drawable.dragon_knight_full, 49));
        heroes.put(50, new HeroContainer(R.drawable.dazzle_full, 50));
        heroes.put(51, new HeroContainer(R.drawable.rattletrap_full, 51));
        heroes.put(52, new HeroContainer(R.drawable.leshrac_full, 52));
        heroes.put(53, new HeroContainer(R.drawable.furion_full, 53));
        heroes.put(54, new HeroContainer(R.drawable.life_stealer_full, 54));
        heroes.put(55, new HeroContainer(R.drawable.dark_seer_full, 55));
        heroes.put(56, new HeroContainer(R.drawable.clinkz_full, 56));
        heroes.put(57, new HeroContainer(R.drawable.omniknight_full, 57));
        heroes.put(58, new HeroContainer(R.drawable.enchantress_full, 58));
        heroes.put(59, new HeroContainer(R.drawable.huskar_full, 59));
        heroes.put(60, new HeroContainer(R.drawable.night_stalker_full, 60));
        heroes.put(61, new HeroContainer(R.drawable.broodmother_full, 61));
        heroes.put(62, new HeroContainer(R.drawable.bounty_hunter_full, 62));
        heroes.put(63, new HeroContainer(R.drawable.weaver_full, 63));
        heroes.put(64, new HeroContainer(R.drawable.jakiro_full, 64));
        heroes.put(65, new HeroContainer(R.drawable.batrider_full, 65));
        heroes.put(66, new HeroContainer(R.drawable.chen_full, 66));
        heroes.put(67, new HeroContainer(R.drawable.spectre_full, 67));
        heroes.put(68, new HeroContainer(R.drawable.ancient_apparition_full, 68));
        heroes.put(69, new HeroContainer(R.drawable.doom_bringer_full, 69));
        heroes.put(70, new HeroContainer(R.drawable.ursa_full, 70));
        heroes.put(71, new HeroContainer(R.drawable.spirit_breaker_full, 71));
        heroes.put(72, new HeroContainer(R.drawable.gyrocopter_full, 72));
        heroes.put(73, new HeroContainer(R.drawable.alchemist_full, 73));
        heroes.put(74, new HeroContainer(R.drawable.invoker_full, 74));
        heroes.put(75, new HeroContainer(R.drawable.silencer_full, 75));
        heroes.put(76, new HeroContainer(R.drawable.obsidian_destroyer_full, 76));
        heroes.put(77, new HeroContainer(R.drawable.lycan_full, 77));
        heroes.put(78, new HeroContainer(R.drawable.brewmaster_full, 78));
        heroes.put(79, new HeroContainer(R.drawable.shadow_demon_full, 79));
        heroes.put(80, new HeroContainer(R.drawable.lone_druid_full, 80));
        heroes.put(81, new HeroContainer(R.drawable.chaos_knight_full, 81));
        heroes.put(82, new HeroContainer(R.drawable.meepo_full, 82));
        heroes.put(83, new HeroContainer(R.drawable.treant_full, 83));
        heroes.put(84, new HeroContainer(R.drawable.ogre_magi_full, 84));
        heroes.put(85, new HeroContainer(R.drawable.undying_full, 85));
        heroes.put(86, new HeroContainer(R.drawable.rubick_full, 86));
        heroes.put(87, new HeroContainer(R.drawable.disruptor_full, 87));
        heroes.put(88, new HeroContainer(R.drawable.nyx_assassin_full, 88));
        heroes.put(89, new HeroContainer(R.drawable.naga_siren_full, 89));
        heroes.put(90, new HeroContainer(R.drawable.keeper_of_the_light_full, 90));
        heroes.put(91, new HeroContainer(R.drawable.wisp_full, 91));
        heroes.put(92, new HeroContainer(R.drawable.visage_full, 92));
        heroes.put(93, new HeroContainer(R.drawable.slark_full, 93));
        heroes.put(94, new HeroContainer(R.drawable.medusa_full, 94));
        heroes.put(95, new HeroContainer(R.drawable.troll_warlord_full, 95));
        heroes.put(96, new HeroContainer(R.drawable.centaur_full, 96));
        heroes.put(97, new HeroContainer(R.drawable.magnataur_full, 97));
        heroes.put(98, new HeroContainer(R.drawable.shredder_full, 98));
        heroes.put(99, new HeroContainer(R.drawable.bristleback_full, 99));
        heroes.put(100, new HeroContainer(R.drawable.tusk_full, 100));
        heroes.put(101, new HeroContainer(R.drawable.skywrath_mage_full, 101));
        heroes.put(102, new HeroContainer(R.drawable.abaddon_full, 102));
        heroes.put(103, new HeroContainer(R.drawable.elder_titan_full, 103));
        heroes.put(104, new HeroContainer(R.drawable.legion_commander_full, 104));
        heroes.put(105, new HeroContainer(R.drawable.techies_full, 105));
        heroes.put(106, new HeroContainer(R.drawable.ember_spirit_full, 106));
        heroes.put(107, new HeroContainer(R.drawable.earth_spirit_full, 107));
        heroes.put(108, new HeroContainer(R.drawable.abyssal_underlord_full, 108));
        heroes.put(109, new HeroContainer(R.drawable.terrorblade_full, 109));
        heroes.put(110, new HeroContainer(R.drawable.phoenix_full, 110));
        heroes.put(111, new HeroContainer(R.drawable.oracle_full, 111));
        heroes.put(112, new HeroContainer(R.drawable.winter_wyvern_full, 112));
        // Last hero entry. Keys run from 1 to 113 with only 24 missing. Each line repeats its map
        // key as the constructor's second argument, and a new hero should keep the two equal.
        heroes.put(113, new HeroContainer(R.drawable.arc_warden_full, 113));
        // Item entries put the key first and the drawable second. In every line of this block, the
        // first argument equals the map key.
        items.put(1, new BackPackItem(1, R.drawable.blink));
        items.put(2, new BackPackItem(2, R.drawable.blades_of_attack));
        items.put(3, new BackPackItem(3, R.drawable.broadsword));
        items.put(4, new BackPackItem(4, R.drawable.chainmail));
        items.put(5, new BackPackItem(5, R.drawable.claymore));
        items.put(6, new BackPackItem(6, R.drawable.helm_of_iron_will));
        items.put(7, new BackPackItem(7, R.drawable.javelin));
        items.put(8, new BackPackItem(8, R.drawable.mithril_hammer));
        items.put(9, new BackPackItem(9, R.drawable.platemail));
        items.put(10, new BackPackItem(10, R.drawable.quarterstaff));
        items.put(11, new BackPackItem(11, R.drawable.quelling_blade));
        items.put(12, new BackPackItem(12, R.drawable.ring_of_protection));
        // Key 182 sits between 12 and 13 here. HashMap ignores insertion order, so where a line
        // appears in the block has no effect on lookups.
        items.put(182, new BackPackItem(182, R.drawable.stout_shield));
        items.put(13, new BackPackItem(13, R.drawable.gauntlets));
        items.put(14, new BackPackItem(14, R.drawable.slippers));
        items.put(15, new BackPackItem(15, R.drawable.mantle));
        items.put(16, new BackPackItem(16, R.drawable.branches));
        items.put(17, new BackPackItem(17, R.drawable.belt_of_strength));
        items.put(18, new BackPackItem(18, R.drawable.boots_of_elves));
        items.put(19, new BackPackItem(19, R.drawable.robe));
        items.put(20, new BackPackItem(20, R.drawable.circlet));
        items.put(21, new BackPackItem(21, R.drawable.ogre_axe));
        items.put(22, new BackPackItem(22, R.drawable.blade_of_alacrity));
        items.put(23, new BackPackItem(23, R.drawable.staff_of_wizardry));
        items.put(24, new BackPackItem(24, R.drawable.ultimate_orb));
        items.put(25, new BackPackItem(25, R.drawable.gloves));
        items.put(26, new BackPackItem(26, R.drawable.lifesteal));
        items.put(27, new BackPackItem(27, R.drawable.ring_of_regen));
        items.put(28, new BackPackItem(28, R.drawable.sobi_mask));
        items.put(29, new BackPackItem(29, R.drawable.boots));
        items.put(30, new BackPackItem(30, R.drawable.gem));
        items.put(31, new BackPackItem(31, R.drawable.cloak));
        items.put(32, new BackPackItem(32, R.drawable.talisman_of_evasion));
        items.put(33, new BackPackItem(33, R.drawable.cheese));
        items.put(34, new BackPackItem(34, R.drawable.magic_stick));
        // Many distinct keys, such as 35, 47, 49 and 62, point to the same recipe drawable. They
        // stay separate entries, each with its own BackPackItem object carrying its own key.
        items.put(35, new BackPackItem(35, R.drawable.recipe));
        items.put(36, new BackPackItem(36, R.drawable.magic_wand));
        items.put(37, new BackPackItem(37, R.drawable.ghost));
        items.put(38, new BackPackItem(38, R.drawable.clarity));
        items.put(39, new BackPackItem(39, R.drawable.flask));
        items.put(40, new BackPackItem(40, R.drawable.dust));
        items.put(41, new BackPackItem(41, R.drawable.bottle));
        items.put(42, new BackPackItem(42, R.drawable.ward_observer));
        items.put(43, new BackPackItem(43, R.drawable.ward_sentry));
        items.put(44, new BackPackItem(44, R.drawable.tango));
        items.put(45, new BackPackItem(45, R.drawable.courier));
        items.put(46, new BackPackItem(46, R.drawable.tpscroll));
        items.put(47, new BackPackItem(47, R.drawable.recipe));
        items.put(48, new BackPackItem(48, R.drawable.travel_boots));
        items.put(49, new BackPackItem(49, R.drawable.recipe));
        items.put(50, new BackPackItem(50, R.drawable.phase_boots));
        items.put(51, new BackPackItem(51, R.drawable.demon_edge));
        items.put(52, new BackPackItem(52, R.drawable.eagle));
        items.put(53, new BackPackItem(53, R.drawable.reaver));
        items.put(54, new BackPackItem(54, R.drawable.relic));
        items.put(55, new BackPackItem(55, R.drawable.hyperstone));
        items.put(56, new BackPackItem(56, R.drawable.ring_of_health));
        items.put(57, new BackPackItem(57, R.drawable.void_stone));
        items.put(58, new BackPackItem(58, R.drawable.mystic_staff));
        items.put(59, new BackPackItem(59, R.drawable.energy_booster));
        items.put(60, new BackPackItem(60, R.drawable.point_booster));
        items.put(61, new BackPackItem(61, R.drawable.vitality_booster));
        items.put(62, new BackPackItem(62, R.drawable.recipe));
        items.put(63, new BackPackItem(63, R.drawable.power_treads));
        items.put(64, new BackPackItem(64, R.drawable.recipe));
        items.put(65, new BackPackItem(65, R.drawable.hand_of_midas));
        items.put(66, new BackPackItem(66, R.drawable.recipe));
        items.put(67, new BackPackItem(67, R.drawable.oblivion_staff));
        items.put(68, new BackPackItem(68, R.drawable.recipe));
        items.put(69, new BackPackItem(69, R.drawable.pers));
        items.put(70, new BackPackItem(70, R.drawable.recipe));
        items.put(71, new BackPackItem(71, R.drawable.poor_mans_shield));
        items.put(72, new BackPackItem(72, R.drawable.recipe));
        items.put(73, new BackPackItem(73, R.drawable.bracer));
        items.put(74, new BackPackItem(74, R.drawable.recipe));
        items.put(75, new BackPackItem(75, R.drawable.wraith_band));
        items.put(76, new BackPackItem(76, R.drawable.recipe));
        items.put(77, new BackPackItem(77, R.drawable.null_talisman));
        items.put(78, new BackPackItem(78, R.drawable.recipe));
        items.put(79, new BackPackItem(79, R.drawable.mekansm));
        items.put(80, new BackPackItem(80, R.drawable.recipe));
        items.put(81, new BackPackItem(81, R.drawable.vladmir));
        // Keys 82 and 83 are never put, so itemsTable returns the placeholder for them.
        items.put(84, new BackPackItem(84, R.drawable.flying_courier));
        items.put(85, new BackPackItem(85, R.drawable.recipe));
        items.put(86, new BackPackItem(86, R.drawable.buckler));
        items.put(87, new BackPackItem(87, R.drawable.recipe));
        items.put(88, new BackPackItem(88, R.drawable.ring_of_basilius));
        items.put(89, new BackPackItem(89, R.drawable.recipe));
        items.put(90, new BackPackItem(90, R.drawable.pipe));
        items.put(91, new BackPackItem(91, R.drawable.recipe));
        items.put(92, new BackPackItem(92, R.drawable.urn_of_shadows));
        items.put(93, new BackPackItem(93, R.drawable.recipe));
        items.put(94, new BackPackItem(94, R.drawable.headdress));
        items.put(95, new BackPackItem(95, R.drawable.recipe));
        items.put(96, new BackPackItem(96, R.drawable.sheepstick));
        items.put(97, new BackPackItem(97, R.drawable.recipe));
        items.put(98, new BackPackItem(98, R.drawable.orchid));
        items.put(99, new BackPackItem(99, R.drawable.recipe));
        items.put(100, new BackPackItem(100, R.drawable.cyclone));
        items.put(101, new BackPackItem(101, R.drawable.recipe));
        items.put(102, new BackPackItem(102, R.drawable.force_staff));
        items.put(103, new BackPackItem(103, R.drawable.recipe));
        // Keys 197 to 200 are put here among the lower numbers. As with 182, the position in the
        // block does not matter.
        items.put(197, new BackPackItem(197, R.drawable.recipe));
        items.put(198, new BackPackItem(198, R.drawable.recipe));
        items.put(199, new BackPackItem(199, R.drawable.recipe));
        items.put(200, new BackPackItem(200, R.drawable.recipe));
        // Key 104 is used for the first dagon drawable, and keys 201 to 204 for the numbered
        // variants. Consecutive drawables therefore do not have consecutive keys.
        items.put(104, new BackPackItem(104, R.drawable.dagon));
        items.put(201, new BackPackItem(201, R.drawable.dagon_2));
        items.put(202, new BackPackItem(202, R.drawable.dagon_3));
        items.put(203, new BackPackItem(203, R.drawable.dagon_4));
        items.put(204, new BackPackItem(204, R.drawable.dagon_5));
        items.put(105, new BackPackItem(105, R.drawable.recipe));
        items.put(191, new BackPackItem(191, R.drawable.recipe));
        items.put(192, new BackPackItem(192, R.drawable.recipe));
        // Same split as the dagon lines: key 106 holds the base drawable, and 193 and 194 hold the
        // numbered ones. The recipe keys 191 and 192 are put just before.
        items.put(106, new BackPackItem(106, R.drawable.necronomicon));
        items.put(193, new BackPackItem(193, R.drawable.necronomicon_2));
        items.put(194, new BackPackItem(194, R.drawable.necronomicon_3));
        items.put(107, new BackPackItem(107, R.drawable.recipe));
        items.put(108, new BackPackItem(108, R.drawable.ultimate_scepter));
        items.put(109, new BackPackItem(109, R.drawable.recipe));
        items.put(110, new BackPackItem(110, R.drawable.refresher));
        items.put(111, new BackPackItem(111, R.drawable.recipe));
        items.put(112, new BackPackItem(112, R.drawable.assault));
        items.put(113, new BackPackItem(113, R.drawable.recipe));
        // Key 114 is skipped between 113 and 115, so it resolves to the placeholder.
        items.put(115, new BackPackItem(115, R.drawable.recipe));
        items.put(116, new BackPackItem(116, R.drawable.black_king_bar));
        items.put(117, new BackPackItem(117, R.drawable.aegis));
        items.put(118, new BackPackItem(118, R.drawable.recipe));
        items.put(119, new BackPackItem(119, R.drawable.shivas_guard));
        items.put(120, new BackPackItem(120, R.drawable.recipe));
        items.put(121, new BackPackItem(121, R.drawable.bloodstone));
        items.put(122, new BackPackItem(122, R.drawable.recipe));
        items.put(123, new BackPackItem(123, R.drawable.sphere));
        items.put(124, new BackPackItem(124, R.drawable.recipe));
        items.put(125, new BackPackItem(125, R.drawable.vanguard));
        items.put(126, new BackPackItem(126, R.drawable.recipe));
        items.put(127, new BackPackItem(127, R.drawable.blade_mail));
        items.put(128, new BackPackItem(128, R.drawable.recipe));
        items.put(129, new BackPackItem(129, R.drawable.soul_booster));
        items.put(130, new BackPackItem(130, R.drawable.recipe));
        items.put(131, new BackPackItem(131, R.drawable.hood_of_defiance));
        items.put(132, new BackPackItem(132, R.drawable.recipe));
        items.put(133, new BackPackItem(133, R.drawable.rapier));
        items.put(134, new BackPackItem(134, R.drawable.recipe));
        items.put(135, new BackPackItem(135, R.drawable.monkey_king_bar));
        items.put(136, new BackPackItem(136, R.drawable.recipe));
        items.put(137, new BackPackItem(137, R.drawable.radiance));
        items.put(138, new BackPackItem(138, R.drawable.recipe));
        items.put(139, new BackPackItem(139, R.drawable.butterfly));
        items.put(140, new BackPackItem(140, R.drawable.recipe));
        items.put(141, new BackPackItem(141, R.drawable.greater_crit));
        items.put(142, new BackPackItem(142, R.drawable.recipe));
        items.put(143, new BackPackItem(143, R.drawable.basher));
        items.put(144, new BackPackItem(144, R.drawable.recipe));
        items.put(145, new BackPackItem(145, R.drawable.bfury));
        items.put(146, new BackPackItem(146, R.drawable.recipe));
        items.put(147, new BackPackItem(147, R.drawable.manta));
        items.put(148, new BackPackItem(148, R.drawable.recipe));
        items.put(149, new BackPackItem(149, R.drawable.lesser_crit));
        items.put(150, new BackPackItem(150, R.drawable.recipe));
        items.put(151, new BackPackItem(151, R.drawable.armlet));
        items.put(183, new BackPackItem(183, R.drawable.recipe));
        items.put(152, new BackPackItem(152, R.drawable.invis_sword));
        items.put(153, new BackPackItem(153, R.drawable.recipe));
        items.put(154, new BackPackItem(154, R.drawable.sange_and_yasha));
        items.put(155, new BackPackItem(155, R.drawable.recipe));
        items.put(156, new BackPackItem(156, R.drawable.satanic));
        items.put(157, new BackPackItem(157, R.drawable.recipe));
        items.put(158, new BackPackItem(158, R.drawable.mjollnir));
        items.put(159, new BackPackItem(159, R.drawable.recipe));
        items.put(160, new BackPackItem(160, R.drawable.skadi));
        items.put(161, new BackPackItem(161, R.drawable.recipe));
        items.put(162, new BackPackItem(162, R.drawable.sange));
        items.put(163, new BackPackItem(163, R.drawable.recipe));
        items.put(164, new BackPackItem(164, R.drawable.helm_of_the_dominator));
        items.put(165, new BackPackItem(165, R.drawable.recipe));
        items.put(166, new BackPackItem(166, R.drawable.maelstrom));
        items.put(167, new BackPackItem(167, R.drawable.recipe));
        items.put(168, new BackPackItem(168, R.drawable.desolator));
        items.put(169, new BackPackItem(169, R.drawable.recipe));
        items.put(170, new BackPackItem(170, R.drawable.yasha));
        items.put(171, new BackPackItem(171, R.drawable.recipe));
        items.put(172, new BackPackItem(172, R.drawable.mask_of_madness));
        items.put(173, new BackPackItem(173, R.drawable.recipe));
        items.put(195, new BackPackItem(195, R.drawable.recipe));
        items.put(174, new BackPackItem(174, R.drawable.diffusal_blade));
        // Keys 174 and 196 both map to the diffusal_blade drawable but remain two entries with
        // their own keys. A lookup of either returns its own object.
        items.put(196, new BackPackItem(196, R.drawable.diffusal_blade));
        items.put(175, new BackPackItem(175, R.drawable.recipe));
        items.put(176, new BackPackItem(176, R.drawable.ethereal_blade));
        items.put(177, new BackPackItem(177, R.drawable.recipe));
        items.put(178, new BackPackItem(178, R.drawable.soul_ring));
        items.put(179, new BackPackItem(179, R.drawable.recipe));
        items.put(180, new BackPackItem(180, R.drawable.arcane_boots));
        items.put(181, new BackPackItem(181, R.drawable.orb_of_venom));
        items.put(184, new BackPackItem(184, R.drawable.recipe));
        items.put(185, new BackPackItem(185, R.drawable.ancient_janggo));
        items.put(186, new BackPackItem(186, R.drawable.recipe));
        items.put(187, new BackPackItem(187, R.drawable.medallion_of_courage));
        items.put(188, new BackPackItem(188, R.drawable.smoke_of_deceit));
        items.put(189, new BackPackItem(189, R.drawable.recipe));
        items.put(190, new BackPackItem(190, R.drawable.veil_of_discord));
        items.put(205, new BackPackItem(205, R.drawable.recipe));
        items.put(206, new BackPackItem(206, R.drawable.rod_of_atos));
        items.put(207, new BackPackItem(207, R.drawable.recipe));
        items.put(208, new BackPackItem(208, R.drawable.abyssal_blade));
        items.put(209, new BackPackItem(209, R.drawable.recipe));
        items.put(210, new BackPackItem(210, R.drawable.heavens_halberd));
        items.put(211, new BackPackItem(211, R.drawable.recipe));
        items.put(212, new BackPackItem(212, R.drawable.ring_of_aquila));
        items.put(213, new BackPackItem(213, R.drawable.recipe));
        items.put(214, new BackPackItem(214, R.drawable.tranquil_boots));
        items.put(215, new BackPackItem(215, R.drawable.shadow_amulet));
        items.put(216, new BackPackItem(216, R.drawable.enchanted_mango));
        // From here on the keys are sparse and out of order. For example, 217, 219 and 221 to 225
        // are absent, and each missing id falls back to the placeholder.
        items.put(218, new BackPackItem(218, R.drawable.ward_dispenser));
        items.put(220, new BackPackItem(220, R.drawable.travel_boots_2));
        items.put(226, new BackPackItem(226, R.drawable.lotus_orb));
        items.put(229, new BackPackItem(229, R.drawable.solar_crest));
        items.put(231, new BackPackItem(231, R.drawable.guardian_greaves));
        items.put(235, new BackPackItem(235, R.drawable.octarine_core));
        items.put(247, new BackPackItem(247, R.drawable.moon_shard));
        items.put(249, new BackPackItem(249, R.drawable.silver_edge));
        items.put(254, new BackPackItem(254, R.drawable.glimmer_cape));
        // Keys 241, 242, 237 and 234 appear here out of numeric order, but lookups depend only on
        // the key.
        items.put(241, new BackPackItem(241, R.drawable.tango_single));
        items.put(242, new BackPackItem(242, R.drawable.crimson_guard));
        items.put(237, new BackPackItem(237, R.drawable.faerie_fire));
        items.put(234, new BackPackItem(234, R.drawable.recipe));
        items.put(236, new BackPackItem(236, R.drawable.dragon_lance));
        items.put(233, new BackPackItem(233, R.drawable.recipe));
        items.put(232, new BackPackItem(232, R.drawable.aether_lens));
        items.put(238, new BackPackItem(238, R.drawable.recipe));
        items.put(239, new BackPackItem(239, R.drawable.iron_talon));
        items.put(244, new BackPackItem(244, R.drawable.wind_lace));
        items.put(245, new BackPackItem(245, R.drawable.recipe));
        items.put(250, new BackPackItem(250, R.drawable.bloodthorn));
        items.put(251, new BackPackItem(251, R.drawable.recipe));
        items.put(252, new BackPackItem(252, R.drawable.echo_sabre));
        items.put(257, new BackPackItem(257, R.drawable.tome_of_knowledge));
        items.put(262, new BackPackItem(262, R.drawable.recipe));
        items.put(263, new BackPackItem(263, R.drawable.hurricane_pike));
        items.put(240, new BackPackItem(240, R.drawable.blight_stone));
        // Last item entry. If a key were put twice anywhere in this block, HashMap would keep only
        // the later value, so a new line needs a key not used above.
        items.put(265, new BackPackItem(265, R.drawable.infused_raindrop));
        // Slot border keys come in two runs, 0 to 4 and 128 to 132, while the drawable names
        // continue as one sequence from slot_0 to slot_9. For example, key 128 maps to slot_5 and
        // key 132 maps to slot_9.
        slotBordersTable.put(0, R.drawable.slot_0);
        slotBordersTable.put(1, R.drawable.slot_1);
        slotBordersTable.put(2, R.drawable.slot_2);
        slotBordersTable.put(3, R.drawable.slot_3);
        slotBordersTable.put(4, R.drawable.slot_4);
        slotBordersTable.put(128, R.drawable.slot_5);
        slotBordersTable.put(129, R.drawable.slot_6);
        slotBordersTable.put(130, R.drawable.slot_7);
        slotBordersTable.put(131, R.drawable.slot_8);
        slotBordersTable.put(132, R.drawable.slot_9);
    }

    // Map lookup that falls back to a placeholder value for unknown keys.
    public static class EmptyItemMap<K, V> {

        /**
         * The map passed in, held by reference. Changes made to it after construction, including
         * the static block's puts, are seen by later get calls.
         */
        private Map<K, V> map;
        /**
         * A single fallback instance returned for every missing key. Every miss gives back this
         * same object, not a fresh one each time.
         */
        private V emptyItem;

        /**
         * Neither argument is checked. A null map makes every get throw NullPointerException, and
         * a null emptyItem makes misses return null, just as a plain map would.
         */
        public EmptyItemMap(Map<K, V> map, V emptyItem) {
            this.map = map;
            this.emptyItem = emptyItem;
        }

        /**
         * Returns the stored value for key, or emptyItem when the map has none. A key mapped to a
         * null value is treated the same as an absent key, so this method cannot tell the two
         * cases apart.
         */
        public V get(K key) {
            // With the HashMaps used in this class, a null key is looked up like any other. Since
            // the static block never puts a null key, such a lookup ends in the fallback.
            V value = map.get(key);
            if (value == null) {
                // Example: itemsTable.get(83) reaches this line because 83 was never put, and it
                // returns the placeholder BackPackItem built from NONE, NONE.
                value = emptyItem;
            }
            // The result is never null while emptyItem is non-null, which holds for both tables
            // built in this class.
            return value;
        }

    }

}
