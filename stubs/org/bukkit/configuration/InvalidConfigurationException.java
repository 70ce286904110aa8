// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
