// Stand-in for the Minecraft 1.12.2 server internals (stubs/, not the real ones): as in 1.12, only a
// no-argument constructor; the header (a) and footer (b) are set by reflection.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {

	IChatBaseComponent a;
	IChatBaseComponent b;
}
