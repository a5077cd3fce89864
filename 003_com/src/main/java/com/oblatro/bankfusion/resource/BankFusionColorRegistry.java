/*
 * Hands out SWT colours from the shared JFace colour registry, registering each RGB on first
 * request so that later calls with the same values return the same registered Color.
 */
package com.oblatro.bankfusion.resource;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class BankFusionColorRegistry {

	private static ColorRegistry colorRegistry = JFaceResources
			.getColorRegistry();

	public static Color getColor(int R, int G, int B) {
		Color color = null;
		// Red 255, green 0, blue 0 gives the key "255,0,0".
		String colorKey = R + "," + G + "," + B;
		if (!colorRegistry.hasValueFor(colorKey))
			colorRegistry.put(colorKey, new RGB(R, G, B));
		color = colorRegistry.get(colorKey);
		return color;
	}

}
