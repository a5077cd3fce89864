/*
 * Returns fonts from the shared JFace font registry, registering the given FontData on first use
 * under a key built from its name, height and style.
 */
package com.oblatro.bankfusion.resource;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public class BankFusionFontRegistry {

	private static FontRegistry fontRegistry = JFaceResources
			.getFontRegistry();

	public static Font getFont(FontData fontData) {
		Font font = null;
		FontData fontDataArray[] = new FontData[1];
		fontDataArray[0] = fontData;
		// The parts are joined with no separator, so "Arial" at height 10 with style 1 gives
		// "Arial101".
		String fontKey = fontData.getName() + fontData.getHeight()
				+ fontData.getStyle();
		// A key that is already present keeps its first FontData.
		if (!fontRegistry.hasValueFor(fontKey))
			fontRegistry.put(fontKey, fontDataArray);
		font = fontRegistry.get(fontKey);
		return font;
	}
}
