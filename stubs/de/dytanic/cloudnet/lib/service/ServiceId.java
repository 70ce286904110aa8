// Stand-in for the CloudNet v2 API (stubs/, not the real one): a server "Group-id".
package de.dytanic.cloudnet.lib.service;

public class ServiceId {

	private final String group;
	private final int id;

	public ServiceId(String group, int id) {
		this.group = group;
		this.id = id;
	}

	public String getGroup() {
		return group;
	}

	public int getId() {
		return id;
	}

	public String getServerId() {
		return group + "-" + id;
	}
}
