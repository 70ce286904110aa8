/*
 * Looks up servers through the cloud API by names of the form group-number, splitting each name
 * into a group and an id and matching both against the running servers.
 */
package utils;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;

public class CloudAddon {

    public CloudAddon(Main main) {

    }

    /**
     * Returns 1 when the server is online, 2 when it is online and in game, and 3 for id 0, an
     * unknown server or an offline one.
     */
    public static Integer getStatus(String servername) {


        ServerInfo info = getServer(getGroup(servername), getID(servername));
        if (getID(servername) == 0) {
            return 3;
        }
        if (info == null) {
            return 3;
        }
        if (info.isOnline() && info.isIngame()) {
            return 2;
        } else if (info.isOnline()) {
            return 1;
        } else {
            return 3;
        }
    }

    public static Integer getOnlineCount(String servername) {


        ServerInfo info = getServer(getGroup(servername), getID(servername));
        if (info == null) {
            return 0;
        }

        return info.getOnlineCount();
    }

    public static ServerInfo getServer(String group, int id) {
        // The group match ignores case, so "lobby" and "Lobby" find the same server.
        for (ServerInfo s : CloudAPI.getInstance().getServers()) {
            if (s.getServiceId().getId() == id) {
                if (s.getServiceId().getGroup().equalsIgnoreCase(group))
                    return s;
            }
        }
        return null;
    }

    /**
     * Strips a dash and the number after it, so "Lobby-1" and "Lobby-12" become "Lobby".
     */
    public static String getGroup(String servername) {
        return servername.replaceAll("-[0-9]+", "");
    }

    /**
     * Takes the text after the first dash, so "Lobby-1" gives 1. A name without a dash, or with a
     * non-number there, logs the name and gives 0.
     */
    public static Integer getID(String servername) {
        String[] st = servername.split("-");
        int id = 0;
        try {
            id = Integer.valueOf(st[1]);
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("in Klasse CloudAddon in Zeile 36 mit dem Servernamen:" + servername);
        }
        return id;
    }
}
