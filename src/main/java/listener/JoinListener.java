/*
 * Sets up each joining player's lobby state and announces quits and the server-list text. A join
 * sends the tab list, refreshes scoreboards, prints a framed welcome and gives the lobby
 * inventory. It then either kicks the player during maintenance or moves them to the spawn stored
 * in SpawnTP.yml, read on every join, and resets their stats. A quit is announced by broadcast,
 * and pings show the maintenance text while Main.wartung is true.
 */
package listener;

import de.talsavel.lobby.Main;
import de.talsavel.lobby.ScoreboardClass;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import manager.CoinManager;
import manager.TablistManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.potion.PotionEffectType;

import utils.Config;
import utils.LobbyInventory;
import utils.TeleportUtils;

public class JoinListener extends CoinManager implements Listener {
	
	public Main main;
	
	public HashMap<String, Location> locationHashMap;

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// The footer's player count is read once here; nothing in this class refreshes it when
		// players leave.
		TablistManager.headerfooterTablist(p, Config.getTABLIST1() + "\n" +
										  "§6Welcome §7§l" + p.getName(), 
										  "§e§lOPEN BETA"  + 
										  "\n§b§lTeamspeak: " + Config.getSTEAMSPEAK() + 
										  "\n§aWebsite: " + Config.getSWEBSITE() + "\n" +
										  Config.getTABLIST() + Bukkit.getOnlinePlayers().size());
			
			// Every online player, the newcomer included, gets the scoreboard resent; the joining
			// player is then sent and updated once more on its own.
			for(Player all : Bukkit.getOnlinePlayers()){
				ScoreboardClass.sendScoreboard(all);
			}
			
			ScoreboardClass.sendScoreboard(p);
			ScoreboardClass.updateScoreboard(p);
		
			
			//SPEED PROBLEM
			if(p.hasPotionEffect(PotionEffectType.SPEED)){
				p.removePotionEffect(PotionEffectType.SPEED);
			}
			
		
		//WENN DER USER DEN PERMISSION LOBBY.TEAM.JOIN HAT
		if(p.hasPermission("lobby.team.join")) {
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 1);
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("§8[==============]" + Config.getSERVERNAME() + "§8[==============]");
			p.sendMessage(Config.getJOINTITLE() + "§a" + p.getName());
			p.sendMessage(" ");
			p.sendMessage(Config.getJOINMSG1());
			p.sendMessage(Config.getJOINMSG2());
			p.sendMessage(Config.getJOINMSG3());
			p.sendMessage("§8[==============]" + Config.getSERVERNAME() + "§8[==============]");
			e.setJoinMessage(null);
			new LobbyInventory(e.getPlayer()).setInventory();
		}else {
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("§8[==============]" + Config.getSERVERNAME() + "§8[==============]");
			p.sendMessage(Config.getJOINTITLE() + "§a" + p.getName());
			p.sendMessage(" ");
			p.sendMessage(Config.getJOINMSG1());
			p.sendMessage(Config.getJOINMSG2());
			p.sendMessage(Config.getJOINMSG3());
			p.sendMessage("§8[==============]" + Config.getSERVERNAME() + "§8[==============]");
			e.setJoinMessage(null);
			new LobbyInventory(e.getPlayer()).setInventory();
		}
	
		// The kick comes after the welcome and inventory were already sent; lobby.join.wartung
		// lets a player stay during maintenance.
		if(Main.wartung && !p.hasPermission("lobby.join.wartung")) {
			p.kickPlayer("§cDer Server ist gerade im Wartungsarbeit!");
		
		
		}else {
			
		// loadConfiguration on a missing file yields an empty configuration; the exists check then
		// decides, and only players who may set the spawn are told it is missing.
		File file = new File("plugins/LobbySystem - SpigotMC", "SpawnTP.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The player's own Location is overwritten field by field, so without a spawn file the
		// player stays where they joined.
		Location loc = p.getLocation();
		if(!file.exists()) {
			if(p.hasPermission("lobby.setspawn")) {
				p.sendMessage(Main.prefix + "§cYou havent't set a spawn yet!");
			}
		}else {
			
		//DER SPAWN
		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");
		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");
		
		
		// getWorld gives null when no loaded world has that name; coordinate keys missing from the
		// file read as 0.0.
		String worldname = cfg.getString("Worldname");
		World welt = Bukkit.getServer().getWorld(worldname);
		loc.setX(x); 
		loc.setY(y); 
		loc.setZ(z); 
		loc.setYaw((float) yaw); 
		loc.setPitch((float) pitch); 
		loc.setWorld(welt);
		p.teleport(loc);
		}
			// These run on every join that was not kicked, with or without a spawn file; setExp
			// takes a fraction of the bar, so 1 fills it.
			p.setHealth(20);
			p.setExp(1);
			p.setLevel(2022);
			p.setGameMode(GameMode.ADVENTURE);
			p.updateInventory();
	}
}
		
		
	

	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();		
			// The broadcast below replaces the default quit message.
			e.setQuitMessage(null);
			for(Player all : Bukkit.getOnlinePlayers()){
				ScoreboardClass.updateScoreboard(all);
			}
		
			// Players with lobby.team.quit get the leave line framed by separator lines; others
			// get the single line.
			if(p.hasPermission("lobby.team.quit")) {
				Bukkit.broadcastMessage("§7==============================================");
				Bukkit.broadcastMessage(Config.getPREFIX() + "§c§l" + p.getName() + " hat den Server verlassen.");
				Bukkit.broadcastMessage("§7==============================================");
				
			} else {
				Bukkit.broadcastMessage(Config.getPREFIX() + "§c§l" + p.getName() + " hat den Server verlassen.");
			}
	}
	
	@EventHandler
	public void ServerPing(ServerListPingEvent e) {
		if(Main.wartung) {
			e.setMotd(Config.getWARTUNG());
			
		}	else {
			e.setMotd(Main.motd);
		}
	}

	/**
	 * Returns the list under teleporter, which is empty when the key is absent; any exception
	 * while reaching the configuration also yields an empty list.
	 */
	public List<String> getWarps() {
		try {
			return TeleportUtils.getCfg().getStringList("teleporter");
		} catch (Exception e) {
			return new ArrayList<>();
		}
	}

}
