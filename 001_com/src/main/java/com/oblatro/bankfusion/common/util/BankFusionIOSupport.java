package com.oblatro.bankfusion.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Java serialization of objects to and from bytes, and writing bytes to files. Failures are
 * thrown as {@link BankFusionException} carrying the cause.
 */
public class BankFusionIOSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Serializes an object.
	 * 
	 * @param object
	 *            a serializable object (or null)
	 * @return the serialized bytes
	 */
	public static byte[] convertToBytes(Object object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return bytes.toByteArray();
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Deserializes an object, resolving its classes through the context class loader of the
	 * current thread.
	 * 
	 * @param bytes
	 *            bytes written by {@link #convertToBytes(Object)}
	 * @return the object
	 */
	public static Object convertFromBytes(byte[] bytes) {
		return convertFromBytes(bytes, getDefaultClassLoader());
	}

	/**
	 * Deserializes an object, resolving its classes through the given class loader.
	 * 
	 * @param bytes
	 *            bytes written by {@link #convertToBytes(Object)}
	 * @param classLoader
	 *            loader of the classes of the object, e.g. the loader of the repository classes
	 * @return the object
	 */
	public static Object convertFromBytes(byte[] bytes, ClassLoader classLoader) {
		try {
			ObjectInputStream in = new ClassLoaderObjectInputStream(new ByteArrayInputStream(bytes), classLoader);
			try {
				return in.readObject();
			}
			finally {
				in.close();
			}
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
		catch (ClassNotFoundException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Opens an object stream on serialized data, resolving classes through the context class
	 * loader of the current thread.
	 * 
	 * @param inputStream
	 *            serialized data
	 * @return the object stream
	 */
	public static ObjectInputStream createObjectInputStream(InputStream inputStream) {
		try {
			return new ClassLoaderObjectInputStream(inputStream, getDefaultClassLoader());
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Reads the next object of an object stream.
	 * 
	 * @param objectInputStream
	 *            the stream
	 * @return the object read
	 */
	public static Object readObject(ObjectInputStream objectInputStream) {
		try {
			return objectInputStream.readObject();
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
		catch (ClassNotFoundException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Writes bytes to a file.
	 * 
	 * @param data
	 *            the bytes
	 * @param fileName
	 *            path of the file
	 * @param append
	 *            true to add to the end of an existing file, false to replace it
	 */
	public static void writeToFile(byte[] data, String fileName, boolean append) {
		try {
			FileOutputStream out = new FileOutputStream(fileName, append);
			try {
				out.write(data);
			}
			finally {
				out.close();
			}
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
	}

	private static ClassLoader getDefaultClassLoader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : BankFusionIOSupport.class.getClassLoader();
	}

	/**
	 * Object stream that resolves classes through a given class loader first.
	 */
	private static class ClassLoaderObjectInputStream extends ObjectInputStream {

		private final ClassLoader classLoader;

		ClassLoaderObjectInputStream(InputStream in, ClassLoader classLoader) throws IOException {
			super(in);
			this.classLoader = classLoader;
		}

		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			if (classLoader != null) {
				try {
					return Class.forName(desc.getName(), false, classLoader);
				}
				catch (ClassNotFoundException e) {
					// not visible to that loader: resolved the default way below
				}
			}
			return super.resolveClass(desc);
		}
	}
}
