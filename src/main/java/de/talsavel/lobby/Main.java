/*
 * Plugin entry class whose onEnable wires the lobby together. It starts the once-per-second
 * action-bar clock, rereads the ban file and checks for updates. It then loads config.yml, the
 * Wartung and Config files and motd.yml, registers every listener and binds each command name to
 * its executor. Static fields hold state that other classes read and change directly, such as the
 * plugin reference, the build and Vanish player lists, the tpa map, motd and teleportUtils. Only
 * commands without their own executor, here linfo and help, reach onCommand.
 */
package de.talsavel.lobby;

import Gadgets.EnderperleGadget;
import Gadgets.EnterhakenGadget;
import Gadgets.FeuerwerkGadget;
import Gadgets.GadgetsMenu;
import Gadgets.JumpboostGadget;

import commands.BanCMD;
import commands.BroadcastCMD;
import commands.BuildCMD;
import commands.ChatClearCMD;
import commands.CoinsCMD;
import commands.FlyCMD;
import commands.GamemodeCMD;
import commands.HeadCMD;
import commands.IPCMD;
import commands.KickCMD;
import commands.LobbyCMD;
import commands.LobbysystemCMD;
import commands.MsgCMD;
import commands.PingCMD;
import commands.ReportCMD;
import commands.SetMotdCMD;
import commands.SetSpawnCMD;
import commands.SetWarpCMD;
import commands.SlowChatCMD;
import commands.TeamChatCMD;
import commands.TpaCMD;
import commands.TpacceptCMD;
import commands.UnBanCMD;
import commands.VanishCMD;
import commands.WartungCMD;
import commands.YoutuberCMD;
import commands.replayCMD;

import events.Events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import listener.Bans_Login;
import listener.ChatListener;
import listener.EmojiiListener;
import listener.ExtrasListener;
import listener.JoinListener;
import listener.Jumppads;
import listener.ReportListener;
import listener.SlowChatListener;
import listener.SpawnTPRespawn;
import listener.SpielerVerstecken;
import listener.TeleportInteract;
import listener.TeleportListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import utils.Config;
import utils.TeleportUtils;



public class Main extends JavaPlugin implements Listener{

	/**
	 * Shared message strings; the '§' sequences are Minecraft colour and format codes that other
	 * classes prepend or send as-is.
	 */
	public static String prefix = "§3§l[Lobby] §7» ";
	public static String noperms = "§cDazu hast du keine Rechte!";
	public static String nofind = "§cUnbekannte Befehl";
	public static String Console = "§cNur ein Spieler kann diesen Befehl ausführen!";
	/**
	 * Field initialisers run in textual order, so msgFile must stay above msgConfig, which is
	 * loaded from it as soon as the plugin object is constructed.
	 */
	private File msgFile = new File(this.getDataFolder(), "messages.yml");
	public static List<String> worlds;
	private FileConfiguration msgConfig = YamlConfiguration.loadConfiguration(msgFile);
	/**
	 * Stays null until onEnable assigns it, so getInstance and getPlugin return null if called
	 * earlier.
	 */
	public static Main plugin;
	
	public static Scoreboard sb;
	/**
	 * Plain Player references with no removal shown here; whichever classes add players must also
	 * remove them on quit.
	 */
	public static List<Player> build = new ArrayList<>();
 public static ArrayList<Player> Vanish = new ArrayList<>();
	public static ExtrasListener profileUtils;
	public static ExtrasListener invboot;
	public static TeleportUtils teleportUtils;
	public static String motd;
	public static boolean wartung;
	private static ArrayList<UUID> noplayersvisible;
	public static String pf;
	public static Main instance;
	public static boolean UpdateVerfügbar = true;
	public static HashMap<Player, Player> tpa = new HashMap<>();
	public static String Version = "102021";
	
	/**
	 * Returns the plugin field assigned in onEnable, not the separate instance field.
	 */
	public static Main getInstance() {
		return plugin;
	}
	Player p;
	@Override
	public void onEnable() {
	

		// Recreated on every enable, so the list starts empty after a reload.
		noplayersvisible = new ArrayList<UUID>();
		
		// refreshes the clock in every player's action bar once per second
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.this, () -> ActionBar.updateTimeBar(), 0, 20L);
		// Set after the clock is scheduled. The repeating task with delay 0 first runs on a later
		// server tick, so it never runs before this assignment.
		plugin = this;
		
