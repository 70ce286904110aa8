// Stand-in for the Minecraft 1.12.2 server internals (stubs/, not the real ones): a JSON text, read with Gson.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {

	String toPlainText();

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = plain(JsonParser.parseString(json));
			return () -> text;
		}

		private static String plain(JsonElement e) {
			if (!e.isJsonObject()) {
				return e.getAsString();
			}
			JsonObject o = e.getAsJsonObject();
			StringBuilder text = new StringBuilder(o.has("text") ? o.get("text").getAsString() : "");
			if (o.has("extra")) {
				for (JsonElement extra : o.getAsJsonArray("extra")) {
					text.append(plain(extra));
				}
			}
			return text.toString();
		}
	}
}
