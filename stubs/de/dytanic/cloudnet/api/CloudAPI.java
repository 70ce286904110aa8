// Stand-in for the CloudNet v2 API (stubs/, not the real one): it holds the servers a caller adds.
package de.dytanic.cloudnet.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import de.dytanic.cloudnet.lib.server.info.ServerInfo;

public class CloudAPI {

	private static final CloudAPI instance = new CloudAPI();

	private final List<ServerInfo> servers = new ArrayList<>();

	public static CloudAPI getInstance() {
		return instance;
	}

	public void addServer(ServerInfo info) {
		servers.add(info);
	}

	public Collection<ServerInfo> getServers() {
		return new ArrayList<>(servers);
	}

	public Collection<ServerInfo> getServers(String group) {
		List<ServerInfo> result = new ArrayList<>();
		for (ServerInfo s : servers) {
			if (s.getServiceId().getGroup().equals(group)) {
				result.add(s);
			}
		}
		return result;
	}
}
