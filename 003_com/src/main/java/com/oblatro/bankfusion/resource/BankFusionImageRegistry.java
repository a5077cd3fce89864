package com.oblatro.bankfusion.resource;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;

public class BankFusionImageRegistry {

	public static ImageRegistry imageRegistry = JFaceResources
			.getImageRegistry();

	/**
	 * The image is cached under the given class and name in the shared JFace registry, so later calls
	 * return the same Image. The registry owns it and callers must not dispose it.
	 */
	public static Image createImage(String name, Class clazz) {
		String key = clazz + ":" + name;
		Image image = imageRegistry.get(key);
		if (image == null) {
			ImageDescriptor imDesc = createImageDecriptior(name, clazz);
			image = imDesc.createImage();
			imageRegistry.put(key, image);
		}
		return image;
	}

	/**
	 * Returns the image registered under key, or else loads it with new Image(null, stream) from the
	 * resource key relative to clazz and registers it under key before closing the stream. A
	 * missing resource or unreadable image throws, and a failing close throws its IOException
	 * after the image is registered.
	 */
	public static Image getOrLoad(String key, Class<?> clazz) throws IOException {
		Image image = imageRegistry.get(key);
		if (image == null) {
			InputStream stream = clazz.getResourceAsStream(key);
			try {
				image = new Image(null, stream);
				imageRegistry.put(key, image);
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}
		return image;
	}

	public static ImageDescriptor createImageDecriptior(String name, Class clazz) {
		// name is resolved as a resource relative to clazz, so the same path can find different
		// files for different classes.
		return ImageDescriptor.createFromFile(clazz, name);
	}

}
