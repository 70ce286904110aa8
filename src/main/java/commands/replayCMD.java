/*
 * Replies to the last private-message partner. MsgCMD.getReplay() maps a player's UUID to their
 * last partner's UUID. This command looks up the sender's entry, sends the joined arguments to
 * both sides, and records the pair again in both directions.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class replayCMD implements CommandExecutor {
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		    if (!(sender instanceof Player)) {
		      sender.sendMessage("§cDu musst ein Spieler sein!");
		      return false;
		    } 
		    Player p = (Player)sender;
		    if (args.length >= 1) {
		      // Bukkit.getPlayer by UUID returns null when the partner is not online, which leads
		      // to the not-found message below.
		      Player p2 = Bukkit.getPlayer(MsgCMD.getReplay().get(p.getUniqueId()));
		      if (p2 != null) {
		        StringBuilder stringBuilder = new StringBuilder();
		        for (String arg : args)
		          stringBuilder.append(arg).append(" "); 
		        p.sendMessage(Config.getPREFIX() + "§8[§7mir §a➡ §2" + p2.getName() + "§8] §f" + stringBuilder.toString());
		        p2.sendMessage(Config.getPREFIX() + "§8[§7" + p.getName() + " §a➡ mir §8] §f" + stringBuilder.toString());
		        // Storing both directions lets either player answer the other next with /r.
		        MsgCMD.getReplay().put(p.getUniqueId(), p2.getUniqueId());
		        MsgCMD.getReplay().put(p2.getUniqueId(), p.getUniqueId());
		        return false;
		      } 
		      p.sendMessage(Config.getPREFIX() + "§c§l‣ §7This player was not found!");
		    } else {
		      p.sendMessage(Config.getPREFIX() + "§cBenutze: /r <messager>");
		    } 
		    return false;
		  }

}
