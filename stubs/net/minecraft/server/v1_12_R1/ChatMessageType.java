// Stand-in for the Minecraft 1.12.2 server internals (stubs/, not the real ones).
package net.minecraft.server.v1_12_R1;

public enum ChatMessageType {
	GAME_INFO
}
