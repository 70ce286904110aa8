/*
 * Keeps each player's coin balance in a shared YAML config under "Coins.<player name>"; every
 * change sets the new value, refreshes that player's scoreboard and then saves the file.
 */
package manager;

import de.talsavel.lobby.ScoreboardClass;

import org.bukkit.entity.Player;

import utils.Vars;

public class CoinManager {

    public static int getCoins(Player p) {
        return Vars.coinscfg.getInt("Coins." + p.getName());
    }

    public static void addCoins(Player p, int Anzahl) {
        Vars.coinscfg.set("Coins." + p.getName(), getCoins(p) + Anzahl);
        ScoreboardClass.updateScoreboard(p);
        // A failed save only prints the trace, and the new value stays in memory.
        try {
            Vars.coinscfg.save(Vars.coinsfile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setCoins(Player p, int Anzahl) {
        Vars.coinscfg.set("Coins." + p.getName(), Anzahl);
        ScoreboardClass.updateScoreboard(p);
        try {
            Vars.coinscfg.save(Vars.coinsfile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void removeCoins(Player p, int Anzahl) {
        // Nothing clamps the result, so removing 8 from 5 stores -3.
        Vars.coinscfg.set("Coins." + p.getName(), getCoins(p) - Anzahl);
        ScoreboardClass.updateScoreboard(p);
        try {
            Vars.coinscfg.save(Vars.coinsfile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
