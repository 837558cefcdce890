/*
 * Reads points from standard input, one per line. parsePoint gets a line through readLine and
 * turns its first two space-separated tokens into a Point2D.Double.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.geom.Point2D;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class Reader {
	final private BufferedReader innerReader;

	public Reader() {
		innerReader = new BufferedReader(new InputStreamReader(System.in));
	}

	public Point2D parsePoint() {
		String line = readLine();
		String[] tokens = line.split(" ");
		// Any tokens after the second are ignored; for example, "12.5 7 9" gives (12.5, 7.0).
		int index = 0;
		return new Point2D.Double(Double
				.parseDouble(tokens[index]), Double
				.parseDouble(tokens[++index]));
	}

	private String readLine() {
		String line = null;
		try {
			line = innerReader.readLine();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return line;
	}
}
