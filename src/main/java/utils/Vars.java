/*
 * Loads coins.yml into a shared YAML configuration once, when the class initialises.
 */
package utils;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Vars {

    public static File coinsfile = new File("plugins/LobbySystem - SpigotMC", "coins.yml");
    public static YamlConfiguration coinscfg = YamlConfiguration.loadConfiguration(coinsfile);

}
