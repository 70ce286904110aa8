// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): a plugin.yml command, run by its
// executor (by default the plugin's own onCommand).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	@SuppressWarnings("unchecked")
	public PluginCommand(String name, Map<String, Object> entry, JavaPlugin owner) {
		super(name.toLowerCase(), entry != null && entry.get("usage") != null ? entry.get("usage").toString() : "/<command>",
				entry != null && entry.get("aliases") != null ? (List<String>) entry.get("aliases") : new ArrayList<String>());
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
