/*
 * Keeps the plugin's message texts in config.yml. setConfig writes the default text for every key
 * and saves, loadInfo reads the keys back into static fields with '&' turned into '§', and the
 * getters hand out those cached strings. The getters return null until loadInfo has run, and later
 * edits to the file or to cfg reach them only after loadInfo runs again. Calling setConfig before
 * loadInfo ensures every key that loadInfo reads exists.
 */
package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	/**
	 * The path is relative to the server's working directory.
	 */
	public static File file = new File("plugins/LobbySystem - SpigotMC/", "config.yml");
	/**
	 * Loaded once when the class initializes; a missing file gives an empty config rather than an
	 * error.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Overwrites every key with its default, so running it after an admin has edited config.yml
	 * replaces their texts; it ends by saving the file.
	 */
	public static void setConfig() {

		// The '§' codes here are stored as written, and loadInfo's replace leaves them alone
		// because they contain no ampersand.
		cfg.set("Config.Prefix", "§3§l[Lobby] §7» ");
		cfg.set("Config.NoPermissions", "§cDazu hast du keine Rechte!");
		cfg.set("Config.Buildmode.BuildON", "§7Der Baumodus wurde für dich §aaktiviert");
		cfg.set("Config.Buildmode.BuildOFF", "§7Der Baumodus wurde für dich §cdeaktiviert");
		cfg.set("Config.Ping", "§eDein Ping beträgt: §3§l");
		cfg.set("Config.Spawn.SetSpawn", "§aDu hast erfolgreich den Spawn gesetzt!");
		cfg.set("Config.Spawn.NoSpawn", "§cSpawn wurde noch nicht gesetzt!");
		cfg.set("Config.Report.NoReport", "§cDu kannst dich nicht selber Reporten!");
		cfg.set("Config.Premium", "§cDazu brauchst du §e§l(Premium)");
		cfg.set("Config.Broadcast", "§c§l[Broadcast] §7» §7");
		cfg.set("Config.Servername", "§b§lDein§3Server.de");
		cfg.set("Config.JoinTitle", "§6§lWillkommen auf dem Server! ");
		cfg.set("Config.JoinMSG1", "§5§lTeamspeak: TS.DeinServer.de");
		cfg.set("Config.JoinMSG2", "§b§lWebsite: DeinServer.de");
		cfg.set("Config.JoinMSG3", "§d§lInstagram: example_user");
		cfg.set("Scoreboard.STitle", "§eYou§6Server.de");
		cfg.set("Scoreboard.STeamspeak", "§b§lts.youserver.de");
		cfg.set("Scoreboard.SWebsite", "§d§lyouserver.de");
		// Stored as a string, so loadInfo can read it with getString like the rest.
		cfg.set("Scoreboard.SMaxspieler", "100");
		cfg.set("Config.Wartung", "§c§lDer Server ist nun im Wartungsarbeit!");
		cfg.set("Config.Hut", "§3§lWählen sie nun ein Hut aus:");
		cfg.set("Config.ActionBar", "§7§lAktuelle Zeit§8: §b");
		cfg.set("Config.Tablist", "§b§lSpieler Online: §b");
		cfg.set("Config.Tablistname", "§7» §6Younameserver.de §7«");
		cfg.set("Config.YT1", "§7§m==================");
		cfg.set("Config.YT2", "§5Anforderung §5§lYoutuber Rang");
		cfg.set("Config.YT3", "§8- §7Video über den Server");
		cfg.set("Config.YT4", "§8- §7min. 300 Abonnenten");
		cfg.set("Config.YT5", "§8- §7Video Monatlich von dem Server");
		cfg.set("Config.YT6", "§7§m==================");
		cfg.set("Config.WartungON", "§a§l‣ §7§lDie Wartung wurde §aaktiviert!");
		cfg.set("Config.WartungOFF", "§c§l‣ §7§lDie Wartung wurde §cdeaktiviert!");
		cfg.set("Config.GadgetsRL", "§cGadgets wird neu geladen...");
		cfg.set("Config.Feuerwerk", "§cDu hast das Gadget §b§lFeuerwerk §causgerüstet");
		cfg.set("Config.Jumpboost", "§cDu hast das Gadget §b§lJumpBoost §causgerüstet!");
		cfg.set("Config.Enderperle", "§cDu hast das Gadget §b§lEnderperle §causgerüstet!");
		cfg.set("Config.FlyON", "§aDu kannst jetzt nun Fliegen!");
		cfg.set("Config.FlyOFF", "§cDu kannst nun jetzt nicht mehr Fliegen!");

		// A failed save prints the trace but leaves the defaults in cfg, so loadInfo still finds
		// them.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cached, already converted text for Config.Prefix; this field and the ones below stay null
	 * until loadInfo fills them.
	 */
	private static String PREFIX;

	private static String NO_PERMISSIONS;

	private static String BUILD_ON;

	private static String BUILD_OFF;

	private static String PING;

	private static String SETSPAWN;

	private static String NOSPAWN;

	private static String NOREPORT;

	private static String PREMIUM;

	private static String BROADCAST;

	private static String SERVERNAME;

	private static String JOINTITLE;

	private static String JOINMSG1;

	private static String JOINMSG2;

	private static String JOINMSG3;

	private static String STITLE;

	private static String STEAMSPEAK;

	private static String SWEBSITE;

	private static String SMAXSPIELER;

	private static String SCOREBOARD;

	private static String WARTUNG;

	private static String HUT;

	private static String ACTIONBAR;

	private static String TABLIST;

	/**
	 * Holds the Config.Tablistname text, not the Config.Tablist text.
	 */
	private static String TABLIST1;

	private static String YT1;

	private static String YT2;

	private static String YT3;

	private static String YT4;

	private static String YT5;

	private static String YT6;

	private static String WARTUNGON;

	private static String WARTUNGOFF;

	private static String GADGETSRL;

	private static String Feuerwerk;

	private static String Jumpboost;

	private static String Enderperle;

	private static String Flyon;

	private static String Flyoff;

	/**
	 * Reads each key with getString and replaces every '&' with '§'. A key missing from cfg makes
	 * getString return null and the replace call throw, so the fields after it keep their old
	 * values.
	 */
	public static void loadInfo() {
		// Unlike ColorHelper.colorize, this swaps every ampersand, so "Tom & Jerry" becomes "Tom §
		// Jerry".
		PREFIX = Config.cfg.getString("Config.Prefix").replace("&", "§");
		NO_PERMISSIONS = Config.cfg.getString("Config.NoPermissions").replace("&", "§");
		BUILD_ON = Config.cfg.getString("Config.Buildmode.BuildON").replace("&", "§");
		BUILD_OFF = Config.cfg.getString("Config.Buildmode.BuildOFF").replace("&", "§");;
		PING = Config.cfg.getString("Config.Ping").replace("&", "§");;
		SETSPAWN = Config.cfg.getString("Config.Spawn.SetSpawn").replace("&", "§");;
		NOSPAWN = Config.cfg.getString("Config.Spawn.NoSpawn").replace("&", "§");;
		NOREPORT = Config.cfg.getString("Config.Report.NoReport").replace("&", "§");;
		PREMIUM = Config.cfg.getString("Config.Premium").replace("&", "§");;
		BROADCAST = Config.cfg.getString("Config.Broadcast").replace("&", "§");;
		SERVERNAME = Config.cfg.getString("Config.Servername").replace("&", "§");;;
		JOINTITLE = Config.cfg.getString("Config.JoinTitle").replace("&", "§");;
		JOINMSG1 = Config.cfg.getString("Config.JoinMSG1").replace("&", "§");;
		JOINMSG2 = Config.cfg.getString("Config.JoinMSG2").replace("&", "§");;
		JOINMSG3 = Config.cfg.getString("Config.JoinMSG3").replace("&", "§");;
		STITLE = Config.cfg.getString("Scoreboard.STitle").replace("&", "§");;
		STEAMSPEAK = Config.cfg.getString("Scoreboard.STeamspeak").replace("&", "§");;
		SWEBSITE = Config.cfg.getString("Scoreboard.SWebsite").replace("&", "§");;
		// The string "100" passes through unchanged because it contains no ampersand.
		SMAXSPIELER = Config.cfg.getString("Scoreboard.SMaxspieler").replace("&", "§");;
		WARTUNG = Config.cfg.getString("Config.Wartung").replace("&", "§");;
		HUT = Config.cfg.getString("Config.Hut").replace("&", "§");;
		ACTIONBAR = Config.cfg.getString("Config.ActionBar").replace("&", "§");;
		TABLIST = Config.cfg.getString("Config.Tablist").replace("&", "§");;
		TABLIST1 = Config.cfg.getString("Config.Tablistname").replace("&", "§");;
		YT1 = Config.cfg.getString("Config.YT1").replace("&", "§");
		YT2 = Config.cfg.getString("Config.YT2").replace("&", "§");
		YT3 = Config.cfg.getString("Config.YT3").replace("&", "§");
		YT4 = Config.cfg.getString("Config.YT4").replace("&", "§");
		YT5 = Config.cfg.getString("Config.YT5").replace("&", "§");
		YT6 = Config.cfg.getString("Config.YT6").replace("&", "§");
		WARTUNGON = Config.cfg.getString("Config.WartungON").replace("&", "§");
		WARTUNGOFF = Config.cfg.getString("Config.WartungOFF").replace("&", "§");
		GADGETSRL = Config.cfg.getString("Config.GadgetsRL").replace("&", "§");
		Feuerwerk = Config.cfg.getString("Config.Feuerwerk").replace("&", "§");
		Jumpboost = Config.cfg.getString("Config.Jumpboost").replace("&", "§");
		Enderperle = Config.cfg.getString("Config.Enderperle").replace("&", "§");
		Flyon = Config.cfg.getString("Config.FlyON").replace("&", "§");
		Flyoff = Config.cfg.getString("Config.FlyOFF").replace("&", "§");
		// Sets only the copy-defaults option; it does not change the fields filled above.
		Config.cfg.options().copyDefaults(true);
	}

	/**
	 * Writes the current cfg to config.yml, printing the trace if that fails, and returns null.
	 */
	public static Config saveConfig() {

		try {
			Config.cfg.save(Config.file);
		} catch (IOException e) {
			e.printStackTrace();}
		return null;
	}

	/**
	 * Returns the prefix cached by the last loadInfo run. This getter and every getter below only
	 * read a field and never touch cfg.
	 */
	public static String getPREFIX() {
		return PREFIX;
	}

	public static String getNO_PERMISSIONS() {
		return NO_PERMISSIONS;
	}

	public static String getBUILD_ON() {
		return BUILD_ON;
	}

	public static String getBUILD_OFF() {
		return BUILD_OFF;
	}

	/**
	 * Returns the Config.Ping text, which ends with formatting codes, so text appended after it
	 * takes that format.
	 */
	public static String getPING() {
		return PING;
	}

	public static String getSETSPAWN() {
		return SETSPAWN;
	}

	public static String getNOSPAWN() {
		return NOSPAWN;
	}

	public static String getNOREPORT() {
		return NOREPORT;
	}

	public static String getPREMIUM() {
		return PREMIUM;
	}

	public static String getBROADCAST() {
		return BROADCAST;
	}

	public static String getSERVERNAME() {
		return SERVERNAME;
	}

	public static String getJOINTITLE() {
		return JOINTITLE;
	}

	/**
	 * getJOINMSG1 to getJOINMSG3 return the three join lines from Config.JoinMSG1 to
	 * Config.JoinMSG3.
	 */
	public static String getJOINMSG1() {
		return JOINMSG1;
	}

	public static String getJOINMSG2() {
		return JOINMSG2;
	}

	public static String getJOINMSG3() {
		return JOINMSG3;
	}

	public static String getSTITLE() {
		return STITLE;
	}

	public static String getSTEAMSPEAK() {
		return STEAMSPEAK;
	}

	public static String getSWEBSITE() {
		return SWEBSITE;
	}

	/**
	 * Returns the Scoreboard.SMaxspieler text as a string, so a caller that needs a number must
	 * parse it.
	 */
	public static String getSMAXSPIELER() {
		return SMAXSPIELER;
	}

	public static String getSCOREBOARD() {
		return SCOREBOARD;
	}

	public static String getWARTUNG() {
		return WARTUNG;
	}

	public static String getHUT() {
		return HUT;
	}

	public static String getACTIONBAR() {
		return ACTIONBAR;
	}

	/**
	 * Returns the Config.Tablist text; the Config.Tablistname text comes from getTABLIST1.
	 */
	public static String getTABLIST() {
		return TABLIST;
	}

	/**
	 * getYT1 through getYT6 return the Config.YT1 to Config.YT6 lines in that order.
	 */
	public static String getYT1() {
		return YT1;
	}

	public static String getYT2() {
		return YT2;
	}

	public static String getYT3() {
		return YT3;
	}

	public static String getYT4() {
		return YT4;
	}

	public static String getYT5() {
		return YT5;
	}

	public static String getYT6() {
		return YT6;
	}

	public static String getTABLIST1() {
		return TABLIST1;
	}

	public static String getWARTUNGON() {
		return WARTUNGON;
	}

	public static String getWARTUNGOFF() {
		return WARTUNGOFF;
	}

	public static String getGADGETSRL() {
		return GADGETSRL;
	}

	/**
	 * The getters from here down keep the key's mixed case; for example, Config.FlyON is read by
	 * getFlyon.
	 */
	public static String getFeuerwerk() {
		return Feuerwerk;
	}

	public static String getJumpboost() {
		return Jumpboost;
	}

	public static String getEnderperle() {
		return Enderperle;
	}

	public static String getFlyon() {
		return Flyon;
	}

	/**
	 * Returns the Config.FlyOFF text, or null before loadInfo has run.
	 */
	public static String getFlyoff(){
		return Flyoff;
	}
}
