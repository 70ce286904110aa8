// Stand-in for the CloudNet v2 API (stubs/, not the real one).
package de.dytanic.cloudnet.lib.server.info;

import java.util.List;

import de.dytanic.cloudnet.lib.service.ServiceId;

public class ServerInfo {

	private final ServiceId serviceId;
	private final boolean online, ingame;
	private final List<String> players;
	private final int maxPlayers;

	public ServerInfo(ServiceId serviceId, boolean online, boolean ingame, List<String> players, int maxPlayers) {
		this.serviceId = serviceId;
		this.online = online;
		this.ingame = ingame;
		this.players = players;
		this.maxPlayers = maxPlayers;
	}

	public ServiceId getServiceId() {
		return serviceId;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isIngame() {
		return ingame;
	}

	public int getOnlineCount() {
		return players.size();
	}

	public List<String> getPlayers() {
		return players;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}
}