		try {
			// Bans already parsed the file when the class was first touched; this rereads it.
			// Errors are only printed, so startup continues with whatever data is in memory.
			Bans.data.load(Bans.file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		// getPlugin(Main.class) returns the loaded instance of this class, so pdf holds this
		// plugin's own plugin.yml description.
		PluginDescriptionFile pdf = Main.getPlugin(Main.class).getDescription();
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// A fresh scoreboard shared through the static sb field rather than the server's main
		// scoreboard.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
		int resourceId = 102021;
		Updater updater = new Updater(this, resourceId);
		// Any exception from the update check is caught and logged, so a failed lookup never stops
		// the rest of onEnable.
		try {
			if (updater.checkForUpdates()) {
				Bukkit.getConsoleSender().sendMessage("§c§lUPDATER §cAn update was found! New version: §6" + updater.getLatestVersion() + "§c! Download Update: " + updater.getResourceURL());
				
			} else {
				Bukkit.getConsoleSender().sendMessage("§c§lUPDATER §aYou are running the latest version: " + this.getDescription().getVersion() + "!");
			}
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("§c§lUPDATER §cCould not check for updates! Error (stacktrace):");
			e.printStackTrace();
		}
		
		
		
		
		
		// Copies defaults from the config.yml bundled in the jar into the data folder's config.yml
		// and writes it to disk.
		loadConfig();
		Bukkit.getConsoleSender().sendMessage("§aConfig has been loaded!");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§7§lPlugin Status: §a§lActivated!");
		Bukkit.getConsoleSender().sendMessage("§bPlugin by: §b§l" + pdf.getAuthors());
		Bukkit.getConsoleSender().sendMessage("§5§lDiscord: DevUser#0000");
		Bukkit.getConsoleSender().sendMessage("§d§lInstagram: dev_user");
		Bukkit.getConsoleSender().sendMessage("§5§lDiscord Server: https://chat.example/invite");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		
		WartungCMD.CreateConfig();
		Bukkit.getConsoleSender().sendMessage("§aWartung Config has been loaded!");
		
		
		
		getServer().getPluginManager().registerEvents(this, this);
		
		
	
		
		createmotd();
			
		
		// On first start Config runs setConfig, loadInfo and saveConfig. On every start it then
		// runs saveConfig and loadInfo, so loadInfo is always the last call.
		if(!Config.file.exists()) {
			Config.setConfig();
			Config.loadInfo();
        	Config.saveConfig();
		}
		Config.saveConfig();
		Config.loadInfo();
	    
	    	
		
		
		
		// Each listener is registered with this plugin as owner, so Bukkit drops all of them
		// together when the plugin is disabled.
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new SpawnTPRespawn(), this);
		pm.registerEvents(new EnderperleGadget(), this);
		pm.registerEvents(new EnterhakenGadget(), this);
		pm.registerEvents(new FeuerwerkGadget(), this);
		pm.registerEvents(new GadgetsMenu(), this);
		pm.registerEvents(new JumpboostGadget(), this);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new Events(), this);
		pm.registerEvents(new TeleportListener(), this);
		pm.registerEvents(new TeleportInteract(), this);
		pm.registerEvents(new ReportListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new ExtrasListener(), this);
		pm.registerEvents(new EmojiiListener(), this);
		pm.registerEvents(new Jumppads(), this);
		pm.registerEvents(new Bans_Login(), this);
		pm.registerEvents(new LobbysystemCMD(), this);
		pm.registerEvents(new SpielerVerstecken(null), this);
		
		pm.registerEvents(new SlowChatListener(), this);
	
		
		
		
		
		// Created only after all listeners are registered; getTeleportUtils returns null until
		// this line has run.
		teleportUtils = new TeleportUtils(this);
		
		// getCommand returns null for a name missing from plugin.yml, and the setExecutor call
		// would then throw and abort the rest of onEnable. Every name below must therefore be
		// declared there.
		Bukkit.getPluginCommand("ping").setExecutor(new PingCMD());
		getCommand("fly").setExecutor(new FlyCMD());
		getCommand("setwarp").setExecutor(new SetWarpCMD());
		getCommand("gm").setExecutor(new GamemodeCMD());
		getCommand("setspawn").setExecutor(new SetSpawnCMD());
		// The five lobby aliases each get their own LobbyCMD instance, so state kept in one
		// instance is not shared with the others.
		getCommand("spawn").setExecutor(new LobbyCMD());
		getCommand("lobby").setExecutor(new LobbyCMD());
		getCommand("l").setExecutor(new LobbyCMD());
		getCommand("quit").setExecutor(new LobbyCMD());
		getCommand("hub").setExecutor(new LobbyCMD());
		getCommand("build").setExecutor(new BuildCMD());

