// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BALL_LARGE
	}

	private final Type type;
	private final List<Color> colors;

	private FireworkEffect(Type type, List<Color> colors) {
		this.type = type;
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		/**
		 * Starts at BALL_LARGE, unlike Bukkit's builder, which defaults to BALL.
		 */
		private Type type = Type.BALL_LARGE;
		private final List<Color> colors = new ArrayList<>();

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) {
				throw new IllegalStateException("Must have at least one color");
			}
			return new FireworkEffect(type, new ArrayList<>(colors));
		}
	}
}
