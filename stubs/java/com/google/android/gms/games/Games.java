// Stand-in for Play Games (a sign-in service, not rebuilt here): it keeps each player's achievements
// and best scores in memory, and its screen Intents carry what those screens would show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class Games {

    /** The player's entries, by id, in one of the per-player tables. */
    static TreeMap<String, Long> of(Map<String, TreeMap<String, Long>> table, GoogleApiClient client) {
        return table.computeIfAbsent(client.getAccountName(), player -> new TreeMap<>());
    }

    static ArrayList<String> lines(Map<String, Long> entries, String label) {
        ArrayList<String> lines = new ArrayList<>();
        for (Map.Entry<String, Long> entry : entries.entrySet()) {
            lines.add(entry.getKey() + " " + label + " " + entry.getValue());
        }
        return lines;
    }

    public static final class Achievements {
        static final Map<String, TreeMap<String, Long>> steps = new HashMap<>();
        static final Map<String, TreeMap<String, Long>> unlocked = new HashMap<>();

        public static void unlock(GoogleApiClient client, String id) {
            of(unlocked, client).put(id, 1L);
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            // No cap at the achievement's total and no unlock on reaching it, whereas Play Games
            // does both.
            of(steps, client).merge(id, (long) numSteps, Long::sum);
        }

        /** Steps never go down. */
        public static void setStepsImmediate(GoogleApiClient client, String id, int numSteps) {
            of(steps, client).merge(id, (long) numSteps, Math::max);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            ArrayList<String> shown = lines(of(unlocked, client), "unlocked");
            shown.addAll(lines(of(steps, client), "steps"));
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").putStringArrayListExtra("achievements", shown);
        }
    }

    public static final class Leaderboards {
        static final Map<String, TreeMap<String, Long>> best = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String id, long score) {
            // Always keeps the larger score, whereas a Play Games leaderboard set to favour lower
            // scores keeps the smaller.
            of(best, client).merge(id, score, Math::max);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String id) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", id)
                    .putStringArrayListExtra("scores", lines(of(best, client).subMap(id, true, id, true), "best"));
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS")
                    .putStringArrayListExtra("scores", lines(of(best, client), "best"));
        }
    }
}