		getCommand("setmotd").setExecutor(new SetMotdCMD());
		getCommand("motd").setExecutor(new SetMotdCMD());
		getCommand("wartung").setExecutor(new WartungCMD());
		getCommand("tc").setExecutor(new TeamChatCMD());
		getCommand("report").setExecutor(new ReportCMD());
		getCommand("vanish").setExecutor(new VanishCMD());
		getCommand("v").setExecutor(new VanishCMD());
		getCommand("bc").setExecutor(new BroadcastCMD());
		getCommand("ip").setExecutor(new IPCMD());
		getCommand("coins").setExecutor(new CoinsCMD());
		getCommand("cc").setExecutor(new ChatClearCMD());
		getCommand("chatclear").setExecutor(new ChatClearCMD());
		getCommand("head").setExecutor(new HeadCMD());
		getCommand("kopf").setExecutor(new HeadCMD());
		getCommand("ban").setExecutor(new BanCMD());
		getCommand("kick").setExecutor(new KickCMD());
		getCommand("unban").setExecutor(new UnBanCMD());
		getCommand("lobbysystem").setExecutor(new LobbysystemCMD());
		getCommand("youtuber").setExecutor(new YoutuberCMD());
	    getCommand("yt").setExecutor(new YoutuberCMD());
	    getCommand("tpa").setExecutor(new TpaCMD());
	    getCommand("tpaccept").setExecutor(new TpacceptCMD());
	    getCommand("msg").setExecutor(new MsgCMD());
	    getCommand("replay").setExecutor(new replayCMD());
	    getCommand("slowchat").setExecutor(new SlowChatCMD());

	}

	public static Main getPlugin() {
	 return plugin;

	 }
	/**
	 * Prints the shutdown banner only. Nothing is saved here, so bans and config values persist
	 * only through their own save calls.
	 */
	public void onDisable() {
		PluginDescriptionFile pdf = Main.getPlugin(Main.class).getDescription();
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§7§lPlugin Status: §c§lDisabled!");
		Bukkit.getConsoleSender().sendMessage("§bPlugin by: §b§l" + pdf.getAuthors());
		Bukkit.getConsoleSender().sendMessage("§5§lDiscord: DevUser#0000");
		Bukkit.getConsoleSender().sendMessage("§d§lInstagram: dev_user");
		Bukkit.getConsoleSender().sendMessage("§5§lDiscord Server: https://chat.example/invite");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
	}
	
	public void loadConfig() {


		FileConfiguration cfg = this.getConfig();

		// With copyDefaults on, saveConfig also writes keys that exist only in the bundled
		// defaults, so newly added default keys reach an existing file.
		cfg.options().copyDefaults(true);

		this.saveConfig();

	}
	
	/**
	 * Handles only commands whose names have no executor of their own. A console sender fails both
	 * player checks and gets two refusal lines for any command. The method always returns true, so
	 * Bukkit never prints the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			if(command.getName().equals("linfo")) {
					PluginDescriptionFile pdf = Main.getPlugin(Main.class).getDescription();
					sender.sendMessage("§7§l|==============§b[Lobby]§7§l==============|");
					sender.sendMessage("§7Hier siehst du, wer denn Plugin Programmiert hat!");
					sender.sendMessage("§7Here you can see who programmed the plugin!");
					sender.sendMessage("§d§lInstagram: §d§lhttps://social.example/dev_user");
					sender.sendMessage("§b§lDiscord: §b§lDevUser#0000");
					sender.sendMessage("§e§lSpigotMC: §e§lhttps://forum.example/members/dev_user/");
					sender.sendMessage("§5§lDiscord Server: §5 https://chat.example/invite");
					sender.sendMessage("§3");
					sender.sendMessage("§a§lPlugin by: " + pdf.getAuthors());
					sender.sendMessage("§a§lVersion: " + pdf.getVersion());
					sender.sendMessage("§7§l|==============§b[Lobby]§7§l==============|");
				}
			} else {
				sender.sendMessage("§cDu bist kein Spieler!");
			}
		
			if(sender instanceof Player) {
				if(command.getName().equals("help")) {
					sender.sendMessage("§7|==============§aHilfe§7==============|");
					sender.sendMessage("§6Hilfe zum Server-Netzwerk:");
					sender.sendMessage("§3/linfo §7Infos zu dem Server-Netzwerk");
					sender.sendMessage("§3/report <Spieler> §7Um einen Spieler zu reporten");
					sender.sendMessage("§3/ping §7Zeigt deinen Ping zu sehen.");
					sender.sendMessage("§3/fly §7Um zu Fliegen (Benötigt Rechte, ab Premium)");
					sender.sendMessage("§3/lobby, /l, /hub, /quit §7Geht zum Spawn");
					sender.sendMessage("§7|==============§aHilfe§7==============|");
									}
							} else {
								sender.sendMessage("§c§lDu bist kein Spieler!");
							}
		return true;
		}
	public static TeleportUtils getTeleportUtils() {
		return teleportUtils;
	}
	
	/**
	 * Reads or creates motd.yml in a fixed folder relative to the server's working directory, the
	 * same folder as bans.yml, not via getDataFolder. An existing file has '&' turned into '§', so
	 * "&bHi" becomes "§bHi".
	 */
	public void createmotd() {
		File file = new File("plugins/LobbySystem - SpigotMC/motd.yml");

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(file.exists()) {
			motd = cfg.getString("Motd").replace("&", "§");
		}else {
			cfg.set("Motd", "§bDein§3Server.net §7- §6Dein Minecraft Server");
			// The in-memory motd gets a second line that is not written to the file. That line
			// appears only on the first start; later starts load the single line saved above.
			motd = ("§bDein§3Server.net §7- §6Dein Minecraft Server\n Test Message");
			try {
				cfg.save(file);

			}catch(IOException e) {

				e.printStackTrace();

			}

		}

	}
	
	}
