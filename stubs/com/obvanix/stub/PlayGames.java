/*
 * STAND-IN, not product code: Google Play Games sign-in on the device, which cannot run here.
 * It holds the player signed in, or none.
 */
package com.obvanix.stub;

public class PlayGames {

    private static String sPlayerId;

    /** Signs a player in on the device; null signs out. */
    public static void signIn(String playerId) {
        sPlayerId = playerId;
    }

    /** The signed-in player's id, or null when none. */
    public static String getSignedInPlayerId() {
        return sPlayerId;
    }
}
