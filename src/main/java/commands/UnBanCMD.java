/*
 * Lifts a ban by player name for senders with lobby.unban. The name is resolved to a UUID, and the
 * ban entry stored under that UUID in Bans is cleared. Non-player senders get no reply at all.
 */
package commands;

import de.talsavel.lobby.Bans;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class UnBanCMD implements CommandExecutor
{

    /**
     * Silences the deprecation warning for the name-based getOfflinePlayer lookup below.
     */
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
    	
    	if(sender instanceof Player) {
    		
    		Player p = (Player)sender;
    		
    		if(p.hasPermission("lobby.unban")) {
    			
    			if(args.length == 1) {
    				
    				String name = args[0];  
    				String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    						
    				// A player counts as banned only if a reason is stored under their UUID. When
    				// it is, the whole UUID entry is set to null, not just the reason.
    				if(Bans.get(uuid + ".reason") != null) {
    					
    					Bans.set(uuid, null);
    					
    					p.sendMessage(Config.getPREFIX() + "§c" + name + " §7wurde entbannt!");
    					
    				} else {
    					p.sendMessage(Config.getPREFIX() + "§cDiesen Spieler ist nicht gebannt!");
    				}
    				
    			} else {
    				p.sendMessage(Config.getPREFIX() + "§cuse: /unban <name>");
    			}
    			
    		} else {
    			p.sendMessage(Config.getNO_PERMISSIONS());
    		}
    	}
    	return false;
    }

}
