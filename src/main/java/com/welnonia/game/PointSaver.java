package com.welnonia.game;

import com.badlogic.gdx.math.G;

import java.util.ArrayList;
import java.util.Locale;

public final class PointSaver implements Runnable {
	private ArrayList points;
	private String name;
	private StringBuffer buffer;

	public PointSaver (String name, ArrayList points) {
		this.name = name;
		this.points = points;
		this.buffer = new StringBuffer();
	}

	/**
	 * Writes "count/" and then "a/b/c/score/" for each point. For example, one point with a=1, b=2,
	 * c=3 and score 4 gives "1/1.000000/2.000000/3.000000/4/". The decimal point is '.' in every
	 * locale, so the peers can parse it.
	 */
	public static void writePoints (String name, ArrayList points, int score) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(points.size());
		buffer.append("/");

		for(int i = 0; i < points.size(); ++i) {
			G point = (G)points.get(i);
			buffer.append(String.format(Locale.US, "%f/%f/%f/%d", new Object[]{Float.valueOf(point.a), Float.valueOf(point.b), Float.valueOf(point.c), Integer.valueOf(score)}));
			buffer.append("/");
		}

		SpeedGame.app.sendRoomMessage(name, buffer.toString(), false);
	}

	@Override
	public final void run() {
		this.buffer.append(this.points.size());
		this.buffer.append("/");

		for(int i = 0; i < this.points.size(); ++i) {
			G point = (G)this.points.get(i);
			this.buffer.append(String.format(Locale.US, "%f/%f/%f", new Object[]{Float.valueOf(point.a), Float.valueOf(point.b), Float.valueOf(point.c)}));
			this.buffer.append("/");
		}

		SpeedGame.app.sendRoomMessage(this.name, this.buffer.toString(), false);
		this.points.clear();
		this.buffer.setLength(0);
	}
}
